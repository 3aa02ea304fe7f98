/*
 * Binds the flash message viewer layout, whose only bound behaviour is a close button that calls
 * popBack on the host fragment. The fragment is stored, but no view reads it during binding; it is
 * looked up only when the click arrives, so executeBindings just attaches the listener after a
 * full invalidation.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.hrskrs.instadotlib.InstaDotView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFlashFragment;

public class MessageViewFlashBindingImpl extends MessageViewFlashBinding implements ClickListener.ClickCallback {
    
    // Include layouts
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    // Views with Ids
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The view pager and indicator have ids but no bindings; they take slots 2 and 3 of the
        // four mapped objects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.pager_indicator, 3);
        
    }
    
    // Field Dirty Flags
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final FrameLayout container;
    
    @Nullable
    private final View.OnClickListener listener; //pop back via the close button
    
    /**
     * Instantiates a new Message flash binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public MessageViewFlashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private MessageViewFlashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // A field count of 0 means nothing is observed here, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0,
                (ImageButton) objs[1],
                (InstaDotView) objs[3],
                (ViewPager) objs[2]);

        // closeButton comes from slot 1 through the superclass; clearing its tag and the
        // container's tag removes the binding tags left by inflation.
        this.closeButton.setTag(null);

        this.container = (FrameLayout) objs[0];
        this.container.setTag(null);
        this.setRootTag(root);
        // listeners
        this.listener = new ClickListener(this, 1);
        // The first pass then attaches the close listener.
        invalidateAll();
    }
    
    /**
     * Has pending bindings boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 drives executeBindings, so a full invalidation serves just to attach
            // the close listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    /**
     * Set variable boolean.
     *
     * @param variableId the variable id
     * @param variable the variable
     * @return the boolean
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 127 returns false and leaves the variable unset.
        if (127 == variableId) {
            this.setFragment((MessageViewFlashFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Sets fragment.
     *
     * @param value the value
     */
    @Override
    public void setFragment(@Nullable MessageViewFlashFragment value) {
        this.fragment = value;
        synchronized (this) {
            // Bit 0x1 matches no mask in executeBindings; the rebind it triggers does no view
            // work, because the fragment is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    
    @Override
    public final void onItemClicked(int flag, View view) {
        // fragment.popBack
    
        final BaseFragment fragment = this.fragment;
        //(fragment) != null
        final boolean fragmentNonNull = fragment != null;
        // If no fragment is set, the click is dropped.
        if (fragmentNonNull) {
            fragment.popBack();
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an invalidation made during
            // binding is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // (dirtyFlags & 0x2L) != 0
        final boolean invalidate = (dirtyFlags & 0x2L) != 0;
        if (invalidate) {
            this.closeButton.setOnClickListener(this.listener);
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
