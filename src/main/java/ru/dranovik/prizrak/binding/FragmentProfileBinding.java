/*
 * Binds the profile screen's layout to a ProfileInfoViewModel and sends clicks to a
 * ProfileFragment, with the same dirty-bit scheme as the main screen binding. 0x1 marks a replaced
 * view model, 0x2 the fragment, 0x4 to 0x40 one view model property each, and 0x80 a full rebind.
 * executeBindings reads only the getters whose bits are set, then fills the three edit fields,
 * loads the avatar and sets the password layout's visibility. Eight ClickListener objects with ids
 * 1 to 8 call fragment methods through onItemClicked.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.profile.fragment.ProfileFragment;
import ru.dranovik.prizrak.screens.profile.info.ProfileInfoViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public class FragmentProfileBinding extends ProfileFragmentBinding implements ClickListener.ClickCallback {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Holds the title and divider views, which have ids but no binding expressions, in slots 14
     * and 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Built once in the constructor with ids 1 to 8, and attached only when bit 0x80 is set.
     */
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener nameClickListener;
    @Nullable
    private final View.OnClickListener phoneClickListener;
    @Nullable
    private final View.OnClickListener emailClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener photoClickListener;

    /**
     * Guarded by synchronized (this). The constructor's invalidateAll replaces this starting value
     * with 0x80.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    private final Button saveButton;
    @NonNull
    private final Button cancelButton;

    @NonNull
    private final FrameLayout passwordLayout;

    @NonNull
    private final FrameLayout cardFrame;
    @NonNull
    private final ImageView avatarView;

    @NonNull
    private final FixedTextInputEditText emailEdit;

    @NonNull
    private final View emailClickArea;

    @NonNull
    private final FixedTextInputEditText nameEdit;

    @NonNull
    private final View nameClickArea;

    @NonNull
    private final FixedTextInputEditText phoneEdit;

    @NonNull
    private final View phoneClickArea;

    //====================================================

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.devider, 15);
    }

    //====================================================

    public FragmentProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Sixteen slots: indices 0 to 13 hold the views this binding touches, and 14 and 15 come
        // from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, includes, sViewsWithIds));
    }

    // Maps a changed view model property id to its dirty flag bit.
    private boolean markDirtyField(ProfileInfoViewModel viewModel, int fieldId) {
        // Id 0 marks a whole-object change and sets 0x1, which re-reads everything. The others map
        // one to one: 110 goes to the avatar (0x4), 147 to emailEdit (0x8), 156 to nameEdit
        // (0x10), 68 to phoneEdit (0x20) and 129 to the password layout's visibility (0x40). Other
        // ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true when only the fragment bit 0x2 is pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80. Every mask in executeBindings contains it, so the next pass sets all
            // views and attaches the listeners.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Only slot 0, the view model registered in setViewModel, is observed.
        switch (index) {
            case 0:
                return markDirtyField((ProfileInfoViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int sourceId, @Nullable Object object) {
        // 127 and 241 are the fragment and view model variable ids. Any other id returns false.
        if (127 == sourceId) {
            setFragment((ProfileFragment) object);
        } else if (241 == sourceId) {
            setViewModel((ProfileInfoViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable ProfileFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // 0x2 is outside 0xfd and every view mask, so this only makes the fragment available
            // to onItemClicked and changes no view.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProfileInfoViewModel viewModel) {
        // Moves observation to the new view model so that its property changes reach onFieldChange
        // with index 0. Passing null stops observation.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int fragmentId, View view) {

        // Id to view, as set in the constructor: 1 closeButton, 2 cardFrame, 3 emailClickArea, 4
        // nameClickArea, 5 phoneClickArea, 6 saveButton, 7 cancelButton, 8 nameText. While no
        // fragment is set, a click is ignored.
        switch (fragmentId) {
            case 1: {
                ProfileFragment fragment1 = this.fragment;
                boolean thisNull = fragment1 != null;
                if (thisNull) {
                    fragment1.goBack();
                }
                break;
            }
            case 2: {
                ProfileFragment fragment2 = this.fragment;
                boolean thisNull = fragment2 != null;
                if (thisNull) {
                    fragment2.setupCallbacks();
                }
                break;
            }
            case 3: {
                ProfileFragment fragment3 = this.fragment;
                boolean thisNull = fragment3 != null;
                if (thisNull) {
                    fragment3.openModifyLoginScreen();
                }
                break;
            }
            case 4: {
                ProfileFragment fragment4 = this.fragment;
                boolean thisNull = fragment4 != null;
                if (thisNull) {
                    fragment4.openSecurityScreen();
                }
                break;
            }
            case 5: {
                ProfileFragment fragment5 = this.fragment;
                boolean thisNull = fragment5 != null;
                if (thisNull) {
                    fragment5.openModifyPhoneScreen();
                }
                break;
            }
            case 6: {
                ProfileFragment fragment6 = this.fragment;
                boolean thisNull = fragment6 != null;
                if (thisNull) {
                    fragment6.openHelpScreen();
                }
                break;
            }
            case 7: {
                ProfileFragment fragment7 = this.fragment;
                boolean thisNull = fragment7 != null;
                if (thisNull) {
                    fragment7.confirmLogout();
                }
                break;
            }
            case 8: {
                ProfileFragment fragment8 = this.fragment;
                boolean thisNull = fragment8 != null;
                if (thisNull) {
                    fragment8.confirmRemoveProfile();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps any change that arrives during this
        // pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        //=== data binding initialization

        boolean passwordLayoutVisible = false;

        ProfileInfoViewModel viewModel = this.viewModel;

        String avatar;
        String phone;
        String email;
        String name;

        //=== update binding variables
        if ((dirtyFlags & 0xfdL) != 0L) {
            // The avatar value comes from getEmailText. For example, fieldId 110 sets 0x4, so only
            // this getter runs and only the 0x85 block loads the avatar.
            avatar = (dirtyFlags & 0x85L) != 0L && viewModel != null ? viewModel.getEmailText() : null;
            if ((dirtyFlags & 0xc1L) != 0L && viewModel != null) {
                passwordLayoutVisible = viewModel.isEditable();
            }
            phone = (dirtyFlags & 0xa1L) != 0L && viewModel != null ? viewModel.getPhoneText() : null;
            name = (dirtyFlags & 0x91L) != 0L && viewModel != null ? viewModel.getNameText() : null;
            // emailEdit is filled from getCityText, on bit 0x8.
            email = (dirtyFlags & 0x89L) != 0L && viewModel != null ? viewModel.getCityText() : null;
        } else {
            email = null;
            avatar = null;
            name = null;
            phone = null;
        }

        //=== setList view
        // 0x80 is set only by invalidateAll()
        if ((dirtyFlags & 0x80L) != 0L) {
            // nameText is the superclass view in slot 12 and gets the id 8 listener, which calls
            // confirmRemoveProfile.
            this.nameText.setOnClickListener(confirmClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.saveButton.setOnClickListener(saveClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.cardFrame.setOnClickListener(photoClickListener);
            this.emailClickArea.setOnClickListener(emailClickListener);
            this.nameClickArea.setOnClickListener(nameClickListener);
            this.phoneClickArea.setOnClickListener(phoneClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Runs on bit 0x40 (fieldId 129), using the result of isEditable.
            this.passwordLayout.setVisibility(BindingAdapters.visibility(passwordLayoutVisible));
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            // loadAvatar is static and receives null when the view model is absent.
            ProfileInfoViewModel.loadAvatar(this.avatarView, avatar);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEdit, email);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, name);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneEdit, phone);
        }
    }
    //====================================================

    private FragmentProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The 1 is the observable slot count. Slots 12, 15 and 14 go to the superclass, and 14 and
        // 15 come from sViewsWithIds.
        super(bindingComponent, view, 1
                , (TextView) bindings[12]
                , (View) bindings[15]
                , (TextView) bindings[14]
        );

        // Tags were needed only for mapBindings to find the views, so each is cleared once its
        // field is set.
        this.nameText.setTag(null);

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);

        this.saveButton = (Button) bindings[10];
        this.saveButton.setTag(null);

        this.cancelButton = (Button) bindings[11];
        this.cancelButton.setTag(null);

        this.passwordLayout = (FrameLayout) bindings[13];
        this.passwordLayout.setTag(null);

        this.cardFrame = (FrameLayout) bindings[2];
        this.cardFrame.setTag(null);

        this.avatarView = (ImageView) bindings[3];
        this.avatarView.setTag(null);

        this.emailEdit = (FixedTextInputEditText) bindings[4];
        this.emailEdit.setTag(null);

        this.emailClickArea = (View) bindings[5];
        this.emailClickArea.setTag(null);

        this.nameEdit = (FixedTextInputEditText) bindings[6];
        this.nameEdit.setTag(null);

        this.nameClickArea = (View) bindings[7];
        this.nameClickArea.setTag(null);

        this.phoneEdit = (FixedTextInputEditText) bindings[8];
        this.phoneEdit.setTag(null);

        this.phoneClickArea = (View) bindings[9];
        this.phoneClickArea.setTag(null);

        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(view);

        // These ids are the cases of onItemClicked, so changing an id here changes which fragment
        // method a view triggers.
        confirmClickListener = new ClickListener(this, 8);
        saveClickListener = new ClickListener(this, 6);
        cancelClickListener = new ClickListener(this, 7);
        nameClickListener = new ClickListener(this, 4);
        phoneClickListener = new ClickListener(this, 5);
        emailClickListener = new ClickListener(this, 3);
        closeClickListener = new ClickListener(this, 1);
        photoClickListener = new ClickListener(this, 2);

        // Schedules the first full pass, which sets every view and attaches all eight listeners.
        invalidateAll();
    }
}
