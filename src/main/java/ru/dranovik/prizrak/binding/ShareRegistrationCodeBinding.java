/*
 * Binds a registration-code sharing screen to its fragment: three views get click listeners that
 * forward to the fragment through onItemClicked. No data is observed, so the only dirty bits are
 * 0x1, set when the fragment changes, and 0x2, set by invalidateAll. executeBindings acts only on
 * 0x2, where it attaches the listeners. The fragment is read at click time, so replacing it takes
 * effect without a rebind.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class ShareRegistrationCodeBinding extends ShareRegistrationBinding implements ru.dranovik.prizrak.listeners.ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Fills slots 4 to 10 of the bindings array from these layout ids; slots 0 to 3 are found
     * through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 4);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 5);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 6);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 7);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 8);
        sViewsWithIds.put(ru.dranovik.black.R.id.layout, 9);
        sViewsWithIds.put(ru.dranovik.black.R.id.share, 10);
    }

    /**
     * Pending-change bits guarded by synchronized(this): 0x1 means the fragment was set and 0x2 a
     * full invalidation. The value is -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final android.widget.ImageView shareImage;

    @NonNull
    private final android.widget.LinearLayout shareButtonLayout;

    /**
     * Attached to codeText; source id 2 calls copyCode.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    /**
     * Attached to shareImage; source id 1 calls popBack.
     */
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Attached to shareButtonLayout; source id 3 calls shareCode.
     */
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;


    public ShareRegistrationCodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ShareRegistrationCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
        );
        // Clears the binding tags by which mapBindings located these views.
        this.codeText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareImage = (android.widget.ImageView) bindings[1];
        this.shareImage.setTag(null);
        this.shareButtonLayout = (android.widget.LinearLayout) bindings[3];
        this.shareButtonLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 2);
        this.secondClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        this.thirdClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 3);
        // The first full bind attaches all three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 127, the fragment, is accepted; any other id returns false.
        if (127 == variableId) {
            setFragment((ru.dranovik.prizrak.screens.users.fragment.ShareRegistrationCodeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ru.dranovik.prizrak.screens.users.fragment.ShareRegistrationCodeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x1 matches no mask in executeBindings, so this rebind changes no views. It only
            // updates the fragment that the click handlers read.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                BaseFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.popBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                ru.dranovik.prizrak.screens.users.fragment.ShareRegistrationCodeFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.copyCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                ru.dranovik.prizrak.screens.users.fragment.ShareRegistrationCodeFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.shareCode();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Take and clear the flags under the lock, so bits set during the bind start another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation, at construction or on a later
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.codeText.setOnClickListener(firstClickListener);
            this.shareImage.setOnClickListener(secondClickListener);
            this.shareButtonLayout.setOnClickListener(thirdClickListener);
        }
    }
}
