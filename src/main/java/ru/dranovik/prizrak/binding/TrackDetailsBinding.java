/*
 * Fills a track-details layout from a single Track variable. setTrack stores it, sets bit 0x1 and
 * requests a rebind; executeBindings then puts the track's comment into the input field and hands
 * the track to TrackBindings for the four text views. A full invalidation, bit 0x2, also turns off
 * nested scrolling on the list. Nothing inside the Track is observed, so a changed track shows
 * only after setTrack or invalidateAll runs again.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.binding.TrackBindings;
import ru.dranovik.tecapi.api.entity.telematics.Track;

public class TrackDetailsBinding extends TrackListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id rather than by binding tag; slots 7 to 10 go to the superclass
        // constructor together with the tagged views in slots 1, 2, 3, 5 and 6.
        SparseIntArray intArray= new SparseIntArray();
        intArray.put(R.id.track_date_duration, 7);
        intArray.put(R.id.track_details_scroll_view, 8);
        intArray.put(R.id.divider_bottom, 9);
        intArray.put(R.id.apply_track_comment, 10);
        sViewsWithIds = intArray;
    }

    private final LinearLayout rootLayout;
    private final TextView trackDateDurationView;
    private long mDirtyFlags = -1L;

    public TrackDetailsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private TrackDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0, (Button) bindings[10]
                , (View) bindings[9], (EditText) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[5]
                , (NestedScrollView) bindings[8], (TextView) bindings[3], (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trackDateDurationView = (TextView) bindings[4];
        this.trackDateDurationView.setTag(null);
        this.inputText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // 0x2 lies inside the 0x3 mask, so invalidation refreshes every track view and also
            // reaches the nested-scrolling step.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 228 is the id of the track variable
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (228 == variableId) {
            setTrack((Track) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTrack(Track Track) {
        this.track = Track;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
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
        // With no track the comment stays null, and the TrackBindings calls receive null.
        String trackNotNullValue = null;
        boolean TrackNotNull = (track != null);
        if ((dirtyFlags & 0x3L) != 0) {
            if (TrackNotNull) {
                trackNotNullValue = track.getComment();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TrackBindings.setTrackStatus(this.trackDateDurationView, track);
            TextViewBindingAdapter.setText(this.inputText, trackNotNullValue);
            TrackBindings.setTrackDetail(this.titleText, track);
            TrackBindings.setTrackSummary(this.subtitleText, track);
            TrackBindings.setTrackInfo(this.footerText, track);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on invalidation passes, and only when getBuildSdkInt() reports 21 or more;
            // setTrack alone does not repeat it.
            if (getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
    }
}
