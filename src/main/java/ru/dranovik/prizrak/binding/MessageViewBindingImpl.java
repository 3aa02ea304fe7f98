/*
 * Binds a message detail screen: two clickable views whose taps go to the bound
 * MessageViewFragment, one popping back and one calling handleAction. The fragment is the only
 * variable. Setting it marks a dirty bit, but executeBindings acts only on the full-rebind bit,
 * where it attaches both click listeners. The handlers look up the fragment when a click happens,
 * so a fragment set after the first bind is still used.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFragment;

public class MessageViewBindingImpl extends MessageViewBinding implements ClickListener.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This maps view ids to slots 3–6 of the bindings array; slots 0–2 hold the root, imageView2
     * and the button.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.text, 6);
    }

    /**
     * Bit 1 is the fragment and bit 2 a full rebind; -1 leaves everything pending until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRoot;
    private final ImageView imageView2;

    public MessageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 through 6, matching the highest index in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            // Only bit 2 is tested in executeBindings, so this is the call that leads to the
            // listeners being attached.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 127 returns false.
        switch(variableId) {
            case 127 :
                setFragment((MessageViewFragment) variable);
                break;
            default :
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    public void setFragment(MessageViewFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // No mask in executeBindings tests bit 1; setting the fragment needs no view update
            // because the handlers read it when clicked.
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
        // This runs on full rebinds only: the button gets the id-2 listener and imageView2 gets
        // the id-1 listener.
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.imageView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // sourceId matches the number each ClickListener was built with: 1 pops back and 2 runs
        // handleAction; a tap before a fragment is set does nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                BaseFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.popBack();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                MessageViewFragment fragment = this.fragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.handleAction();
                }
                break;
            }
        }
    }

    private MessageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, so onFieldChange reports no change for any id.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[3]
            );
        this.button.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.imageView2 = (ImageView) bindings[1];
        this.imageView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // The listeners have to exist before this call, because the bind it schedules attaches
        // them to the views.
        invalidateAll();
    }

}
