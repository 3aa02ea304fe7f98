/*
 * Binds the PIN-entry screen. It finds the root FrameLayout and seven views by id and hands them
 * to PinLockBinding. It has no variables and no observed fields, so each binding pass only clears
 * the dirty flag.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class PasswordScreenBinding extends PinLockBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 are views found by id, and slot 0 is the root. These numbers must match the
     * indices the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.passwordError, 1);
        sViewsWithIds.put(R.id.passwordNotice, 2);
        sViewsWithIds.put(R.id.passwordDots, 3);
        sViewsWithIds.put(R.id.passwordKeypad, 4);
        sViewsWithIds.put(R.id.fingerprint, 5);
        sViewsWithIds.put(R.id.enterPin, 6);
        sViewsWithIds.put(R.id.progressDialog, 7);
    }

    // views
    private final FrameLayout rootLayout;
    /**
     * Only bit 1 is ever used, and it is set by invalidateAll().
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills an 8-slot array: the root plus the seven ids above.
     */
    public PasswordScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nothing is registered, so this reports false and schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object objectField, int fieldChangeId) {
        return false;
    }

    /**
     * Reports every id as set, and the value is not stored anywhere.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Clearing the flag is the whole pass. After the first call, hasPendingBindings() returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Passes 0 observable slots and casts each slot to its view type: 6 enterPin, 5 fingerprint, 3
     * dots, 1 error, 4 keypad, 2 notice, 7 progress dialog.
     */
    private PasswordScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[6], (FrameLayout) bindings[5], (IndicatorDots) bindings[3], (TextView) bindings[1], (PinLockView) bindings[4], (TextView) bindings[2], (CommandProgressDialog) bindings[7]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass, so hasPendingBindings() stays true until executeBindings()
        // runs.
        invalidateAll();
    }
}
