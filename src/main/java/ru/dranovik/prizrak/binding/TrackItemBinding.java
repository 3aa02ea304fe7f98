/*
 * Binds a track list row to a Track, the Device it belongs to and a TrackSelectListener. The three
 * setters only store their value and set one dirty bit. executeBindings then reapplies the track
 * texts, the device icon and background, or the click handler, depending on which bits are set.
 * Clicks on the root go through a ClickListener back into onItemClicked, which reads the current
 * listener and track at click time. Nothing is observed, so a change inside a Track or Device
 * shows only after its setter is called again.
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

public class TrackItemBinding extends DeviceTrackBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // track_end_ic has no binding expression and is placed in slot 8 of the nine-slot bindings
        // array.
        sViewsWithIds.put(R.id.track_end_ic, 8);
    }

    /**
     * Bit 0x1 marks the listener, 0x2 the track, 0x4 the device and 0x8 a full invalidation; -1
     * makes the first pass do everything.
     */
    private long mDirtyFlags = -1L;
    private final TextView nameText2;
    private final TextView timeText;
    private final TextView noteText;
    private final View.OnClickListener clickListener;
    private final FrameLayout rootLayout;

    public TrackItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TrackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0 because none of the variables is registered for change
        // events, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[5], (View) bindings[8], (ImageView) bindings[2], (TextView) bindings[3]
                , (View) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText2 = (TextView) bindings[4];
        this.nameText2.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.noteText = (TextView) bindings[7];
        this.noteText.setTag(null);
        this.nameText.setTag(null);
        this.statusImage.setTag(null);
        this.valueText.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        // The handler is created once and reused; source id 1 is handed back to onItemClicked,
        // which does not read it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both 0xa and 0xc, so this bit alone redraws every view and reattaches
            // the click handler.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 25, 36 and 51 select the listener, the track and the device; an unknown id returns
        // false.
        if (25 == variableId) {
            setListener((TrackSelectListener) variable);
        } else if (36 == variableId) {
            setTrack((Track) variable);
        } else if (51 == variableId) {
            setDevice((Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(TrackSelectListener listener) {
        // Bit 0x1 is in no executeBindings mask, so this only stores the listener for
        // onItemClicked to read later.
        this.viewModel = listener;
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

    public void setDevice(Device device) {
        this.device = device;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        final TrackSelectListener viewModel = this.viewModel;
        final Track track = this.track;
        // The local is true when a listener is present; with none, the click is dropped. The track
        // may be null and is passed on as it is.
        boolean viewModelNull = viewModel != null;

        if (viewModelNull) {
            viewModel.onTrackSelected(track);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setter called during the pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        Track track = this.track;
        Device device = this.device;

        // The click handler is set only on passes that include full invalidation, such as the
        // first one after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Example: setTrack alone leaves 0x2 set; 0x2 & 0xa is nonzero and 0x2 & 0xc is zero, so
        // the five track views update and the device views keep their state.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null track is handed to each TrackBindings method unchanged.
            TrackBindings.setTrackTime(this.nameText2, track);
            TrackBindings.setTrackStatus(this.timeText, track);
            TrackBindings.setTrackNote(this.noteText, track);
            TrackBindings.setTrackDetail(this.nameText, track);
            TrackBindings.setTrackLabel(this.valueText, track);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // This runs after setDevice or a full invalidation, and the device may be null here as
            // well.
            TrackBindings.setDeviceIcon(this.statusImage, device);
            TrackBindings.setDeviceBackground(this.dividerBottom, device);
        }
    }

}
