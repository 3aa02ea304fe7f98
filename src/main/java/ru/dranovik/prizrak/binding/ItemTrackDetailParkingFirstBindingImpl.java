/*
 * Binds a list row for one IEvent: the event drives the icon, title and text, and a click on the
 * root passes the event to an EventSelectListener. Setters store their variable, set a dirty bit
 * under the object's lock and request a rebind. executeBindings takes and clears the bits, then
 * updates only the views whose masks match. Bit 1 marks the listener, bit 2 the event and bit 8 a
 * full refresh set by invalidateAll.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.binding.DeviceEventBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class ItemTrackDetailParkingFirstBindingImpl extends ItemTrackDetailParkingFirstBinding implements ClickListener.ClickCallback {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// Views with no bound value are found by id. Their slots 4 and 5 must match the bindings
		// indices cast in the private constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view_vert_bar, 4);
		sViewsWithIds.put(R.id.view_vert_bar_white, 5);
	}
	
	private final ConstraintLayout rootLayout;
	private final TextView eventTextView;
	
	private final View.OnClickListener clickListener;
	
	
	public ItemTrackDetailParkingFirstBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills 6 slots: 0 is the root, 1 to 3 are the bound views whose tags are
		// cleared below, and 4 and 5 come from sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ItemTrackDetailParkingFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
				, (View) bindings[4]
				, (View) bindings[5]
		);
		// Clearing the tags that mapBindings used to find these views keeps them from being mapped
		// again.
		this.icon.setTag(null);
		this.titleText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.eventTextView = (TextView) bindings[3];
		this.eventTextView.setTag(null);
		setRootTag(root);
		// The listener gets this object as its ClickCallback with id 1, so root clicks end in
		// onItemClicked.
		clickListener = new ClickListener(this, 1);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 8 is in both masks of executeBindings, so the next pass sets icon, title, text
			// and the click listener. It replaces the initial -1.
			pendingUpdates = 8L;
		}
		super.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.pendingUpdates != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 25, 36 and 51 map to listener, event and device. Any other id returns false so the
		// caller knows it was not applied, and a wrongly typed value throws ClassCastException.
		switch(variableId) {
		case 25: {
			setListener((ru.dranovik.prizrak.screens.track.events.EventSelectListener) variable);
			break;
		}
		case 36: {
			setEvent((IEvent) variable);
			break;
		}
		case 51: {
			setDevice((Device) variable);
			break;
		}
			default: {
				return false;
			}
		}
		return true;
	}
	
	public void setListener(ru.dranovik.prizrak.screens.track.events.EventSelectListener viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			pendingUpdates |= 1L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}
	public void setEvent(IEvent event) {
		this.event = event;
		synchronized(this) {
			pendingUpdates |= 2L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}
	/**
	 * Stores the device only: no dirty bit, property notification or rebind follows, and
	 * executeBindings does not read it.
	 */
	public void setDevice(Device device) {
		this.device = device;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long pendingUpdates;
		synchronized(this) {
			pendingUpdates = this.pendingUpdates;
			this.pendingUpdates = 0;
		}
		IEvent event = this.event;


		java.lang.String eventText = null;
		// 0xa is 2 | 8, so the text is re-read only after a new event or a full refresh. With a
		// null event the text stays null.
		if ((pendingUpdates & 0xaL) != 0) {

				if (event != null) {
					eventText = event.getText();
				}
		}
		if ((pendingUpdates & 0xaL) != 0) {
			// The DeviceEventBindings helpers receive the event even when it is null.
			DeviceEventBindings.setEventIcon(this.icon, event);
			DeviceEventBindings.setEventTitle(this.titleText, event);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTextView, eventText);
		}
		// Bit 8 comes only from invalidateAll, so the listener is attached on the first pass and
		// not on every event change.
		if ((pendingUpdates & 0x8L) != 0) {
			this.rootLayout.setOnClickListener(this.clickListener);
		}
	}
	@Override
	public final void onItemClicked(int position, View clickedView) {
		// Listener and event are read at click time, which is why bit 1 appears in no mask.
		// Without a listener the click is dropped; a null event is still passed on.
		ru.dranovik.prizrak.screens.track.events.EventSelectListener viewModel = this.viewModel;
		IEvent event = this.event;
		
		final boolean viewModelNotNull = viewModel != null;
		if (viewModelNotNull) {
			viewModel.onEventSelected(event);
		}
	}
	
	/**
	 * Any nonzero value makes hasPendingBindings report true.
	 */
	private long pendingUpdates = -1L;
}
