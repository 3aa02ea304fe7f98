/*
 * Binds one track list row for the Android data binding library: setTrack fills three text views
 * through TrackBindings, and a click on the row root is routed through onItemClicked to the
 * TrackSelectListener together with the current track. Setters store their value, set a bit in the
 * dirty mask under the object's lock and request a rebind. executeBindings snapshots and clears
 * the mask, then updates only the views whose bits are set. The listener is attached only on a
 * full invalidation, and the constructor sets up the views and mCallback before its closing
 * invalidateAll so that the first pass has them.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.binding.TrackBindings;
import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class ItemTrackParckingInprogressBindingImpl extends ItemTrackParckingInprogressBinding implements ClickListener.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_vert_bar, 4);
        sViewsWithIds.put(R.id.track_end_ic, 5);
        sViewsWithIds.put(R.id.track_start_ic, 6);
        sViewsWithIds.put(R.id.track_parking, 7);
    }

    /**
     * Bit 1 marks a new listener, bit 2 a new track and bit 8 a full invalidation; -1 sets every
     * bit until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRoot;
    private final TextView trackTextView;

    public ItemTrackParckingInprogressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 25 :
                setViewModel((TrackSelectListener) variable);
                return true;
            case 36 :
                setTrack((Track) variable);
                return true;
            case 51 :
                setDevice((Device) variable);
                return true;
            default :
                return false;
        }
    }

    public void setViewModel(TrackSelectListener viewModel) {
        this.trackModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setTrack(Track track) {
        this.track = track;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Stores the device without setting a dirty bit or requesting a rebind; nothing in
     * executeBindings or onItemClicked reads it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Track track = this.track;

        if ((dirtyFlags & 8L) != 0) {
            this.mRoot.setOnClickListener(mCallback);
        }
        // 0xa is bits 8 and 2: after setTrack alone the flags are 2, so 2 & 0xa is nonzero and the
        // texts refresh, while 2 & 8 is zero and the listener is not re-attached.
        if ((dirtyFlags & 0xaL) != 0) {
            TrackBindings.setTrackNote(this.trackTextView, track);
            TrackBindings.setTrackDetail(this.titleText, track);
            TrackBindings.setTrackLabel(this.subtitleText, track);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback;
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // trackModel != null
        boolean trackModelJavaLangObjectNull = false;
        // trackModel
        TrackSelectListener trackModel = this.trackModel;
        // track
        Track track = this.track;


        // The listener and track are read at click time, so a listener set after binding is used
        // without a rebind; a null track is passed through unchanged.
        trackModelJavaLangObjectNull = (trackModel) != (null);
        if (trackModelJavaLangObjectNull) {


            trackModel.onTrackSelected(track);
        }
    }

    private ItemTrackParckingInprogressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are tagged views without ids and slots 4 to 7 come from sViewsWithIds; slot
        // 0 is the row root.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (ImageView) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.trackTextView = (TextView) bindings[3];
        this.trackTextView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

}
