/*
 * Binds the confirm-code layout to a ConfirmCodeFragment and routes two taps to it. The
 * constructor casts the mapped views into fields, creates two ClickListeners and calls
 * invalidateAll, which schedules a pass of executeBindings. That pass attaches the listeners only
 * when the full-invalidation bit 0x2 is set. setFragment marks bit 0x1, which executeBindings
 * never tests, so a new fragment changes no view. onItemClicked reads the fragment field at click
 * time and does nothing while it is null.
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

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragment;
import ru.dranovik.prizrak.views.CountDownTextView;

public class ConfirmCodeBindingImpl extends ConfirmCodeBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots of the bindings array that the private constructor casts; slots 0, 1
	 * and 2 hold the root, resendTimer and resendView, which need no id entry here.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.notice, 3);
        sViewsWithIds.put(ru.dranovik.black.R.id.emailOrPhone, 4);
        sViewsWithIds.put(ru.dranovik.black.R.id.error, 5);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 6);
        sViewsWithIds.put(ru.dranovik.black.R.id.dots, 7);
        sViewsWithIds.put(ru.dranovik.black.R.id.keyboard, 8);
        sViewsWithIds.put(ru.dranovik.black.R.id.requestInProgress, 9);
    }
    private final FrameLayout rootLayout;
    private final TextView resendView;
    private final View.OnClickListener resendListener;
    private final View.OnClickListener confirmListener;

    public ConfirmCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 10 slots, indices 0 to 9, which match the casts in the private
        // constructor.
        this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConfirmCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the count of observed local fields, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            ,(IndicatorDots) bindings[7]
            ,(TextView) bindings[4]
            ,(TextView) bindings[5]
            ,(PinLockView) bindings[8]
            ,(TextView) bindings[3]
            ,(CountDownTextView) bindings[1]
            ,(FrameLayout) bindings[9]
            ,(TextView) bindings[6]
            );
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.resendView = ((TextView) bindings[2]);
        this.resendView.setTag(null);
        this.resendTimer.setTag(null);
        setRootTag(root);
        // listeners
        this.resendListener = new ClickListener(this, 2);
        this.confirmListener = new ClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment, not OR, so a pending 0x1 is dropped; only 0x2 matters to
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 127 is the fragment variable id; any other id returns false so the caller knows the
        // variable was not taken.
        if (127 == variableId) {
            setFragment((ConfirmCodeFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable ConfirmCodeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public final void onItemClicked(int id, android.view.View view) {
        switch(id) {
            case 1: {
                ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragment modelView = fragment;
                boolean modelViewJavaLangObjectNull = false;

                // The click may arrive before setFragment or after a null was set; then the tap is
                // ignored.
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                    modelView.onResendClick(view);
                }
                break;
            }
            case 2: {
                ru.dranovik.prizrak.screens.lk.login_register.fragment.ConfirmCodeFragment modelView = fragment;
                boolean modelViewJavaLangObjectNull = false;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {


                    modelView.onInterruptRequested();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a change arriving during the pass marks a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.resendView.setOnClickListener(this.resendListener);
            this.resendTimer.setOnClickListener(this.confirmListener);
        }
    }
}
