/*
 * Binds the GSM code dialog to a GsmCodeFragment. The first binding pass attaches two click
 * callbacks. onItemClicked then forwards the submit button to submitCode and the title text to
 * showRemoveDialog on whatever fragment is set at click time. setFragment only stores the fragment
 * and marks a bit that executeBindings never tests, since no view depends on it.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment;

public class GsmCodeBinding extends GsmCodeFragmentBinding
    implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The dialog body, the code input and the progress frame sit in slots 3, 4 and 5; slots 0
        // to 2 are the root, the submit button and the title.
        viewsWithIds.put(R.id.main_dialog, 3);
        viewsWithIds.put(R.id.gsm_code, 4);
        viewsWithIds.put(R.id.progress, 5);
    }
    // variables
    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;

    public GsmCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes,
            viewsWithIds));
    }

    private GsmCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 4, 3 and 5 become the superclass's button, title, input, dialog and progress
        // fields; only the root stays private here.
        super(bindingComponent, root, 0, (Button) bindings[1],
            (TextView) bindings[2], (EditText) bindings[4],
            (LinearLayout) bindings[3], (FrameLayout) bindings[5]);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so the first pass and every full refresh
            // attach both listeners.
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
            setFragment((GsmCodeFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(GsmCodeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // The fragment is read once before the switch; with no fragment set, either click is
        // ignored.
        GsmCodeFragment fragment = mFragment;

        switch(sourceId) {
            case 2: {
                if (fragment != null) {
                    fragment.showRemoveDialog();
                }
                break;
            }
            case 1: {
                if (fragment != null) {
                    fragment.submitCode();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during binding is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if (((dirtyFlags & 0x2L) != 0)) {
            this.submitButton.setOnClickListener(mCallback7);
            this.titleText.setOnClickListener(mCallback8);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never triggers a rebind.
        return false;
    }
}
