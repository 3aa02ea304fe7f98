/*
 * Maps the map screen's views into the fields declared by IncludeMapBinding. The public
 * constructor runs mapBindings, which finds thirteen views, twelve of them by id through
 * sparseViews. The private constructor then casts each slot and passes it up, clears the root's
 * tag and calls invalidateAll. That request leads to an executeBindings pass that only resets the
 * single dirty bit.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.osmdroid.views.MapView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.views.map.MapControlsView;

/**
 * Binding for the map screen. It has no variables, so it only maps the layout's views and passes
 * them to IncludeMapBinding.
 */
public class MapBinding extends IncludeMapBinding {
    private static final IncludedLayouts includes=null;
    private static final SparseIntArray sparseViews=new SparseIntArray();
    static {
        // Slot 0 is the root; ids take slots 1 to 12. The private constructor casts by these
        // numbers, so changing one means changing the matching index in the super call.
        sparseViews.put(R.id.yandex_mapkit_map,1);
        sparseViews.put(R.id.open_street_map,2);
        sparseViews.put(R.id.touch_print,3);
        sparseViews.put(R.id.open_street_map_copyrights,4);
        sparseViews.put(R.id.map_controls,5);
        sparseViews.put(R.id.gps_broken,6);
        sparseViews.put(R.id.track_selector,7);
        sparseViews.put(R.id.selector_title,8);
        sparseViews.put(R.id.close_track_selector,9);
        sparseViews.put(R.id.tracks_mini_list,10);
        sparseViews.put(R.id.tracks_mini_list_top_shadow,11);
        sparseViews.put(R.id.tracks_mini_list_bottom_shadow,12);
    }

    // Bits of pending changes, handled by executeBindings()
    private long dirtyFlags = -1;

    private final FrameLayout root;

    public MapBinding(DataBindingComponent bindingComponent,
                      View root) {
        // 13 slots: the root plus the twelve id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sparseViews));
    }
    private MapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order; for example
        // slot 9 (close_track_selector) is passed first as an ImageButton.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[9]
                , (TextView) bindings[6]
                , (MapControlsView) bindings[5]
                , (MapView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (View) bindings[3]
                , (FrameLayout) bindings[7]
                , (RecyclerView) bindings[10]
                , (View) bindings[12]
                , (View) bindings[11]
                , (com.yandex.mapkit.mapview.MapView) bindings[1]
                );
        // The root is the FrameLayout in slot 0.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one flag bit; executeBindings clears it without testing it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound values, so binding amounts to clearing the flag.
            dirtyFlags = 0;
        }
    }
}
