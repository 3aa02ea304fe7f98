/*
 * Binds the map screen layout to a MapFragment. The root holds a date frame and a sliding panel,
 * which include a date selector, a map layout and a tracks panel. The only view work done here is
 * one click listener on the locate button, attached on a full rebind, whose click calls back into
 * the fragment; everything else is left to the three child bindings, which executeBindings runs on
 * every pass. Child change notifications and the fragment setter mark bits and request a rebind
 * without changing any view here.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hrskrs.instadotlib.InstaDotView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.map.fragment.MapFragment;

/**
 * Map screen host with three included bindings. Bits: 0x1 is the CalendarDialogBinding child, 0x2
 * the ScreenSettingsBinding child, 0x4 the IncludeMapBinding child, 0x8 the fragment and 0x10 a
 * full rebind.
 */
public class MapScreenBinding extends MapFragmentBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The date selector is included under view 2 into slot 6, and the map and tracks panel
        // under view 3 into slots 4 and 5; the private constructor casts those slots to the child
        // binding types.
        sIncludes.setIncludes(2, new String[]{"include_tracks_date_selector"}, new int[]{6},
                new int[]{R.layout.include_tracks_date_selector});
        sIncludes.setIncludes(3, new String[]{"include_map", "include_tracks_panel"}, new int[]{4, 5},
                new int[]{R.layout.include_map, R.layout.include_tracks_panel});

        sViewsWithIds = new SparseIntArray();
        // These five views are found by id instead of by binding tag, and the constructor does not
        // clear their tags.
        sViewsWithIds.put(R.id.toolbarIcon, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.pager_indicator_layout, 9);
        sViewsWithIds.put(R.id.pager_indicator, 10);
        sViewsWithIds.put(R.id.tracks_mode_button, 11);
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with the full-rebind bit
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;
    private final FrameLayout mDateLayout;
    private final View.OnClickListener mCallback;

    public MapScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Each child handler reacts only to field id 0, a whole-object change, and returns false
     * otherwise so the base class ignores the event.
     */
    private boolean onChangeTracksModel(CalendarDialogBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePanelModel(IncludeMapBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateModel(ScreenSettingsBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mapPanel.hasPendingBindings()) {
            return true;
        }
        if (this.sheetContent.hasPendingBindings()) {
            return true;
        }
        if (this.bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed because the full-rebind bit alone triggers the only work
            // this binding does itself.
            mDirtyFlags = 0x10L;
        }
        this.mapPanel.invalidateAll();
        this.sheetContent.invalidateAll();
        this.bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 match the count of 3 given to the super constructor; each case casts
        // the object to the child type tracked under that id.
        switch (localFieldId) {
            case 0:
                return onChangeTracksModel((CalendarDialogBinding) object, fieldId);
            case 1:
                return onChangeDateModel((ScreenSettingsBinding) object, fieldId);
            case 2:
                return onChangePanelModel((IncludeMapBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 127, the same id setFragment announces, is accepted; any other id leaves the
        // binding unchanged and returns false.
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((MapFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(MapFragment fragment) {
        // The fragment is not registered for changes, and its bit gates nothing in
        // executeBindings, because the click handler reads this field when the click happens.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        {
            MapFragment fragment = this.fragment;
            boolean fragmentNotNull = (fragment != null);
            if (fragmentNotNull) {
                // Despite the button it is attached to, the action is onBackClick. Nothing
                // happens while no fragment is set.
                fragment.onBackClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setFragment alone the flags are 0x8; 0x8 & 0x10 is zero, so the
        // listener is not attached again and only the children run.
        if ((dirtyFlags & 0x10L) != 0) {

            this.locateButton.setOnClickListener(mCallback);
        }
        // Children are executed on every pass, even when no bit here is set, so their own pending
        // changes are applied along with this binding.
        ViewDataBinding.executeBindingsOn(this.mapPanel);
        ViewDataBinding.executeBindingsOn(this.sheetContent);
        ViewDataBinding.executeBindingsOn(this.bottomSheet);
    }

    private MapScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (CalendarDialogBinding) bindings[6]
                , (IncludeMapBinding) bindings[4]
                , (InstaDotView) bindings[10]
                , (FrameLayout) bindings[9]
                , (ScreenSettingsBinding) bindings[5]
                , (SlidingUpPanelLayout) bindings[3]
                , (TextView) bindings[8]
                , (ImageView) bindings[7]
                , (FrameLayout) bindings[11]
        );
        this.locateButton.setTag(null);
        setContainedBinding(this.bottomSheet);
        setContainedBinding(this.mapPanel);
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mDateLayout = (FrameLayout) bindings[2];
        this.mDateLayout.setTag(null);
        setContainedBinding(this.sheetContent);
        this.slidingPanel.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches mCallback to the locate button.
        invalidateAll();
    }

}
