/*
 * Binds one track item with parking views to a Track and a TrackSelectListener. It fills six text
 * fields through TrackBindings and sends the bound track to the listener when the container is
 * tapped. Dirty bits are 0x2 for the listener, 0x4 for the track and 0x8 for a full invalidation,
 * and only 0x4 and 0x8 lead to view work. A device can be set through the same variable id as in
 * the device row binding, but it is only stored.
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

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.track.events.TrackSelectListener;
import ru.dranovik.prizrak.screens.binding.TrackBindings;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackInfoBinding extends ItemTrackParckingBinding implements ClickListener.ClickCallback {
    
    // Include layouts
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    // Views with Ids
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
    
        // Four id-only views fill slots 7 to 10 of the eleven mapped objects; they are passed to
        // the superclass but never bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_vert_bar, 7);
        sViewsWithIds.put(R.id.track_end_ic, 8);
        sViewsWithIds.put(R.id.track_start_ic, 9);
        sViewsWithIds.put(R.id.track_parking, 10);
    }
    
    // Field Dirty Flags
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final TextView primaryText;
    
    @NonNull
    private final TextView secondaryText;
    
    @NonNull
    private final FrameLayout container;
    
    @Nullable
    private final View.OnClickListener clickListener;
    
    /**
     * Instantiates a new Track info binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public TrackInfoBinding(DataBindingComponent bindingComponent, View root) {
        // No includes are mapped, so every slot in the array is a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    
    private TrackInfoBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slots 0, 4 and 6 stay in this class; all the others, including the id-only slots 7 to
        // 10, go to the superclass.
        super(bindingComponent, root, 0,
                (TextView) objs[5],
                (View) objs[8],
                (TextView) objs[2],
                (ImageView) objs[10],
                (View) objs[9], (TextView) objs[1], (TextView) objs[3], (View) objs[7]);
        
        this.container = (FrameLayout) objs[0];
        this.container.setTag(null);
        this.primaryText = (TextView) objs[4];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) objs[6];
        this.secondaryText.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.detailView.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Starts fully dirty, so the first pass attaches the listener and sets the track texts.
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
        // Same variable ids as in the device row binding; unknown ids return false.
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
            // Bit 0x2 triggers a rebind but no view update, since the listener is read only on
            // click.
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
            // Bit 0x4 is inside mask 0xc, so the six track texts are refreshed on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClicked(int flag, View view) {
        // viewState.onTrackSelected
    
        final TrackSelectListener viewModel = viewState;
        // The current track and listener are read at click time; without a listener the tap is
        // ignored.
        final Track recyclerTrack = track;
        //(viewModel) != null
        final boolean viewModelNonNull = viewModel != null;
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
        // Unlike the other setters, this stores the device without setting a dirty bit, notifying
        // or requesting a rebind, and executeBindings never reads it.
        this.device = value;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so updates made during binding wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Track track = this.track;
        
        // (dirtyFlags & 0x8L) != 0
        final boolean invalidate = (dirtyFlags & 0x8L) != 0;
    
        // (dirtyFlags & 0xcL) != 0
        final boolean trackDirty = (dirtyFlags & 0xcL) != 0;
        
        // The click listener is attached only on a full invalidation (0x8), since it never changes
        // after construction.
        if (invalidate) {
            this.container.setOnClickListener(clickListener);
        }
    
        if (trackDirty) {
            // Here the first own text view shows the track time and the second shows the track
            // name, the reverse of the order in the device row binding.
            TrackBindings.setTrackTime(this.primaryText, track);
            TrackBindings.setTrackName(this.secondaryText, track);
            TrackBindings.setTrackDetail(this.titleView, track);
            TrackBindings.setTrackDate(this.valueView, track);
            TrackBindings.setTrackLabel(this.labelView, track);
            TrackBindings.setTrackSpeed(this.detailView, track);
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
