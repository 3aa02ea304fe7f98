/*
 * Binds one event row in a list to an IEvent, a Device and an EventSelectListener. Each setter
 * stores its value, marks a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * those bits and updates only the views that depend on them: bit 0x1 is the listener, 0x2 the
 * event, 0x4 the device and 0x8 a full refresh. A click on the root comes back through
 * onItemClicked, which passes the current event to the listener.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.prizrak.screens.binding.DeviceEventBindings;
import ru.dranovik.prizrak.screens.binding.TrackBindings;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class EventItemBinding extends ItemTrackDetailLastBinding implements ClickListener.ClickCallback {
    private static final IncludedLayouts includes=null;
    private static final SparseIntArray sparseViews=new SparseIntArray();
    static {
        // Puts view_vert_bar_white into slot 5 of the array from mapBindings; the constructor
        // passes bindings[5] to the superclass as its last view, so the slot number and that cast
        // must change together.
        sparseViews.put(R.id.view_vert_bar_white,5);
    }

    // Bits of pending changes, handled by executeBindings()
    private long dirtyFlags = -1;

    private final ConstraintLayout root;

    private final TextView mboundView4;

    private final View.OnClickListener clickListener;

    public EventItemBinding(DataBindingComponent bindingComponent,
                            View root) {
        // mapBindings fills a six-slot array (slots 0 to 5) that the private constructor casts by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseViews));
    }
    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root , 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[1]
                , (View) bindings[5]
                );
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        // One ClickListener with source id 1 serves the whole row, so onItemClicked never needs to
        // check sourceId.
        clickListener = new ClickListener(this,1);
        // Sets the full-refresh bit 0x8. Every mask in executeBindings includes 0x8, so the first
        // pass binds the event, the device and the click listener together.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which is safe because 0x8 alone already selects every
            // block in executeBindings.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 25, 36 and 51 belong to this layout; any other id returns false so the caller
        // knows this binding ignored it.
        switch(variableId) {
            case 25 :
                setListener((EventSelectListener) variable);
                return true;
            case 36 :
                setEvent((IEvent) variable);
                return true;
            case 51 :
                setDevice((Device) variable);
                return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests the listener bit 0x1, because the listener is only read
     * when a click happens.
     */
    public void setListener(  EventSelectListener viewModel) {
        this.viewModel=viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setEvent(  IEvent event) {
        this.event=event;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void onItemClicked(int sourceId, View view) {
        final EventSelectListener viewModel=this.viewModel;
        final IEvent event=this.event;
        // With no listener set the click is ignored; the event is passed even when it is null.
        if (viewModel!= null ) {
            viewModel.onEventSelected(event);
        }
    }
    public void setDevice(  Device device) {
        this.device=device;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags=0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTextGetText=null;

        final IEvent event=this.event;

        final Device device=this.device;

        // 0xa covers the event bit 0x2 and the full bit 0x8. After only setEvent, flags are 0x2:
        // 0x2 & 0xa = 0x2, so the event text is read, while 0x2 & 0xc = 0 skips the device block.
        if ((dirtyFlags & 0xaL) != 0) {
            if (event != null) {
                titleTextGetText = event.getText();
            }
        }
        // 0xc covers the device bit 0x4 and the full bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {


            DeviceEventBindings.setDeviceIcon(this.iconImage, device);


            TrackBindings.setDeviceBackground(this.topDivider, device);
        }
        // This block runs after the device block, so on a full refresh setEventIcon is applied to
        // iconImage after setDeviceIcon.
        if ((dirtyFlags & 0xaL) != 0) {


            DeviceEventBindings.setEventIcon(this.iconImage, event);


            DeviceEventBindings.setEventTitle(this.nameText, event);
            // mboundView4 gets the event's raw text, or null when no event is set.
            TextViewBindingAdapter.setText(this.mboundView4, titleTextGetText);
        }
        // clickListener is final, so it only needs attaching on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.root.setOnClickListener(clickListener);
        }
    }
}
