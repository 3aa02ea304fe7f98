/*
 * Binds a small track list item: a Track fills three text views, a Device sets two icons and a
 * separator background through TrackBindings, and a click on the root passes the track to a
 * TrackSelectListener. Setters mark bits in mDirtyFlags and request a rebind; executeBindings
 * clears the flags and updates only the views whose inputs changed. None of the variables are
 * observed, so new values take effect only through the setters.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.prizrak.screens.binding.TrackBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class ItemTrackMiniBindingImpl extends ItemTrackMiniBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 listener, 0x2 track, 0x4 device, 0x8 full rebind; the constructor's invalidateAll
     * replaces the all-ones start value with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;
    private final View.OnClickListener mCallback;

    public ItemTrackMiniBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven views with no includes and no id-only views, which is why both lookup tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (25 == variableId) {
            setRouteItem((TrackSelectListener) variable);
        } else if (36 == variableId) {
            setTrack((Track) variable);
        } else if (51 == variableId) {
            setDevice((Device) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setRouteItem(TrackSelectListener routeItem) {
        // The listener is kept in the viewModel field; its bit 0x1 gates no work in
        // executeBindings because onItemClicked reads the field at click time.
        this.viewModel = routeItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setTrack(Track track) {
        this.track = track;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        {
            // The track is read together with the listener, so the listener gets the current
            // track, which may be null; without a listener nothing happens.
            TrackSelectListener viewModel = this.viewModel;
            Track track = this.track;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull) {
                viewModel.onTrackSelected(track);
            }
        }
    }

    public void setDevice(Device device) {
        this.device = device;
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
        Track track = this.track;
        Device device = this.device;
        // 0xc means device or full rebind; for example setDevice sets 0x4, so 0x4 & 0xc refreshes
        // the icons while 0x4 & 0xa is zero and the texts stay as they are.
        if ((dirtyFlags & 0xcL) != 0) {

            TrackBindings.setDeviceIcon(this.startIcon, device);
            TrackBindings.setDeviceIcon(this.endIcon, device);
            TrackBindings.setDeviceBackground(this.separator, device);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mRootView.setOnClickListener(mCallback);
        }
        // 0xa means track or full rebind; a null track is passed to TrackBindings as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            TrackBindings.setTrackLabel(this.primaryText, track);
            TrackBindings.setTrackDate(this.secondaryText, track);
            TrackBindings.setTrackSerial(this.tertiaryText, track);
        }
    }

    private ItemTrackMiniBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no local fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

}
