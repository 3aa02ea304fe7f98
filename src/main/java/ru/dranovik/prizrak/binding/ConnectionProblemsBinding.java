/*
 * Binds the connection-problems layout for the Android data binding library: a fragment supplied
 * through setFragment or setVariable is kept, and the support icon gets one click listener that
 * routes taps into onItemClicked, which pops the fragment off the back stack. A bit mask of dirty
 * flags, guarded by synchronizing on this object, records what changed. Setters and invalidateAll
 * set bits and request a rebind, and executeBindings takes and clears the mask. The constructor
 * must finish wiring the views and the listener before its closing invalidateAll, since the first
 * binding pass reads mCallback.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectionProblemsInfoFragment;

public class ConnectionProblemsBinding extends ConnectionProblemsInfoBinding implements ClickListener.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array from mapBindings; slots 0 and 1 hold the tagged root
     * and support icon, so the id-only views start at slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.supportBlock, 4);
    }

    /**
     * Bit 1 marks a new fragment and bit 2 a full invalidation; starting at -1 leaves every bit
     * set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRoot;
    private final ImageView supportIcon;

    public ConnectionProblemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 127 :
                setFragment((ConnectionProblemsInfoFragment) variable);
                break;
            default :
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    public void setFragment(ConnectionProblemsInfoFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation re-attaches the listener; a later setFragment sets bit 1 alone
        // and needs no rebind, because onItemClicked reads the fragment at the moment of the tap.
        if ((dirtyFlags & 2L) != 0) {
            this.supportIcon.setOnClickListener(mCallback);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback;
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        BaseFragment fragment = this.fragment;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.popBack();
        }
    }

    private ConnectionProblemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[2]
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.supportIcon = (ImageView) bindings[1];
        this.supportIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

}
