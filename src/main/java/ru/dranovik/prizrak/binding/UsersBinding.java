/*
 * Binds the users screen layout to a UserInfoViewModel and a UsersFragment. It loads an avatar
 * from the model's email, shows the user name and access description texts, and shows the empty
 * container when accessEnabled is true. Two observation slots are used: slot 1 watches the view
 * model and slot 0 watches the ObservableBoolean held in its accessEnabled field, each marking its
 * own bits in mDirtyFlags. executeBindings reads only the values whose bits are set and updates
 * the matching views. Back and add-user clicks go through ClickListener ids to the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.profile.info.ProfileInfoViewModel;
import ru.dranovik.prizrak.screens.useraccess.UserInfoViewModel;
import ru.dranovik.prizrak.screens.users.fragment.UsersFragment;

public class UsersBinding extends UsersFragmentBinding implements ClickListener.ClickCallback {

    /**
     * Click ids are 1 for the back icon (popBack) and 2 for the add button (openAddUserScreen).
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener addUserClickListener;
    /**
     * Bits: 0x1 accessEnabled value changed, 0x2 model replaced or all its properties changed, 0x4
     * fragment, 0x8 email, 0x10 user name, 0x20 access description, 0x40 full refresh. The
     * constructor's invalidateAll replaces the starting -1L with 0x40.
     */
    private long mDirtyFlags = -1L;

    public UsersBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 12 views with no includes. Toolbar, title, usersListTitle, usersList and emptyList
        // take slots 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.usersListTitle, 9);
        sViewsWithIds.put(R.id.usersList, 10);
        sViewsWithIds.put(R.id.emptyList, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backView;
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final android.widget.FrameLayout emptyContainer;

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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 127: fragment, 241: viewModel
        if (127 == variableId) {
            setFragment((UsersFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable UsersFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment bit 0x4 is outside the 0x7b read mask; the fragment is used only when a
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserInfoViewModel ViewModel) {
        // Slot 1 is the model. Slot 0 is reserved for its accessEnabled boolean, which
        // executeBindings registers.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int clickId, View view) {
        // Each case runs only when a fragment is bound at the time of the click.
        switch(clickId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                BaseFragment fragment = mFragment;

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
                UsersFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openAddUserScreen();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoViewModel viewModel = mViewModel;
        boolean viewModelAccessEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelAccessEnabled = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelAccessDescription = null;

        // 0x7b covers every bit except the fragment bit 0x4. Each inner test pairs one property
        // bit with 0x2 (model) and 0x40 (full refresh).
        if ((dirtyFlags & 0x7bL) != 0) {


            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            // Runs when the model changes, when the boolean flips (0x1), or on full refresh.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accessEnabled
                        viewModelAccessEnabled = viewModel.accessEnabled;
                    }
                    // Re-registers slot 0 on whatever boolean the model now holds, null included.
                    // A replaced model's old boolean then stops causing rebinds, and flipping the
                    // new one sets bit 0x1.
                    updateRegistration(0, viewModelAccessEnabled);


                    // With no model or no boolean, the empty container gets the false default.
                    if (viewModelAccessEnabled != null) {
                        // read viewModel.accessEnabled.get()
                        viewModelAccessEnabledGet = viewModelAccessEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAccessDescription()
                        viewModelAccessDescription = viewModel.getAccessDescription();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserName()
                        viewModelUserName = viewModel.getUserName();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.addButton.setOnClickListener(addUserClickListener);
            this.backView.setOnClickListener(backClickListener);
        }
        // The avatar reloads only when the email or the model changes; a user-name change (0x10)
        // leaves the image alone.
        if ((dirtyFlags & 0x4aL) != 0) {
            // api target 1

            ProfileInfoViewModel.loadAvatar(this.avatarView, viewModelEmail);
        }
        // The empty container follows accessEnabled.
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            this.emptyContainer.setVisibility(BindingAdapters.visibility(viewModelAccessEnabledGet));
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelUserName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelAccessDescription);
        }
    }

    private UsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the observation slots: 0 for accessEnabled and 1 for the model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.addButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (android.widget.ImageView) bindings[1];
        this.backView.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.emptyContainer = (android.widget.FrameLayout) bindings[6];
        this.emptyContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickListener(this, 1);
        addUserClickListener = new ClickListener(this, 2);
        // Runs last, once views and listeners exist, so the first pass (bit 0x40) can wire and
        // fill everything.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 notifications come from the accessEnabled boolean, and slot 1 notifications come
        // from the model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccessEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((UserInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the boolean arrives with fieldId 0 and sets 0x1, so the next pass re-reads it
     * and updates only the empty container.
     */
    private boolean onChangeViewModelAccessEnabled(androidx.databinding.ObservableBoolean ViewModelAccessEnabled, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps model property ids to bits (150 email, 151 user name, 152 access description, 0 all
     * properties) and returns true so a rebind follows. Unknown ids return false.
     */
    private boolean onChangeViewModel(UserInfoViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // email
            case 150: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // user name
            case 151: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // access description
            case 152: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

}
