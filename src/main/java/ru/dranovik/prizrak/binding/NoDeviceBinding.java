/*
 * Binds the no-device screen's three buttons to a NoDeviceFragment. The constructor captures the
 * root and the buttons, creates three ClickListener callbacks with source ids 1 to 3 and calls
 * invalidateAll, so the first executeBindings attaches them. onItemClicked maps 1 to
 * onAddDeviceClick, 2 to onSkipClick and 3 to onRetryClick on the fragment set at click time.
 * While no fragment is set, clicks are ignored.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.NoDeviceFragment;

public class NoDeviceBinding extends NoDeviceFragmentBinding
    implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id, so all four slots come from the layout's tagged views.
     */
    private static final SparseIntArray viewsWithIds = null;
    // variables
    private long dirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;
    // listeners
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;

    public NoDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots are the root and the three buttons, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes,
            viewsWithIds));
    }

    private NoDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views; every captured view is kept in a private field here.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[3];
        this.thirdButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 1);
        mCallback10 = new ClickListener(this, 2);
        mCallback11 = new ClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings acts on; the first pass and each full refresh
            // attach all three listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((NoDeviceFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(NoDeviceFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 is never tested by executeBindings, because the listeners read mFragment at
            // click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                NoDeviceFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onAddDeviceClick();
                }
                break;
            }
            case 2: {
                NoDeviceFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onSkipClick();
                }
                break;
            }
            case 3: {
                NoDeviceFragment fragment3 = mFragment;
                if (fragment3 != null) {
                    fragment3.onRetryClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bits set by a concurrent setter for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if (((dirtyFlags & 0x2L) != 0)) {
            this.firstButton.setOnClickListener(mCallback9);
            this.secondButton.setOnClickListener(mCallback10);
            this.thirdButton.setOnClickListener(mCallback11);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a field change to act on.
        return false;
    }
}
