/*
 * Binds one event row in a track's event list: the event drives two superclass views through
 * DeviceEventBindings and the text of a private label, and a click on the row passes the event to
 * the selection listener. Three variables arrive through setVariable; the listener and the event
 * set dirty bits and request a rebind, while the device does neither. executeBindings takes a
 * snapshot of the bits, refreshes the event views on bit 0x2 or the full-pass bit 0x8, and
 * attaches the click listener only on 0x8.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTrackDetailParkingBindingImpl extends ItemTrackDetailParkingBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view_vert_bar has only an id, so it is listed here to claim slot 4, which becomes the
        // superclass's third view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.view_vert_bar, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final android.widget.TextView titleText;
    // listeners
    private final android.view.View.OnClickListener androidViewViewOnClickListener;

    public ItemTrackDetailParkingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots, numbered 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTrackDetailParkingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 4 go to the superclass in its parameter order; slots 0 and 3 stay private
        // to this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        // The root container and the second label are cast from slots 0 and 3 and kept private.
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        androidViewViewOnClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both the 0xa and 0x8 masks, so the first pass draws the event
                // views and attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 25, 36 or 51 returns false, so the caller can tell this layout lacks
        // that variable.
        if (25 == variableId) {
            setPresenter((ru.dranovik.prizrak.screens.track.events.EventSelectListener) variable);
        }
        else if (36 == variableId) {
            setEvent((ru.dranovik.tecapi.api.entity.telematics.IEvent) variable);
        }
        else if (51 == variableId) {
            setDevice((ru.dranovik.tecapi.api.entity.telematics.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(ru.dranovik.prizrak.screens.track.events.EventSelectListener Presenter) {
        // The value is stored in itemModel, which onItemClicked reads; bit 0x1 is in neither mask
        // in executeBindings, so this change redraws nothing.
        this.itemModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setEvent(ru.dranovik.tecapi.api.entity.telematics.IEvent Event) {
        this.event = Event;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa, so the next pass reloads the icon, title and text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    // the device is stored only; no view depends on it
    public void setDevice(ru.dranovik.tecapi.api.entity.telematics.Device Device) {
        this.device = Device;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventText = null;
        ru.dranovik.tecapi.api.entity.telematics.IEvent event = this.event;

        // 0xa is the event bit (0x2) or the full-pass bit (0x8). Example: setEvent then
        // setPresenter leave 0x3; 0x3 & 0xa = 2, so the event views refresh, while 0x3 & 0x8 = 0,
        // so the listener is left alone. A null event keeps eventText null but is still passed to
        // both DeviceEventBindings calls.
        if ((dirtyFlags & 0xaL) != 0) {
                if (event != null) {
                    // read event.text
                    eventText = event.getText();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ru.dranovik.prizrak.screens.binding.DeviceEventBindings.setEventIcon(this.dividerView, event);
            ru.dranovik.prizrak.screens.binding.DeviceEventBindings.setEventTitle(this.titleView, event);
            // The data-binding text adapter leaves the view alone when the new text matches what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, eventText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only during a full pass.
            this.container.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // localize variables for thread safety
        // itemModel
        ru.dranovik.prizrak.screens.track.events.EventSelectListener itemModel = this.itemModel;
        // event
        ru.dranovik.tecapi.api.entity.telematics.IEvent event = this.event;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;



        itemModelJavaLangObjectNull = (itemModel) != (null);
        // If no listener is set, the click is ignored; the event is passed through even when null.
        if (itemModelJavaLangObjectNull) {


            itemModel.onEventSelected(event);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): event
        flag 3 (0x8L): null
    flag mapping end*/
}
