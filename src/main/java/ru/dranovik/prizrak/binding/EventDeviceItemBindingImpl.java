/*
 * Binds one event row to a device and an event, filling an icon, a title, a name text and a
 * divider, and sends a tap on the root layout to an EventSelectListener. Each setter stores its
 * value, sets its bit in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and refreshes only the views whose bits are set. Bit 0x8, set by
 * invalidateAll, is part of every mask tested, so it redoes everything.
 */
package ru.dranovik.prizrak.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.binding.DeviceEventBindings;
import ru.dranovik.prizrak.screens.binding.TrackBindings;
import ru.dranovik.prizrak.screens.track.events.EventSelectListener;

public class EventDeviceItemBindingImpl extends ItemTrackDetailFirstBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This divider has an id but no binding tag, so it is found by id and put in slot 5 of the
        // six-slot array built by the public constructor.
        sViewsWithIds.put(R.id.view_vert_bar_white, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView nameText;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8
     * alone.
     */
    private long dirtyFlags = -1;
    public EventDeviceItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EventDeviceItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 1, 2, 3 and 5 go to the base class views; slot 0 (root layout) and slot 4 (name
        // text) are kept only here. A local field count of 0 means no observable object is
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 rather than ORing it is enough: every mask in executeBindings includes
            // 0x8, so the next pass redoes all views and reattaches the click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setCallback(EventSelectListener Callback) {
        this.mViewModel = Callback;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1, so a new callback changes no view; it
            // takes effect on the next tap, when onItemClicked reads mViewModel.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        switch(variableId) {
            case 25 :
                setCallback((EventSelectListener) variable);
                return true;
            case 36 :
                setEvent((ru.dranovik.tecapi.api.entity.telematics.IEvent) variable);
                return true;
            case 51 :
                setDevice((ru.dranovik.tecapi.api.entity.telematics.Device) variable);
                return true;
        }
        return false;
    }

    public void setEvent(ru.dranovik.tecapi.api.entity.telematics.IEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int variant, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EventSelectListener viewModel = mViewModel;
        // event
        ru.dranovik.tecapi.api.entity.telematics.IEvent event = mEvent;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no callback set is dropped; the event is passed as stored and may be null.
        if (viewModelJavaLangObjectNull) {

            viewModel.onEventSelected(event);
        }
    }

    public void setDevice(ru.dranovik.tecapi.api.entity.telematics.Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // event.getText()
        java.lang.String eventText = null;
        // event
        ru.dranovik.tecapi.api.entity.telematics.IEvent event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;
        // device
        ru.dranovik.tecapi.api.entity.telematics.Device device = mDevice;

        // Example: setEvent then setDevice before a frame leave 0x6. 0x6 & 0xa is 0x2, so the
        // event views refresh; 0x6 & 0xc is 0x4, so the device views refresh; 0x6 & 0x8 is 0, so
        // the click listener is not reattached.
        if ((dirtyFlags & 0xaL) != 0) {



                // event != null
                eventJavaLangObjectNull = (event) != (null);
            // A null event leaves eventText null, so the name text is set to null below.
            if (eventJavaLangObjectNull) {


                // read event.getText()
                eventText = event.getText();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // This block and the event block below both write to the same icon view; when both
            // bits are set, as after invalidateAll, the event call runs last.
            DeviceEventBindings.setDeviceIcon(this.icon, device);
            TrackBindings.setDeviceBackground(this.topDivider, device);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            DeviceEventBindings.setEventIcon(this.icon, event);
            DeviceEventBindings.setEventTitle(this.title, event);
            TextViewBindingAdapter.setText(this.nameText, eventText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): event
        flag 2 (0x4L): device
        flag 3 (0x8L): null
    flag mapping end*/
}
