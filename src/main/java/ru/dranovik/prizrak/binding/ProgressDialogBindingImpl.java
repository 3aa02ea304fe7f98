/*
 * Binding for a layout that holds only a FrameLayout root and a CommandProgressDialog; it has no
 * variables and observes nothing, so a rebind only clears the dirty flag.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class ProgressDialogBindingImpl extends ProgressDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // The dialog is found by id at slot 1; slot 0 is the root FrameLayout, giving the 2 views
        // passed to mapBindings.
        sViewsWithIds.put(R.id.progressDialog, 1);
    }

    public ProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private final FrameLayout progressRoot;

    private ProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, which matches onFieldChange handling none.
        super(bindingComponent, root, 0
                , (CommandProgressDialog) bindings[1]
        );
        this.progressRoot = (FrameLayout) bindings[0];
        this.progressRoot.setTag(null);
        setRootTag(root);
        // Leaves 0x1 set so the first pass runs; executeBindings then has nothing to copy into
        // views and only clears it.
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
