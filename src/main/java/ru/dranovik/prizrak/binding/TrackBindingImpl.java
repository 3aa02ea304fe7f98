/*
 * Binds a Track list row. The setters record a TrackSelectListener, a Track and a Device.
 * executeBindings fills three TextViews through TrackBindings adapters and attaches a root click
 * listener. A click passes the current track to the current listener. Bits 0x1 (listener), 0x2
 * (track) and 0x8 (full invalidation) drive the passes. setDevice only stores its value: it sets
 * no bit, sends no notification, and executeBindings never reads the device.
 */
package ru.dranovik.prizrak.binding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackBindingImpl extends TrackBinding implements ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Puts the imageView3 view into slot 4, which the constructor hands to the superclass as
        // the ImageView.
        sViewsWithIds.put(ru.dranovik.black.R.id.imageView3, 4);
    }
    // views

    private final android.widget.FrameLayout mRootView;

    private final android.view.View.OnClickListener mCallback;

    /**
     * -1 sets every bit, so the first pass both attaches the listener and fills the text views.
     */
    private long mDirtyFlags = -1L;

    public TrackBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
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
            // 8 is the full-invalidation bit. It is part of both masks tested in executeBindings,
            // so both blocks run.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // These are the same ids 25, 36 and 51 that DeviceEventItemBinding uses. Here id 36
        // carries a Track, and any other id returns false.
        if (25 == variableId) {
            setViewModel((TrackSelectListener) variable);
        } else if (36 == variableId) {
            setTrack((Track) variable);
        } else if (51 == variableId) {
            setDevice((Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable TrackSelectListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setTrack(@androidx.annotation.Nullable Track Track) {
        this.track = Track;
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
        ru.dranovik.prizrak.screens.track.events.TrackSelectListener viewModel = this.viewModel;


        boolean viewModelJavaLangObjectNull = false;
        // track
        ru.dranovik.tecapi.api.entity.telematics.Track track = this.track;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The track is read at click time and may be null. Only a null listener skips the
            // call.
            viewModel.onTrackSelected(track);
        }
    }

    public void setDevice(@androidx.annotation.Nullable Device Device) {
        // The device is stored with no dirty bit, no notification and no rebind, so setting it
        // changes nothing on screen.
        this.device = Device;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.dranovik.tecapi.api.entity.telematics.Track track = this.track;


        // The listener is attached only on full invalidation. A later listener or track change
        // needs no reattach because the click reads both fields afresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mRootView.setOnClickListener(mCallback);
        }
        // 0xa is 0x2 or 0x8. After setViewModel alone the mask is 0x1, and 0x1 & 0xa = 0, so the
        // texts are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            // The field names do not match their content: valueView receives the date and unitView
            // the serial.
            ru.dranovik.prizrak.screens.binding.TrackBindings.setTrackLabel(this.label, track);
            ru.dranovik.prizrak.screens.binding.TrackBindings.setTrackDate(this.valueView, track);
            ru.dranovik.prizrak.screens.binding.TrackBindings.setTrackSerial(this.unitView, track);
        }
    }

    private TrackBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root, Object[] bindings) {
        // Slot 0, the root FrameLayout, is kept locally. Slots 4, 2, 3 and 1 go to the superclass,
        // and the leading 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.label.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Must follow the listener creation so the scheduled first pass has mCallback to attach.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this never asks for a rebind.
        return false;
    }


}
