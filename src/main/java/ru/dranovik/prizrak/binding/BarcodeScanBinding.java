/*
 * Holds the barcode scanner screen's root LinearLayout, camera preview and graphic overlay, and
 * hands them to the base binding. There are no bound variables, so a rebind only clears the dirty
 * state.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.barcode.ui.camera.CameraSourcePreview;
import ru.dranovik.prizrak.screens.barcode.ui.camera.GraphicOverlay;

public class BarcodeScanBinding extends BarcodeScannerBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: preview to 1 and graphicOverlay to 2, matching
     * the casts in the private constructor. The root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.graphicOverlay, 2);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports work before invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public BarcodeScanBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private BarcodeScanBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes zero observable slots because onFieldChange tracks no field.
        super(bindingComponent, view, 0
                , (GraphicOverlay) bindings[2]
                , (CameraSourcePreview) bindings[1]
                , (LinearLayout) bindings[0]);

        this.previewLayout.setTag(null);

        setRootTag(view);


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
            mDirtyFlags = 0x1L;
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
        // Accepts every id and returns true, though nothing is stored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
