/*
 * Binds a calendar dialog layout that has no variables and no expressions. It only locates the
 * views and passes them to the superclass. The dirty-flag cycle still runs, but executeBindings
 * has nothing to update, so each pass just clears the flags.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalendarBinding extends CalendarDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five views have ids but no binding expressions, so listing them here gives them
        // slots 1 to 5 in the array that mapBindings fills; slot 0 holds the FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.week, 1);
        sViewsWithIds.put(ru.dranovik.black.R.id.yesterday, 2);
        sViewsWithIds.put(ru.dranovik.black.R.id.today, 3);
        sViewsWithIds.put(ru.dranovik.black.R.id.calendar, 4);
        sViewsWithIds.put(ru.dranovik.black.R.id.apply, 5);
    }

    public CalendarBinding(DataBindingComponent bindingComponent, View root) {
        // 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass constructor's parameter order, not in slot order:
        // button 5, calendar picker 4, frame 0, then radio buttons 3, 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.squareup.timessquare.CalendarPickerView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            );
        // Only the panel's tag is cleared here; the five id-only views are not touched.
        this.datePanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no expressions, the single bit 0x1 is all a full pass needs to mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
