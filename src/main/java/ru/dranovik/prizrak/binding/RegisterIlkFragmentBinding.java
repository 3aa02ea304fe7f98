/*
 * Binds the registration form, keeping three text fields and a checkbox in two-way sync with the
 * AuthViewModel's phone, password, confirmPassword and agreed fields. The error and hint state of
 * three TextInputLayouts follows other observables, and three clickable views route to the
 * fragment. Inverse listeners write user edits into the view model. The resulting notifications
 * set bits in mDirtyFlags through onFieldChange, and executeBindings then re-reads only the dirty
 * observables and updates the matching views. Each observable sits in one of twelve slots and is
 * re-registered whenever its own bit, the model bit 0x200 or the invalidation bit 0x4000 is
 * processed.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RegisterILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public class RegisterIlkFragmentBinding extends RegisterIlkBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title and devider ids to slots 12 and 13; slots 0 to 11 are found by their binding
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 12);
        sViewsWithIds.put(ru.dranovik.black.R.id.devider, 13);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Ids 1, 2 and 3 given to these listeners are the cases of onItemClicked. The first goes on
     * clearButton and calls goBack, the second on titleView for openLogin, the third on
     * registerButton for submitRegistration.
     */
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhone = viewModel.phone;

                boolean viewModelPhoneJavaLangObjectNull = false;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // phone is slot 7, whose handler sets 0x2080. executeBindings then pushes the
                    // text back into emailInput and recomputes form validity;
                    // TextViewBindingAdapter.setText leaves the field alone when the contents are
                    // unchanged, so this round trip does not loop.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Installed on termsCheckBox through CompoundButtonBindingAdapter.setListeners; writes the
     * checked state into viewModel.agreed, dropping it when the model or field is null.
     */
    private androidx.databinding.InverseBindingListener checkedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreed
            boolean callbackArg_0 = termsCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelAgreedEmailJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = mViewModel;
            // viewModel.agreed
            androidx.databinding.ObservableBoolean viewModelAgreed = null;

            viewModelAgreedEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAgreedEmailJavaLangObjectNull) {
                viewModelAgreed = viewModel.agreed;
                boolean viewModelAgreedJavaLangObjectNull = false;
                viewModelAgreedJavaLangObjectNull = (viewModelAgreed) != (null);
                if (viewModelAgreedJavaLangObjectNull) {
                    // agreed is slot 3, whose handler sets 0x2008: the checkbox state is
                    // re-applied and isFormValid is re-evaluated for registerButton.
                    viewModelAgreed.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies passwordInput's text into viewModel.password after each change, under the same null
     * rules as the other inverse listeners.
     */
    private androidx.databinding.InverseBindingListener passwordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            AuthViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // password is slot 10, whose handler sets 0x2400, so executeBindings re-reads
                    // password (mask 0x4600) and form validity (mask 0x6200).
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies confirmInput's text into viewModel.confirmPassword after each change.
     */
    private androidx.databinding.InverseBindingListener repeatPasswordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmInput);
            // localize variables for thread safety
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    // confirmPassword is slot 5, whose handler sets 0x2020, re-reading the field
                    // (mask 0x4220) and form validity.
                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit n below 0x1000 is 1 shifted left by slot n: 0x1 statusText, 0x2 loading, 0x4 busy, 0x8
     * agreed, 0x10 errorText, 0x20 confirmPassword, 0x40 done, 0x80 phone, 0x100 errorCode, 0x200
     * view model, 0x400 password, 0x800 sent. Then 0x1000 fragment, 0x2000 form validity, 0x4000
     * full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.ImageButton clearButton;
    private final com.google.android.material.textfield.TextInputLayout emailInputLayout;
    private final com.google.android.material.textfield.TextInputLayout passwordInputLayout;
    private final com.google.android.material.textfield.TextInputLayout repeatPasswordInputLayout;
    private final androidx.appcompat.widget.AppCompatCheckBox termsCheckBox;

    public RegisterIlkFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 view slots: 0 to 11 found by tag, 12 and 13 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RegisterIlkFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, equal to local field ids 0 to 11 in onFieldChange.
        // The superclass receives the views in slots 10, 13, 3, 11, 5, 7, 9 and 12, in that order.
        super(bindingComponent, root, 12
                , (Button) bindings[10], (android.view.View) bindings[13], (FixedTextInputEditText) bindings[3]
                , (FrameLayout) bindings[11], (FixedTextInputEditText) bindings[5], (FixedTextInputEditText) bindings[7]
                , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[12]);
        // Views held by the superclass have their binding tags cleared here too; slots 12 and 13,
        // found by id, are not touched.
        this.registerButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (android.widget.ImageButton) bindings[1];
        this.clearButton.setTag(null);
        this.emailInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.emailInputLayout.setTag(null);
        this.passwordInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.passwordInputLayout.setTag(null);
        this.repeatPasswordInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.repeatPasswordInputLayout.setTag(null);
        this.termsCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[8];
        this.termsCheckBox.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 1);
        secondClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 2);
        thirdClickListener = new ru.dranovik.prizrak.listeners.ClickListener(this, 3);
        // Sets 0x4000 so the first pass installs every watcher and listener and pushes every model
        // value into the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x4000 is part of every mask in executeBindings, so on its
            // own it refreshes all views.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 statusText, 1 loading, 2 busy, 3 agreed, 4
        // errorText, 5 confirmPassword, 6 done, 7 phone, 8 errorCode, 9 the view model, 10
        // password, 11 sent.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelEmailHint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelPasswordHint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelLoginText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelPasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModel((AuthViewModel) object, fieldId);
            case 10:
                return onChangeViewModelPhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelRepeatHint((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets a bit; other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailHint(androidx.databinding.ObservableBoolean ViewModelEmailHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets the agreed bit 0x8 plus 0x2000, so the checkbox and isFormValid are both
                // refreshed.
                mDirtyFlags |= 0x2008L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordText(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 5, confirmPassword: bit 0x20 plus 0x2000 for form validity.
                mDirtyFlags |= 0x2020L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordHint(androidx.databinding.ObservableBoolean ViewModelPasswordHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoginText(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 7, phone: bit 0x80 plus 0x2000 for form validity.
                mDirtyFlags |= 0x2080L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordError(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AuthViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x200 is in every observable mask of executeBindings, so a whole-model change
                // re-reads and re-registers all twelve slots.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 240) {
            // only the form validity has to be recomputed
            synchronized (this) {
                // 0x2000 passes only the outer 0x6fff test and the 0x6200 masks, so just
                // isFormValid and registerButton.setEnabled run.
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneText(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 10, password: bit 0x400 plus 0x2000 for form validity.
                mDirtyFlags |= 0x2400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRepeatHint(androidx.databinding.ObservableBoolean ViewModelRepeatHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 127 and 241 are the ids setFragment and setViewModel notify; any other id is refused
        // with false.
        if (127 == variableId) {
            setFragment((RegisterILKFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(RegisterILKFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // 0x1000 is in no mask of executeBindings, so setting the fragment changes no view;
            // onItemClicked reads the fragment at click time.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AuthViewModel ViewModel) {
        // Registers the model in slot 9 so its notifications reach onChangeViewModel, replacing
        // any earlier model in that slot; the 0x200 bit then moves all field registrations to the
        // new model.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // Each case reads the fragment once and does nothing if none is set; ids other than 1 to 3
        // are ignored.
        switch (id) {
            case 1: {
                RegisterILKFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                RegisterILKFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.openLogin();
                }
                break;
            }
            case 3: {
                RegisterILKFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.submitRegistration();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a notification arriving during the update sets its
        // bit again for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. When the model or a field is null, these defaults reach
        // the views: setText(null) empties a field and setError(null) clears an error.
        java.lang.String viewModelEmailErrorGetVie = null;
        boolean viewModelVisibleGet = false;
        boolean viewModelEmailHintGet = false;
        boolean viewModelEmailHintNot = false;
        boolean viewModelIsFormValid = false;
        boolean viewModelCheckedGetViewModelAgr = false;
        java.lang.String errorText = null;
        java.lang.String viewModelRepeatPassword = null;
        boolean viewModelPasswordHintGet = false;
        boolean viewModelPasswordHintNot = false;
        java.lang.String viewModelPhoneTextGetVie = null;
        java.lang.String viewModelPasswordError = null;
        java.lang.String viewModelPasswordTextGetView1 = null;
        boolean viewModelRepeatHintGet = false;
        boolean viewModelRepeatHintNot = false;

        AuthViewModel viewModel = mViewModel;

        // 0x6fff is every bit except 0x1000, so a pass caused only by setFragment skips all model
        // reads.
        if ((dirtyFlags & 0x6fffL) != 0) {


            // Each block tests its own bit together with 0x200 and 0x4000. For example,
            // setViewModel leaves 0x200, so every block runs and each slot is pointed at the new
            // model's field.
            if ((dirtyFlags & 0x4201L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.statusText;
                }
                // Re-points slot 0 at the current field; passing null when the model is null stops
                // observing it.
                updateRegistration(0, viewModelStatusText);


                if (viewModelStatusText != null) {
                    viewModelEmailErrorGetVie = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0x4202L) != 0) {
                androidx.databinding.ObservableBoolean viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.loading;
                }
                updateRegistration(1, viewModelVisible);


                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
            }
            if ((dirtyFlags & 0x4204L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEmailHint = null;
                if (viewModel != null) {
                    viewModelEmailHint = viewModel.busy;
                }
                updateRegistration(2, viewModelEmailHint);


                if (viewModelEmailHint != null) {
                    viewModelEmailHintGet = viewModelEmailHint.get();
                }

                // The hint is enabled exactly when busy is false: busy true gives errorEnabled
                // true and hintEnabled false.
                viewModelEmailHintNot = !viewModelEmailHintGet;
            }
            // isFormValid is a plain method, not an observable, so it is called again only when
            // 0x2000, 0x200 or 0x4000 is dirty. That is why the agreed, confirmPassword, phone and
            // password handlers also set 0x2000.
            if ((dirtyFlags & 0x6200L) != 0) {
                if (viewModel != null) {
                    viewModelIsFormValid = viewModel.isFormValid();
                }
            }
            if ((dirtyFlags & 0x4208L) != 0) {
                androidx.databinding.ObservableBoolean viewModelChecked = null;
                if (viewModel != null) {
                    viewModelChecked = viewModel.agreed;
                }
                updateRegistration(3, viewModelChecked);
                if (viewModelChecked != null) {
                    viewModelCheckedGetViewModelAgr = viewModelChecked.get();
                }
            }
            if ((dirtyFlags & 0x4210L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
                if (viewModel != null) {
                    viewModelEmailError = viewModel.errorText;
                }
                updateRegistration(4, viewModelEmailError);


                if (viewModelEmailError != null) {
                    errorText = viewModelEmailError.get();
                }
            }
            if ((dirtyFlags & 0x4220L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
                if (viewModel != null) {
                    viewModelConfirmPassword = viewModel.confirmPassword;
                }
                updateRegistration(5, viewModelConfirmPassword);


                if (viewModelConfirmPassword != null) {
                    viewModelRepeatPassword = viewModelConfirmPassword.get();
                }
            }
            if ((dirtyFlags & 0x4240L) != 0) {
                androidx.databinding.ObservableBoolean viewModelPasswordHint = null;
                if (viewModel != null) {
                    viewModelPasswordHint = viewModel.done;
                }
                updateRegistration(6, viewModelPasswordHint);


                if (viewModelPasswordHint != null) {
                    viewModelPasswordHintGet = viewModelPasswordHint.get();
                }

                // Same inversion for done: errorEnabled follows it, hintEnabled is its negation.
                viewModelPasswordHintNot = !viewModelPasswordHintGet;
            }
            if ((dirtyFlags & 0x4280L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(7, viewModelPhone);


                if (viewModelPhone != null) {
                    viewModelPhoneTextGetVie = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x4300L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelErrorCode = null;
                if (viewModel != null) {
                    viewModelErrorCode = viewModel.errorCode;
                }
                updateRegistration(8, viewModelErrorCode);


                if (viewModelErrorCode != null) {
                    viewModelPasswordError = viewModelErrorCode.get();
                }
            }
            if ((dirtyFlags & 0x4600L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(10, viewModelPassword);


                if (viewModelPassword != null) {
                    viewModelPasswordTextGetView1 = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x4a00L) != 0) {
                androidx.databinding.ObservableBoolean viewModelRepeatHint = null;
                if (viewModel != null) {
                    viewModelRepeatHint = viewModel.sent;
                }
                updateRegistration(11, viewModelRepeatHint);


                if (viewModelRepeatHint != null) {
                    viewModelRepeatHintGet = viewModelRepeatHint.get();
                }

                // Same inversion for sent on the repeat-password layout.
                viewModelRepeatHintNot = !viewModelRepeatHintGet;
            }
        }

        // Outside the outer block only for ordering; its values were computed above under the same
        // mask.
        if ((dirtyFlags & 0x6200L) != 0) {
            registerButton.setEnabled(viewModelIsFormValid);
        }

        // Only invalidateAll sets 0x4000, so watchers and click listeners are attached in the
        // constructor's pass and again after any later invalidateAll. setTextWatcher replaces the
        // watcher it installed before.
        if ((dirtyFlags & 0x4000L) != 0) {

            registerButton.setOnClickListener(thirdClickListener);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, loginTextAttrChanged);

            clearButton.setOnClickListener(firstClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(termsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(confirmInput, null, null, null, repeatPasswordTextAttrChanged);

            titleView.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x4280L) != 0) {
            // emailInput shows viewModel.phone, the same field loginTextAttrChanged writes to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(emailInput, viewModelPhoneTextGetVie);
        }
        if ((dirtyFlags & 0x4202L) != 0) {

            // passwordLayout's visibility follows loading through BindingAdapters.visibility.
            this.passwordLayout.setVisibility(BindingAdapters.visibility(viewModelVisibleGet));
        }

        if ((dirtyFlags & 0x4210L) != 0) {
            // emailInputLayout shows errorText.
            this.emailInputLayout.setError(errorText);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            this.emailInputLayout.setErrorEnabled(viewModelEmailHintGet);
            this.emailInputLayout.setHintEnabled(viewModelEmailHintNot);
        }
        if ((dirtyFlags & 0x4300L) != 0) {
            // passwordInputLayout shows errorCode.
            this.passwordInputLayout.setError(viewModelPasswordError);
        }
        if ((dirtyFlags & 0x4240L) != 0) {
            this.passwordInputLayout.setErrorEnabled(viewModelPasswordHintGet);
            this.passwordInputLayout.setHintEnabled(viewModelPasswordHintNot);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            // repeatPasswordInputLayout shows statusText.
            this.repeatPasswordInputLayout.setError(viewModelEmailErrorGetVie);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            this.repeatPasswordInputLayout.setErrorEnabled(viewModelRepeatHintGet);
            this.repeatPasswordInputLayout.setHintEnabled(viewModelRepeatHintNot);
        }
        if ((dirtyFlags & 0x4208L) != 0) {

            // setChecked only calls through when the state differs, so echoing a user's tap back
            // causes no second change event.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelCheckedGetViewModelAgr);
        }
        if ((dirtyFlags & 0x4600L) != 0) {
            // passwordInput shows viewModel.password, which passwordTextAttrChanged fills.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordTextGetView1);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            // confirmInput shows viewModel.confirmPassword, which repeatPasswordTextAttrChanged
            // fills.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInput, viewModelRepeatPassword);
        }
    }
}
