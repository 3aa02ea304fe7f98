/*
 * Binds a layout whose single FrameLayout root is mapped, and accepts an EventRow under variable
 * id 36. setViewModel only stores the row. onFieldChange marks bit 0x1 when local field 0 reports
 * field 0. executeBindings clears the flags without touching any view, so the row never reaches
 * the layout through this binding.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.events.list.items.EventRow;

public class FrameBinding extends ContentBinding {
    private static final IncludedLayouts includes=null;
    private static final SparseIntArray sparseViews=null;
    // Bits of pending changes, handled by executeBindings()
    private long dirtyFlags = -1;

    private final FrameLayout root;

    public FrameBinding(DataBindingComponent bindingComponent,
                        View root) {
        // The array has one slot, the root; sparseViews is null because no view is looked up by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sparseViews));
    }
    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot, which onFieldChange handles as local field 0.
        super(bindingComponent, root , 1
        );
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
            // 2 is the full-refresh bit; 0x1 is the view-model change bit set in
            // onChangeViewModel.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 36 :
                // The cast means a variable of another type under id 36 throws ClassCastException.
                setViewModel((EventRow) variable);
                return true;
        }
        return false;
    }
    public void setViewModel(  EventRow viewModel) {
        // Stores the row without setting a flag or requesting a rebind.
        this.viewModel=viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EventRow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EventRow viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change of the whole object; returning true reports the
            // change as relevant to this binding.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are only reset, so hasPendingBindings reports false after one pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
