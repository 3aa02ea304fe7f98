/*
 * Concrete binding for a two-view layout that draws a HeaderItem into a label through
 * HeaderItem.bindHeaderText. setViewModel or setVariable stores the item, observes it, marks bit
 * 0x1 dirty and requests a rebind. executeBindings later clears the flags and redraws the label if
 * 0x1 or the full-refresh bit 0x2 is set. Change events from the observed item return through
 * onFieldChange and set the same bit.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.events.list.items.HeaderItem;

public class ItemBindingImpl extends BaseItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout container;
    private final TextView label;

    /**
     * Starts with every bit set so the binding reports pending work even before invalidateAll
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by updateRegistration(0, ...) for the HeaderItem.
        super(bindingComponent, root, 1
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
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
            // 0x2 lies inside the 0x3 mask checked in executeBindings, so a full invalidation
            // always rebinds the label.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HeaderItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HeaderItem ViewModel, int fieldId) {
        // field id 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (36 == variableId) {
            setViewModel((HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HeaderItem ViewModel) {
        // Moves the observer from the previous item to this one, so its change events reach
        // onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.item = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps any bit set by a concurrent setter for the next
        // pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeaderItem viewModel = item;

        if ((dirtyFlags & 0x3L) != 0) {
            HeaderItem.bindHeaderText(this.label, viewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
