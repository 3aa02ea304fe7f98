/*
 * Binds the app-password settings screen to a SecurityToggles view model and an
 * AppPasswordSettingsFragment. Setters and view-model property callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then reads only the view-model values whose bits are set
 * and pushes them into the two checkboxes, the two included navigation rows, the two hint texts
 * and the frames. User actions come back two ways: click and checked listeners carry a source id
 * to onItemClicked or onItemChecked, which call the fragment, while inverse listeners write each
 * checkbox's state into the view model. Fragment and view model may be null; reads then fall back
 * to false, null or 0.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.CheckedListener;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settings_app.settings_app.security.items.SecurityToggles;
import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.AppPasswordSettingsFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public class AppPasswordSettingsBindingImpl extends AppPasswordSettingsBinding implements ClickListener.ClickCallback, CheckedListener.CheckedCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ImageView iconImage;
    private final FrameLayout firstItemFrame;
    private final ViewModelBinding firstInclude;
    private final FrameLayout secondItemFrame;
    private final ViewModelBinding secondInclude;
    private final View.OnClickListener callback5;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback1;
    private final CompoundButton.OnCheckedChangeListener checkedCallback4;
    private final View.OnClickListener callback2;
    /**
     * Writes the checkBoxEnabled state into the view model's setEnabled; it does nothing while no
     * view model is set.
     */
    private InverseBindingListener passwordCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = checkBoxEnabled.isChecked();
            SecurityToggles viewModel = mViewModel;
            boolean hasViewModel = viewModel != null? true: false;
            if (hasViewModel) {
                viewModel.setEnabled(isChecked);
            }
        }
    };
    /**
     * Writes the checkBoxConfirm state into setPasswordEnabled; the matching read is
     * isPasswordEnabled under mask 145 in executeBindings.
     */
    private InverseBindingListener recoveryCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = checkBoxConfirm.isChecked();
            SecurityToggles viewModel = mViewModel;
            boolean hasViewModel = viewModel != null? true: false;
            if (hasViewModel) {
                viewModel.setPasswordEnabled(isChecked);
            }
        }
    };
    // Pending binding updates; 128 forces a full rebind.
    private long mDirtyFlags = -1L;

    static {
        // The bindings array has 15 slots, 0 to 14. Views 3 and 5 host included
        // item_nav_to_fragment_include layouts whose bindings go to slots 8 and 9. The ids below
        // put views that need no binding expression in slots 10 to 14.
        ViewDataBinding.IncludedLayouts includes = new IncludedLayouts(15);
        sIncludes = includes;
        sIncludes.setIncludes(3, new String[]{"item_nav_to_fragment_include"}, new int[]{8}, new int[]{R.layout.item_nav_to_fragment_include});
        sIncludes.setIncludes(5, new String[]{"item_nav_to_fragment_include"}, new int[]{9}, new int[]{R.layout.item_nav_to_fragment_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.guideline3, 14);
    }

    public AppPasswordSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the 15 slots that the private constructor then
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AppPasswordSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only the view model is observed, as local
        // field 0.
        super(bindingComponent, root, 1, (Guideline) bindings[12], (Guideline) bindings[13], (Guideline) bindings[14], (TextView) bindings[6], (TextView) bindings[7], (CheckBox) bindings[2], (CheckBox) bindings[4], (TextView) bindings[11], (FrameLayout) bindings[10]);
        // Clears the tags that mapBindings used to locate these views.
        this.title.setTag(null);
        this.description.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.firstItemFrame = (FrameLayout) bindings[3];
        this.firstItemFrame.setTag(null);
        this.firstInclude = (ViewModelBinding) bindings[8];
        // Registering each included binding ties it to this binding's lifecycle owner.
        this.setContainedBinding(this.firstInclude);
        this.secondItemFrame = (FrameLayout) bindings[5];
        this.secondItemFrame.setTag(null);
        this.secondInclude = (ViewModelBinding) bindings[9];
        this.setContainedBinding(this.secondInclude);
        this.checkBoxEnabled.setTag(null);
        this.checkBoxConfirm.setTag(null);
        this.setRootTag(root);
        // Each listener carries a source id: 1 the icon, 2 a click on checkBoxEnabled, 3 the first
        // row frame, 4 checkBoxConfirm's checked change, 5 the second row frame.
        this.callback5 = new ClickListener(this, 5);
        this.callback3 = new ClickListener(this, 3);
        this.callback1 = new ClickListener(this, 1);
        this.checkedCallback4 = new CheckedListener(this, 4);
        this.callback2 = new ClickListener(this, 2);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings sets the
        // listeners and reads every view-model value.
        this.invalidateAll();
    }

    /**
     * Maps a view-model property id to a dirty bit: 0 (all properties) to 1, 12 to 4, 13 to 8, 8
     * to 16, 11 to 32, 9 to 64. The masks in executeBindings pair bit 4 with isEnabled, 8 with
     * getAlpha, 16 with isPasswordEnabled, 32 with isSmsEnabled and 64 with isFingerprintEnabled.
     * Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(SecurityToggles securityToggles, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            if (i == 12) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            } else {
                if (i == 13) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                } else {
                    if (i == 8) {
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                        }
                        return true;
                    } else {
                        if (i == 11) {
                            synchronized (this) {
                                this.mDirtyFlags |= 32;
                            }
                            return true;
                        } else {
                            if (i == 9) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 64;
                                }
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pending while any own bit is set, or while either included row still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.firstInclude.hasPendingBindings()) {
            return true;
        } else {
            return this.secondInclude.hasPendingBindings();
        }
    }

    /**
     * Assigns rather than ORs, so bit 128 alone stands for everything; every mask in
     * executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        this.firstInclude.invalidateAll();
        this.secondInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((SecurityToggles) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (127 == variableId) {
            this.setFragment((AppPasswordSettingsFragment) variable);
        } else {
            if (241 != variableId) {
                return false;
            }

            this.setViewModel((SecurityToggles) variable);
        }

        return true;
    }

    @Override
    public void setFragment(AppPasswordSettingsFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SecurityToggles viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        AppPasswordSettingsFragment fragment;
        BaseFragment baseFragment;
        switch (sourceId) {
            case 1:
                baseFragment = mFragment;
                if (baseFragment != null ? true : false) {
                    baseFragment.popBack();
                }
                break;
            case 2:
                fragment = mFragment;
                if (fragment != null ? true : false) {
                    fragment.onPasswordSwitchChanged();
                }
                break;
            case 3:
                fragment = mFragment;
                if (fragment != null ? true : false) {
                    fragment.openPasswordSetup();
                }
                break;
            case 5:
                fragment = mFragment;
                if (fragment != null ? true : false) {
                    fragment.openSystemSettings();
                }
        }

    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton button, boolean checked) {
        AppPasswordSettingsFragment fragment = mFragment;
        boolean hasFragment = fragment != null ? true : false;
        if (hasFragment) {
            fragment.onPasswordToggled(checked);
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SecurityToggles viewModel = this.mViewModel;
        boolean recoveryVisible;
        boolean passwordEnabled;
        boolean passwordProtected;
        SettingsItem secondItem;
        boolean recoveryChecked;
        SettingsItem firstItem;
        float firstItemAlpha;
        // Mask 253 is every bit but the fragment's. When only bit 2 is set, all values keep these
        // defaults and no view below is updated.
        if ((dirtyFlags & 253L) != 0L) {
            // The two row models are rebuilt only when the view model is replaced or on a full
            // rebind, not when a single property changes.
            if ((dirtyFlags & 129L) != 0L && viewModel != null) {
                firstItem = viewModel.createPasswordChangeItem();
                secondItem = viewModel.createFingerprintItem();
            } else {
                firstItem = null;
                secondItem = null;
            }

            if ((dirtyFlags & 145L) != 0L && viewModel != null) {
                recoveryChecked = viewModel.isPasswordEnabled();
            } else {
                recoveryChecked = false;
            }

            // recoveryVisible is read whenever a value that depends on it is dirty. Bits 2048 and
            // 8192 are set only when recovery is visible. They mark that the second or the first
            // hint needs its deeper read; a hidden recovery hides both hints anyway.
            if ((dirtyFlags & 229L) != 0L) {
                if (viewModel != null) {
                    recoveryVisible = viewModel.isFingerprintEnabled();
                } else {
                    recoveryVisible = false;
                }

                if ((dirtyFlags & 197L) != 0L) {
                    if (recoveryVisible) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                if ((dirtyFlags & 225L) != 0L) {
                    if (recoveryVisible) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
            } else {
                recoveryVisible = false;
            }

            if ((dirtyFlags & 133L) != 0L && viewModel != null) {
                passwordEnabled = viewModel.isEnabled();
            } else {
                passwordEnabled = false;
            }

            firstItemAlpha = (dirtyFlags & 137L) != 0L && viewModel != null ? viewModel.getAlpha() : 0.0F;

            // Bit 512 marks isSmsEnabled as true, so passwordChecked must be read to decide
            // recoveryEnabled. Bit 256 marks the false branch, which needs no further read.
            long protectedFlags = dirtyFlags & 165L;
            if (protectedFlags != 0L) {
                if (viewModel != null) {
                    passwordProtected = viewModel.isSmsEnabled();
                } else {
                    passwordProtected = false;
                }

                if (protectedFlags != 0L) {
                    if (passwordProtected) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
            } else {
                passwordProtected = false;
            }
        } else {
            secondItem = null;
            firstItemAlpha = 0.0F;
            recoveryVisible = false;
            passwordEnabled = false;
            passwordProtected = false;
            recoveryChecked = false;
            firstItem = null;
        }

        // The second hint, description, shows only while recovery is visible and the password is
        // off. For example, isFingerprintEnabled true and isEnabled false set bit 2048 and give
        // showSecondHint true.
        boolean showSecondHint;
        if ((dirtyFlags & 2048L) != 0L) {
            if (viewModel != null) {
                passwordEnabled = viewModel.isEnabled();
            }

            showSecondHint = !passwordEnabled;
        } else {
            showSecondHint = false;
        }

        // The first hint, title, shows only while recovery is visible and SMS is off. The 512/256
        // choice is repeated for the value read here.
        boolean showFirstHint;
        if ((dirtyFlags & 8192L) != 0L) {
            if (viewModel != null) {
                passwordProtected = viewModel.isSmsEnabled();
            }

            if ((dirtyFlags & 165L) != 0L) {
                if (passwordProtected) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            showFirstHint = !passwordProtected;
        } else {
            showFirstHint = false;
        }

        long secondHintFlags = dirtyFlags & 197L;
        // Forces both hints off when recovery is hidden, whatever the deeper reads gave.
        if (secondHintFlags == 0L || !recoveryVisible) {
            showSecondHint = false;
        }

        long firstHintFlags = dirtyFlags & 225L;
        if (firstHintFlags == 0L || !recoveryVisible) {
            showFirstHint = false;
        }

        // Wherever passwordChecked is used it equals isEnabled(). Under mask 133 that
        // value was read above. Under mask 165 alone, bit 512 triggers a re-read when the password
        // is protected, and an unprotected state disables recovery anyway.
        boolean passwordChecked = (dirtyFlags & 512L) != 0L && viewModel != null ? viewModel.isEnabled() : passwordEnabled;
        long recoveryEnabledFlags = dirtyFlags & 165L;
        // True only when SMS is on and the password checkbox is on. For example, isSmsEnabled true
        // and isEnabled false set bit 512 and give passwordChecked false, so checkBoxConfirm is
        // disabled. With isSmsEnabled false it is disabled whatever isEnabled is.
        boolean recoveryEnabled = recoveryEnabledFlags != 0L ? passwordProtected ? passwordChecked : false : false;

        if (firstHintFlags != 0L) {
            this.title.setVisibility(BindingAdapters.visibility(showFirstHint));
        }

        if (secondHintFlags != 0L) {
            this.description.setVisibility(BindingAdapters.visibility(showSecondHint));
        }

        // Listeners are set only on a full rebind. None depends on the view model, and each click
        // callback reads mFragment at click time.
        if ((dirtyFlags & 128L) != 0L) {
            this.iconImage.setOnClickListener(this.callback1);
            this.secondItemFrame.setOnClickListener(this.callback5);
            this.checkBoxEnabled.setOnClickListener(this.callback2);
            // checkBoxEnabled gets no checked-change callback, only the inverse listener; its
            // action goes through callback2 on click. checkBoxConfirm gets both the fragment
            // callback (source 4) and the inverse listener behind setPasswordEnabled.
            CompoundButtonBindingAdapter.setListeners(this.checkBoxEnabled, null, this.passwordCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxConfirm, this.checkedCallback4, this.recoveryCheckedListener);
        }

        // Alpha is applied only on build SDK 11 or later.
        if ((dirtyFlags & 137L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.firstItemFrame.setAlpha(firstItemAlpha);
        }

        if ((dirtyFlags & 133L) != 0L) {
            // The first row follows the password checkbox. With the password off, the frame is
            // disabled and not clickable, so openPasswordSetup cannot be reached from it.
            this.firstItemFrame.setEnabled(passwordChecked);
            ViewBindingAdapter.setOnClick(this.firstItemFrame, this.callback3, passwordChecked);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxEnabled, passwordChecked);
        }

        if ((dirtyFlags & 129L) != 0L) {
            // Without a view model, both included rows receive null models.
            this.firstInclude.setViewModel(firstItem);
            this.secondInclude.setViewModel(secondItem);
        }

        if ((dirtyFlags & 193L) != 0L) {
            // The second row and checkBoxConfirm both follow isFingerprintEnabled.
            this.secondItemFrame.setVisibility(BindingAdapters.visibility(recoveryVisible));
            this.checkBoxConfirm.setVisibility(BindingAdapters.visibility(recoveryVisible));
        }

        if ((dirtyFlags & 145L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxConfirm, recoveryChecked);
        }

        if (recoveryEnabledFlags != 0L) {
            this.checkBoxConfirm.setEnabled(recoveryEnabled);
        }

        // Runs the included bindings now, so the row models set above appear in this same pass.
        ViewDataBinding.executeBindingsOn(this.firstInclude);
        ViewDataBinding.executeBindingsOn(this.secondInclude);
    }
}
