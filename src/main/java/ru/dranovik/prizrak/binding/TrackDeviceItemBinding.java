/*
 * Binds one track row in a list to a Device, a Track and a TrackSelectListener. Setters record
 * dirty bits (0x1 device, 0x2 listener, 0x4 track, 0x8 full invalidation) and request a rebind.
 * When the track or a full invalidation is pending, executeBindings fills seven text fields
 * through TrackBindings; when the device is, it sets two icons and the divider background. Tapping
 * the row container reports the current track to the listener, which is read at click time, so a
 * listener change needs no view refresh.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.prizrak.screens.binding.TrackBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackDeviceItemBinding extends DeviceTrackInfoBinding implements ClickListener.ClickCallback {
    
    // Include layouts
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    // Views with Ids
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    // Field Dirty Flags
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final TextView primaryText;
    
    @NonNull
    private final TextView secondaryText;
    
    @NonNull
    private final FrameLayout container;
    
    @NonNull
    private final TextView tertiaryText;
    
    @Nullable
    private final View.OnClickListener listener;
    
    /**
     * Instantiates a new Track device item binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public TrackDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven objects are mapped with no includes and no id-only views, so every slot is a view
        // that carries an expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    
    private TrackDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The superclass fields receive slots 8, 2, 5, 3, 4, 6 and 1 in that order; slots 0, 7, 9
        // and 10 are kept in this class.
        super(bindingComponent, root, 0,
                (TextView) objs[8],
                (ImageView) objs[2],
                (TextView) objs[5],
                (ImageView) objs[3],
                (TextView) objs[4],
                (TextView) objs[6],
                (View) objs[1]);
        
        this.container = (FrameLayout) objs[0];
        this.container.setTag(null);
        
        this.primaryText = (TextView) objs[10];
        this.primaryText.setTag(null);
        
        this.secondaryText = (TextView) objs[7];
        this.secondaryText.setTag(null);
        
        this.tertiaryText = (TextView) objs[9];
        this.tertiaryText.setTag(null);
        
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.valueView.setTag(null);
        this.statusIconView.setTag(null);
        this.subtitleView.setTag(null);
        this.unitView.setTag(null);
        this.divider.setTag(null);
        
        this.setRootTag(root);
        // listeners
        this.listener = new ClickListener(this, 1);
        // Starts with bit 0x8, so the first pass attaches the listener and runs both the track and
        // device bindings, even with null values.
        invalidateAll();
    }
    
    /**
     * Has pending bindings boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both 0xc and 0x9, so a full invalidation refreshes every bound view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    /**
     * Set variable boolean.
     *
     * @param variableId the variable id
     * @param variable the variable
     * @return the boolean
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 51, 25 and 36 select the device, the listener and the track; any other id
        // returns false.
        if (51 == variableId) {
            this.setDevice((Device) variable);
        } else if (25 == variableId) {
            this.setViewModel((TrackSelectListener) variable);
        } else if (36 == variableId) {
            this.setTrack((Track) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Sets view model.
     *
     * @param value the value
     */
    public void setViewModel(@Nullable TrackSelectListener value) {
        this.viewState = value;
        synchronized (this) {
            // Bit 0x2 is in no mask in executeBindings, because the listener is read only when the
            // row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    
    /**
     * Sets track.
     *
     * @param value the value
     */
    public void setTrack(@Nullable Track value) {
        this.track = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClicked(int flag, View view) {
        // viewState.onTrackSelected
    
        final TrackSelectListener viewModel = viewState;
        // Both values are read when the click happens, so a recycled row reports whatever track
        // was bound last.
        final Track recyclerTrack = track;
        //(viewModel) != null
        final boolean viewModelNonNull = viewModel != null;
        // With no listener set, the click does nothing; if a listener is present, a null track is
        // still passed on.
        if (viewModelNonNull) {
            viewModel.onTrackSelected(recyclerTrack);
        }
    }
    
    /**
     * Sets device.
     *
     * @param value the value
     */
    public void setDevice(@Nullable Device value) {
        this.device = value;
        synchronized (this) {
            // Bit 0x1 matches only mask 0x9, so a device change redraws the icons and divider but
            // leaves the track texts alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and reset under the lock; bits set after this point go to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Device device = this.device;
        Track track = this.track;
        
        // (dirtyFlags & 0x8L) != 0
        final boolean invalidate = (dirtyFlags & 0x8L) != 0;
        
        // (dirtyFlags & 0x9L) != 0
        final boolean deviceDirty = (dirtyFlags & 0x9L) != 0;
        
        // (dirtyFlags & 0xcL) != 0
        final boolean trackDirty = (dirtyFlags & 0xcL) != 0;
        
        // Example: setTrack followed by a pass gives flags 0x4; 0x4 & 0xc matches, so the texts
        // refresh, while 0x4 & 0x9 is 0, so the device views keep their state.
        if (invalidate) {
            this.container.setOnClickListener(listener);
        }
    
        if (trackDirty) {
            TrackBindings.setTrackName(this.primaryText, track);
            TrackBindings.setTrackTime(this.secondaryText, track);
            TrackBindings.setTrackStatus(this.tertiaryText, track);
            TrackBindings.setTrackDetail(this.titleView, track);
            TrackBindings.setTrackDate(this.valueView, track);
            TrackBindings.setTrackLabel(this.subtitleView, track);
            TrackBindings.setTrackSpeed(this.unitView, track);
        }
    
        if (deviceDirty) {
            // The same device icon binding is applied to both image views.
            TrackBindings.setDeviceIcon(this.iconView, device);
            TrackBindings.setDeviceIcon(this.statusIconView, device);
            TrackBindings.setDeviceBackground(this.divider, device);
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
