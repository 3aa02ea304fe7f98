/*
 * Binds one SIM choice row whose root view is a RadioButton: it is checked when the item's slot
 * index equals the row position, its text is the item's label, and a click hands the item to the
 * SimSelectListener. Setters store their value, set a dirty bit and request a rebind, and property
 * changes on the observed SimInfo arrive through onFieldChange and add bits too. Bits: 0x1 item,
 * 0x2 position, 0x4 listener, 0x8 and 0x10 item fields, 0x20 full refresh. executeBindings takes
 * and clears the bits under the lock, then recomputes only the outputs whose masks intersect them.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimInfo;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.select.SimSelectListener;

public class RadioButtonItemBinding extends ItemBinding implements ClickListener.ClickCallback {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// No view is looked up by id; the only bound view is the root radio button in slot 0.
		sViewsWithIds = null;
	}
	
	private final RadioButton radioButton;
	
	private final View.OnClickListener clickListener;
	
	
	public RadioButtonItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private RadioButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount 1 reserves the one observed slot that setItem registers as field 0.
		super(bindingComponent, root, 1);
		this.radioButton = (RadioButton) bindings[0];
		this.radioButton.setTag(null);
		setRootTag(root);
		clickListener = new ClickListener(this, 1);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x20 is in every mask of executeBindings, so the first pass sets the checked state,
			// the text and the click listener. It replaces the all-ones initial value.
			mDirtyFlags64 = 0x20L;
		}
		super.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags64 != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch(variableId) {
		case 182: {
			// Position arrives boxed; a null Integer throws NullPointerException when unboxed for
			// setPosition(int).
			setPosition((Integer) variable);
			break;
		}
		case 25: {
			setListener((SimSelectListener) variable);
			break;
		}
		case 36: {
			setItem((SimInfo) variable);
			break;
		}
			default: {
				return false;
			}
		}
		return true;
	}

	public void setPosition(int position) {
		this.position = position;
		synchronized(this) {
			mDirtyFlags64 |= 0x2L ;
		}
			notifyPropertyChanged(182);
		super.requestRebind();
	}
	public void setListener(SimSelectListener adapterModel) {
		this.adapterModel = adapterModel;
		synchronized(this) {
			// Bit 0x4 is in no mask, because the listener is read only when a click happens.
			mDirtyFlags64 |= 0x4;
		}
			notifyPropertyChanged(25);
		super.requestRebind();
	}
	public void setItem(SimInfo viewModel) {
		// Registering swaps the observed object: the previous item's property changes stop
		// reaching onFieldChange, and the new item's arrive as local field 0.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags64 |= 0x1;
		}
			notifyPropertyChanged(36);
		super.requestRebind();
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			// Only local field 0, the SimInfo, is observed; any other id reports no change.
			return onSelectionChanged((SimInfo) object, fieldId);
		}
		return false;
	}
	private boolean onSelectionChanged(SimInfo viewModel, int fieldId) {
		switch (fieldId) {
			// Field id 0 means the whole object changed, so it sets 0x1, which feeds both outputs.
			// Ids 198 and 221 set 0x8 and 0x10, which feed only the checked state (mask 0x2b) and
			// only the label (mask 0x31). Returning true asks for a rebind.
			case 0: {
				synchronized(this) {
					mDirtyFlags64 |= 0x1;
				}
				return true;
			}
			case 198: {
				synchronized(this) {
					mDirtyFlags64 |= 0x8;
				}
				return true;
			}
			case 221: {
				synchronized(this) {
					mDirtyFlags64 |= 0x10;
				}
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags64 = 0;
		synchronized(this) {
			dirtyFlags64 = mDirtyFlags64;
			mDirtyFlags64 = 0;
		}
		int position = this.position;
		SimInfo viewModel = this.viewModel;
		java.lang.String simInfoLabel = null;
		boolean positionMatchesSlotIndex = false;

		if ((dirtyFlags64 & 0x3bL) != 0) {


			if ((dirtyFlags64 & 0x2bL) != 0) {

					// A null item counts as slot index 0. For example, an item with slot index 1
					// is checked at position 1 and unchecked at position 0, and with no item only
					// position 0 is checked.
					positionMatchesSlotIndex = (((viewModel != null) ? viewModel.getSlotIndex() : 0)) == (position);
			}
			if ((dirtyFlags64 & 0x31L) != 0) {

					if (viewModel != null) {
						simInfoLabel = viewModel.getLabel();
					}
			}
		}
		if ((dirtyFlags64 & 0x2bL) != 0) {
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, positionMatchesSlotIndex);
		}
		if ((dirtyFlags64 & 0x20L) != 0) {
			// Attached only on a full refresh, since the same listener object is kept for the
			// binding's life.
			this.radioButton.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags64 & 0x31L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, simInfoLabel);
		}
	}
	@Override
	public final void onItemClicked(int position, View clickedView) {
		SimSelectListener adapterModel = this.adapterModel;
		SimInfo viewModel = this.viewModel;
		
		final boolean adapterModelNotNull = adapterModel != null;
		// Listener and item are read at click time. With no listener the click is dropped, while a
		// null item is still passed on.
		if (adapterModelNotNull) {
			adapterModel.onSimSelected(viewModel);
		}
	}
	// dirty flag
	private  long mDirtyFlags64 = 0xffffffffffffffffL;
}
