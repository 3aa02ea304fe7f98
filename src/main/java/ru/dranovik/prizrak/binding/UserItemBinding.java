/*
 * Binds one user row. setCallback stores a UserClickListener and marks bit 0x1; setDevice stores a
 * UserOfDevice and marks 0x2; invalidateAll sets the full bit 0x4. executeBindings makes the root
 * clickable only while a callback is present and writes the name and access text through
 * UserTextBinder. A click on the root comes back through onItemClicked, which passes the current
 * user to the callback.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.prizrak.screens.main.view.users.UserClickListener;
import ru.dranovik.prizrak.screens.main.view.users.UserTextBinder;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;

public class UserItemBinding extends ItemUserBinding implements ClickListener.ClickCallback {
    private static final IncludedLayouts includes=null;
    private static final SparseIntArray sparseViews=null;
    // Bits of pending changes, handled by executeBindings()
    private long dirtyFlags = -1;

    private final FrameLayout root;

    private final TextView nameText;

    private final TextView statusText;

    private final View.OnClickListener clickListener;

    public UserItemBinding(DataBindingComponent bindingComponent,
                           View root) {
        // Three slots: the root and the two text views. sparseViews is null because none of them
        // is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseViews));
    }
    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root , 0
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        // A single source id is used, so onItemClicked ignores sourceId.
        clickListener = new ClickListener(this,1);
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
            // 0x4 is the full-refresh bit, included in both masks 0x5 and 0x6.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 25 or 36 returns false, meaning the variable is not part of this
        // layout.
        switch(variableId) {
            case 25 :
                setCallback((UserClickListener) variable);
                return true;
            case 36 :
                setDevice((UserOfDevice) variable);
                return true;
        }
        return false;
    }
    public void setCallback(  UserClickListener viewModel) {
        this.viewModel=viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setDevice(  UserOfDevice device) {
        this.userOfDevice=device;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void onItemClicked(int sourceId, View view) {
        final UserClickListener viewModel=this.viewModel;
        final UserOfDevice userOfDevice=this.userOfDevice;
        // Without a callback the click is ignored; the user passed may be null.
        if (viewModel!= null ) {
            viewModel.onUserSelected(userOfDevice);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so setter calls made during binding are
        // kept for the next pass.
        long dirtyFlags=0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final UserClickListener viewModel=this.viewModel;

        final UserOfDevice userOfDevice=this.userOfDevice;

        boolean viewModelNotNull=false;

        // 0x5 covers the callback bit 0x1 and the full bit 0x4. After setCallback(null), flags are
        // 0x1, viewModelNotNull is false and the root becomes non-clickable.
        if ((dirtyFlags & 0x5L) != 0) {
            viewModelNotNull = (viewModel) != (null);

            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // ViewBindingAdapter.setOnClick sets both the listener and the view's clickable state from
        // the third argument.
        if ((dirtyFlags & 0x5L) != 0) {
            // Clickable only while a callback is set
            ViewBindingAdapter.setOnClick(this.root, clickListener, viewModelNotNull);
        }
        // 0x6 covers the user bit 0x2 and the full bit 0x4, so a new user updates both text views
        // but leaves the click setup alone.
        if ((dirtyFlags & 0x6L) != 0) {


            UserTextBinder.setUserName(this.nameText, userOfDevice);


            UserTextBinder.setAccessInfo(this.statusText, userOfDevice);
        }
    }
}
