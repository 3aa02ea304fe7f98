/*
 * Keeps the login form's views in step with an AuthViewModel and sends its three clicks to a
 * LoginILKfromNilkFragment. Model notifications arrive through onFieldChange, whose per-field
 * handlers OR bits into mDirtyFlags and return true so that the base class schedules
 * executeBindings(). That pass takes and clears the flags, re-registers and reads only the model
 * fields whose bits are set, then writes the values into the views. Text typed into the two inputs
 * flows back into the model through the two inverse listeners. Click listeners and text watchers
 * are attached only when the 0x1000 bit is set, so the constructor has to end with
 * invalidateAll().
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginILKfromNilkFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

/**
 * Binds the login layout to an AuthViewModel and a LoginILKfromNilkFragment, tracking stale views
 * in the mDirtyFlags bitmask. Bits 0x1 through 0x200 are the observable fields 0 to 9 from onFieldChange.
 * 0x100 is the view model itself, 0x400 the fragment, 0x800 the submit-enabled state, and 0x1000 a
 * full rebind.
 */
public class LoginFragmentBinding extends LoginIlkFromNilkBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed to their slot in the bindings array.
     * Slots 9 and 10 are the last two of the 11 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Title and devider have no binding expression; the superclass constructor receives them
        // through slots 9 and 10.
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.devider, 10);
    }

    // views
    private final ConstraintLayout constraintRoot;
    /**
     * The fields declared here are the views only this class touches. loginButton, loginInput,
     * passwordInput and inputLayout are superclass fields, filled from the same bindings array.
     */
    private final ImageButton backButton;
    private final TextInputLayout loginLayout;
    private final TextInputLayout passwordLayout;
    private final TextView forgotText;
    /**
     * Called when the login input's text changes, once executeBindings() has installed it on a
     * full rebind. It copies the text into viewModel.phone, reading the model at that moment. If
     * the model or its phone field is null, the typed text is not stored. Setting phone reports
     * field 6, which marks 0x840, so phone is re-read and isFormValid() is checked again.
     */
    private androidx.databinding.InverseBindingListener loginTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String loginValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginInput);
            AuthViewModel viewModel = LoginFragmentBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            boolean modelFieldNotNull = (viewModelNotNull) && (viewModel.phone != null);
            if (modelFieldNotNull) {
                viewModel.phone.set(loginValue);
            }
        }
    };
    /**
     * Follows the same path as loginTextWatcher, but for viewModel.password. The resulting field-9
     * change sets 0xa00, so the password text is written back and the submit state is recomputed.
     */
    private androidx.databinding.InverseBindingListener passwordTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            AuthViewModel viewModel = LoginFragmentBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            boolean modelFieldNotNull = (viewModelNotNull) && (viewModel.password != null);
            if (modelFieldNotNull) {
                viewModel.password.set(passwordValue);
            }
        }
    };
    /**
     * Created once in the constructor and attached to their views in executeBindings() only on a
     * full rebind.
     */
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener linkClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call then narrows this to 0x1000, so hasPendingBindings()
     * reports pending work until the first executeBindings().
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills an 11-slot array from root. The private constructor casts each slot to a
     * fixed view type, so a layout whose views have other types fails with ClassCastException.
     */
    public LoginFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Handles notifications from the model object registered in slot 8. Any other property id
     * returns false, so such a change schedules no rebind.
     */
    private boolean onChangeViewModel(AuthViewModel viewModelOutside, int fieldId) {
        // Field id 0 means the whole view model changed. This sets the same bit as setViewModel,
        // which every view check in executeBindings() includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 240) {
            // property that decides whether the submit button is enabled
            synchronized (this) {
                // 0x800 on its own re-reads no field; it only re-runs isFormValid() and
                // loginButton.setEnabled.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 is an ObservableField's whole-value change. 0x40 writes phone into loginInput,
     * and 0x800 also re-evaluates isFormValid() for the submit button.
     */
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<String> modelFieldInside, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x840L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 re-reads errorText into loginLayout's error message.
     */
    private boolean onChangeViewModelErrorText(androidx.databinding.ObservableField<String> modelFieldInside, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 re-reads busy, which switches loginLayout's error display and hint together.
     */
    private boolean onChangeViewModelBusy(androidx.databinding.ObservableBoolean modelFieldInside, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x200 rewrites passwordInput's text, and 0x800 re-runs isFormValid() for the submit button.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<String> modelFieldInside, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0xa00L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 re-reads errorCode into passwordLayout's error message.
     */
    private boolean onChangeViewModelErrorCode(androidx.databinding.ObservableField<String> modelFieldInside, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x20 re-reads done, which switches passwordLayout's error display and hint together.
     */
    private boolean onChangeViewModelDone(androidx.databinding.ObservableBoolean modelFieldInside, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * confirmPassword has no view, so its 0x10 bit only re-registers the field; the visible effect
     * comes from 0x800.
     */
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<String> modelFieldInside, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x810L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x1 re-reads loading and sets inputLayout's visibility.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean modelFieldInside, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like confirmPassword, agreed has no view: 0x4 re-registers it and 0x800 refreshes the submit
     * button.
     */
    private boolean onChangeViewModelAgreed(androidx.databinding.ObservableBoolean modelFieldInside, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x804L;
            }
            return true;
        }
        return false;
    }

    /**
     * The 0x400 fragment bit counts too, so after setFragment this reports pending work even
     * though the next pass changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Any bits dropped here are harmless, because 0x1000 falls in
        // every mask tested in executeBindings().
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * fieldId is the slot given to updateRegistration, and each cast must match the type
     * registered in that slot. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object objectField, int fieldChangeId) {
        switch (fieldId) {
            case 0: {
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) objectField, fieldChangeId);
            }
            case 1: {
                return onChangeViewModelBusy((androidx.databinding.ObservableBoolean) objectField, fieldChangeId);
            }
            case 2: {
                return onChangeViewModelAgreed((androidx.databinding.ObservableBoolean) objectField, fieldChangeId);
            }
            case 3: {
                return onChangeViewModelErrorText((androidx.databinding.ObservableField<String>) objectField, fieldChangeId);
            }
            case 4: {
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<String>) objectField, fieldChangeId);
            }
            case 5: {
                return onChangeViewModelDone((androidx.databinding.ObservableBoolean) objectField, fieldChangeId);
            }
            case 6: {
                return onChangeViewModelPhone((androidx.databinding.ObservableField<String>) objectField, fieldChangeId);
            }
            case 7: {
                return onChangeViewModelErrorCode((androidx.databinding.ObservableField<String>) objectField, fieldChangeId);
            }
            case 8: {
                return onChangeViewModel((AuthViewModel) objectField, fieldChangeId);
            }
            case 9: {
                return onChangeViewModelPassword((androidx.databinding.ObservableField<String>) objectField, fieldChangeId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127: fragment, 241: view model
        boolean variableSet = true;
        if (127 == variableId) {
            // A value of the wrong type for id 127 or 241 throws ClassCastException here.
            setFragment((LoginILKfromNilkFragment) variable);
        } else if (241 == variableId) {
            setViewModel((AuthViewModel) variable);
        } else {
            // Any other id changes nothing and reports false to the caller.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(LoginILKfromNilkFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // No view reads the fragment, so this bit triggers no view update in executeBindings(). Click
            // handlers read this.fragment only when a click happens.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AuthViewModel viewModel) {
        // The 0x100 bit set below makes executeBindings() re-read and re-pass every model field. A new model
        // with null fields leaves text empty and flags false.
        updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Reads the fragment at click time, so with no fragment set the click does nothing. Id 1 comes
     * from backButton, 2 from forgotText and 3 from loginButton.
     */
    @Override
    public final void onItemClicked(int clickId, View view) {
        boolean fragmentNotNull;
        switch (clickId) {
            case 1: {
                LoginILKfromNilkFragment fragment = this.fragment;
                fragmentNotNull = (fragment != null);
                if (fragmentNotNull) {
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                LoginILKfromNilkFragment fragment1 = this.fragment;
                fragmentNotNull = (fragment1 != null);
                if (fragmentNotNull) {
                    fragment1.openNextScreen();
                }
                break;
            }
            case 3: {
                LoginILKfromNilkFragment fragment2 = this.fragment;
                fragmentNotNull = (fragment2 != null);
                if (fragmentNotNull) {
                    fragment2.onLoginClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean loadingValue = false;
        boolean busyValue = false;
        boolean busyInverse = false;
        boolean viewModelEnableConfirm = false;
        String errorTextValue = null;
        boolean doneValue = false;
        boolean doneInverse = false;
        String phoneValue = null;
        String errorCodeValue = null;
        String passwordValue = null;
        // The flags are taken and zeroed under the lock. A change that arrives while views are
        // being written therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once per pass. If it is null, every field reads as null or false, so
        // texts and errors get null and the button is disabled.
        AuthViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1bffL) != 0) {
            if ((dirtyFlags & 0x1101L) != 0) {
                androidx.databinding.ObservableBoolean modelFieldLoading = viewModel != null ? viewModel.loading : null;
                // updateRegistration points slot 0's listener at the current model's field, so a
                // replaced field object is watched and the old one no longer marks flags.
                updateRegistration(0, modelFieldLoading);
                loadingValue = modelFieldLoading != null ? modelFieldLoading.get() : false;
            }
            if ((dirtyFlags & 0x1102L) != 0) {
                androidx.databinding.ObservableBoolean modelFieldBusy = viewModel != null ? viewModel.busy : null;
                updateRegistration(1, modelFieldBusy);
                busyValue = modelFieldBusy != null ? modelFieldBusy.get() : false;
                busyInverse = !busyValue;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                viewModelEnableConfirm = viewModel != null ? viewModel.isFormValid() : false;
            }
            // Agreed and confirmPassword are never displayed. They are passed to updateRegistration only so that
            // their changes set 0x800 and refresh the submit button.
            if ((dirtyFlags & 0x1104L) != 0) {
                updateRegistration(2, viewModel != null ? viewModel.agreed : null);
            }
            if ((dirtyFlags & 0x1108L) != 0) {
                androidx.databinding.ObservableField<String> modelFieldErrorText = viewModel != null ? viewModel.errorText : null;
                updateRegistration(3, modelFieldErrorText);
                errorTextValue = modelFieldErrorText != null ? modelFieldErrorText.get() : null;
            }
            if ((dirtyFlags & 0x1110L) != 0) {
                updateRegistration(4, viewModel != null ? viewModel.confirmPassword : null);
            }
            if ((dirtyFlags & 0x1120L) != 0) {
                androidx.databinding.ObservableBoolean modelFieldDone = viewModel != null ? viewModel.done : null;
                updateRegistration(5, modelFieldDone);
                doneValue = modelFieldDone != null ? modelFieldDone.get() : false;
                doneInverse = !doneValue;
            }
            if ((dirtyFlags & 0x1140L) != 0) {
                androidx.databinding.ObservableField<String> modelFieldPhone = viewModel != null ? viewModel.phone : null;
                updateRegistration(6, modelFieldPhone);
                phoneValue = modelFieldPhone != null ? modelFieldPhone.get() : null;
            }
            if ((dirtyFlags & 0x1180L) != 0) {
                androidx.databinding.ObservableField<String> modelFieldErrorCode = viewModel != null ? viewModel.errorCode : null;
                updateRegistration(7, modelFieldErrorCode);
                errorCodeValue = modelFieldErrorCode != null ? modelFieldErrorCode.get() : null;
            }
            if ((dirtyFlags & 0x1300L) != 0) {
                androidx.databinding.ObservableField<String> modelFieldPassword = viewModel != null ? viewModel.password : null;
                updateRegistration(9, modelFieldPassword);
                passwordValue = modelFieldPassword != null ? modelFieldPassword.get() : null;
            }
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.loginButton.setEnabled(viewModelEnableConfirm);
        }
        // event bindings
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners and watchers are set only on 0x1000, once per invalidateAll() and not on
            // every field change.
            this.loginButton.setOnClickListener(this.submitClickListener);
            // The three null arguments leave the before, on and after text callbacks unset; only
            // the inverse listener is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(loginInput, null, null, null, loginTextWatcher);
            this.backButton.setOnClickListener(this.backClickListener);
            this.forgotText.setOnClickListener(this.linkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordTextWatcher);
        }
        if ((dirtyFlags & 0x1140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginInput, phoneValue);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            // BindingAdapters.visibility turns the loading flag into the int passed to
            // setVisibility.
            this.inputLayout.setVisibility(BindingAdapters.visibility(loadingValue));
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            this.loginLayout.setError(errorTextValue);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            // Both values come from the same busy read, so the error display and the hint are
            // always opposite.
            this.loginLayout.setErrorEnabled(busyValue);
            this.loginLayout.setHintEnabled(busyInverse);
        }
        if ((dirtyFlags & 0x1180L) != 0) {
            this.passwordLayout.setError(errorCodeValue);
        }
        if ((dirtyFlags & 0x1120L) != 0) {
            this.passwordLayout.setErrorEnabled(doneValue);
            this.passwordLayout.setHintEnabled(doneInverse);
        }
        if ((dirtyFlags & 0x1300L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
        }
    }

    /**
     * Passes 10 to the base class as the number of observable slots, matching ids 0 to 9 in
     * onFieldChange. The superclass takes slots 7, 10, 3, 8, 5 and 9; this class keeps 0, 1, 2, 4
     * and 6.
     */
    private LoginFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (Button) bindings[7], (View) bindings[10], (FixedTextInputEditText) bindings[3], (FrameLayout) bindings[8], (FixedTextInputEditText) bindings[5], (TextView) bindings[9]);
        // The tags on the mapped views are cleared after mapping, and setRootTag then ties the
        // root view to this binding.
        this.loginButton.setTag(null);
        this.loginInput.setTag(null);
        this.inputLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.loginLayout = (TextInputLayout) bindings[2];
        this.loginLayout.setTag(null);
        this.passwordLayout = (TextInputLayout) bindings[4];
        this.passwordLayout.setTag(null);
        this.forgotText = (TextView) bindings[6];
        this.forgotText.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        // These ids must match the cases in onItemClicked: 3 submit, 1 back, 2 forgot-text link.
        this.submitClickListener = new ClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        this.linkClickListener = new ClickListener(this, 2);
        // Sets 0x1000 so that the first executeBindings() reads every field and attaches the
        // listeners created above.
        invalidateAll();
    }
}
