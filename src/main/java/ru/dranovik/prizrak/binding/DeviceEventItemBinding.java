/*
 * Binds one event list row from three values: an EventSelectListener, an IEvent and a Device.
 * executeBindings pushes them into the icon, title, text and separator views, using static
 * adapters plus a plain setText. Each setter sets its own dirty bit (0x1 listener, 0x2 event, 0x4
 * device) and requests a rebind, while bit 0x8 means full invalidation. Only a full invalidation
 * attaches the root click listener. That listener routes through onItemClicked, which hands the
 * current event to the current listener.
 */
package ru.dranovik.prizrak.binding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.track.events.EventSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

public class DeviceEventItemBinding extends DeviceEventBinding implements ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The null mapping means none of the five slots is located by id; mapBindings finds every view
     * through the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views

    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    private final android.widget.TextView mTitleView;

    private final android.view.View.OnClickListener mCallback;

    /**
     * -1 sets every bit, so the first pass refreshes every view and attaches the listener.
     */
    private long mDirtyFlags = -1L;

    public DeviceEventItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit. It replaces the mask, but executeBindings tests it
            // together with the other bits, so every block runs.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 25, 36 and 51 select the listener, the event and the device. An unknown id
        // returns false and leaves all three unchanged.
        if (25 == variableId) {
            setViewModel((EventSelectListener) variable);
        } else if (36 == variableId) {
            setEvent((IEvent) variable);
        } else if (51 == variableId) {
            setDevice((Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable EventSelectListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setEvent(@androidx.annotation.Nullable IEvent Event) {
        this.event = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    // callback impls
    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        ru.dranovik.prizrak.screens.track.events.EventSelectListener viewModel = this.viewModel;


        // The event is read at click time, not at bind time, so a row rebound to a new event
        // reports that new event.
        boolean viewModelJavaLangObjectNull = false;
        // event
        ru.dranovik.tecapi.api.entity.telematics.IEvent event = this.event;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The event is passed on even if it is null. Only a null listener skips the call.
            viewModel.onEventSelected(event);
        }
    }

    public void setDevice(@androidx.annotation.Nullable Device Device) {
        this.device = Device;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read event.getText()
        java.lang.String eventText = null;

        // read event
        ru.dranovik.tecapi.api.entity.telematics.IEvent event = this.event;
        // read device
        ru.dranovik.tecapi.api.entity.telematics.Device device = this.device;

        // 0xa is 0x2 or 0x8. After setEvent alone the mask is 0x2, and 0x2 & 0xa = 2, so the text
        // is recomputed. Meanwhile 0x2 & 0xc = 0, so the device adapters below are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

                if ((event) != (null)) {
                    eventText = event.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is 0x4 or 0x8, so the device adapters run on a device change or a full
            // invalidation. Both this block and the event block write this.icon, and when both run
            // the event adapter is applied last.
            ru.dranovik.prizrak.screens.binding.DeviceEventBindings.setDeviceIcon(this.icon, device);
            ru.dranovik.prizrak.screens.binding.TrackBindings.setDeviceBackground(this.separator, device);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ru.dranovik.prizrak.screens.binding.DeviceEventBindings.setEventIcon(this.icon, event);
            ru.dranovik.prizrak.screens.binding.DeviceEventBindings.setEventTitle(this.title, event);
            // mTitleView (slot 4) receives the raw getText() result, which is null when there is
            // no event. title (slot 3) is filled by setEventTitle instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, eventText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The root listener is attached only on full invalidation. It never needs reattaching
            // because it reads the current fields on each click.
            this.mRootView.setOnClickListener(mCallback);
        }
    }

    private DeviceEventItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root, Object[] bindings) {
        // Slot 0 is the root layout and slot 4 the text view. Slots 2, 3 and 1 become icon, title
        // and separator in the superclass.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
        );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[4];
        this.mTitleView.setTag(null);
        this.separator.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Runs last so that mCallback already exists when the scheduled first pass attaches it to
        // the root.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so field changes never cause a rebind.
        return false;
    }


}
