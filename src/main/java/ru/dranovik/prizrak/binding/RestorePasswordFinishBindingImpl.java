/*
 * Drives the final restore-password screen from a PasswordChangeViewModel. The screen has two
 * password inputs with their layouts, a container whose visibility follows submitted, and a submit
 * button, and its clicks are forwarded to a RestorePasswordFinishILKFragment. Observable fields
 * reach onFieldChange by slot, and each handler ORs bits into dirtyFlags. executeBindings later
 * takes those bits, re-registers and reads just the dirty fields, and updates the matching views.
 * Text typed into either input flows back through firstFieldWatcher and secondFieldWatcher into
 * password and confirmPassword, whose changes also mark the isPasswordMatching result dirty. All
 * access to dirtyFlags synchronizes on this.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.auth.model.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.RestorePasswordFinishILKFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

/**
 * Bits in dirtyFlags are 0x1 statusText, 0x2 submitted, 0x4 confirmPassword, 0x8 hasError, 0x10
 * errorText, 0x20 view model, 0x40 password, 0x80 done, 0x100 fragment, 0x200 view-model field 240
 * and 0x400 full rebind.
 */
public class RestorePasswordFinishBindingImpl extends RestorePasswordFinishBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Eleven slots are mapped: tagged views take 0 to 7, and these three id-only views take 8 to
     * 10.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.title, 8);
        VIEW_IDS.put(R.id.devider, 9);
        VIEW_IDS.put(R.id.notice, 10);
    }
    /**
     * Copies the password input's text into vm.password; with no view model or no password field
     * it does nothing.
     */
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(passwordInput);
            PasswordChangeViewModel vm = viewModel;
            boolean hasViewModel = vm != null;
            if (hasViewModel) {
                ObservableField<String> field = vm.password;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Same as firstFieldWatcher, but for the confirm input and vm.confirmPassword.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(confirmInput);
            PasswordChangeViewModel vm = viewModel;
            boolean hasViewModel = vm != null;
            if (hasViewModel) {
                ObservableField<String> field = vm.confirmPassword;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(value);
                }
            }
        }
    };


    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageButton logo;
    @NonNull
    private final TextInputLayout passwordInputLayout;
    @NonNull
    private final TextInputLayout confirmInputLayout;
    @NonNull
    private final View.OnClickListener logoClickListener;
    @NonNull
    private final View.OnClickListener submitClickListener;
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x400, so pending work is
     * reported from the start.
     */
    private long dirtyFlags = -1L;

    public RestorePasswordFinishBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, INCLUDES, VIEW_IDS));
    }
    private RestorePasswordFinishBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 8 is the number of observable slots, 0 to 7, that onFieldChange dispatches.
        super(bindingComponent, view, 8,
                (Button) bindings[6], (View) bindings[9], (FrameLayout) bindings[7],
                (TextView) bindings[8], (FixedTextInputEditText) bindings[3], (FixedTextInputEditText) bindings[5],
                (TextView) bindings[10]);
        // These tags served only to locate the views in mapBindings, so they are cleared once the
        // references are held.
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logo = (ImageButton) bindings[1];
        this.logo.setTag(null);
        this.passwordInputLayout = (TextInputLayout) bindings[2];
        this.passwordInputLayout.setTag(null);
        this.confirmInputLayout = (TextInputLayout) bindings[4];
        this.confirmInputLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        setRootTag(view);

        // Ids 1 and 2 match onItemClicked: 1 goes back and 2 submits the new password.
        this.logoClickListener = new ClickListener(this, 1);

        this.submitClickListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial all-ones value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x400 marks every binding dirty, including the one-time listener setup
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int componentId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings, not the handler names.
        // Slot 0 holds vm.statusText, 1 vm.submitted, 2 vm.confirmPassword, 3
        // vm.hasError, 4 vm.errorText, 6 vm.password and 7
        // vm.done.
        switch(componentId) {

            case 0 :
                return onChangeConfirmError((ObservableField<String>) object, fieldId);

            case 1 :
                return onChangeIsVisible((ObservableBoolean) object, fieldId);

            case 2 :
                return onChangePassword((ObservableField<String>) object, fieldId);

            case 3 :
                return onChangeIsEnabled((ObservableBoolean) object, fieldId);

            case 4 :
                return onChangeHint((ObservableField<String>) object, fieldId);

            case 5 :
                return onChangeViewModel((PasswordChangeViewModel) object, fieldId);

            case 6 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);

            case 7 :
                return onChangeIsBusy((ObservableBoolean) object, fieldId);

        }
        return false;
    }

    // Field id 0 stands for a change of the whole object
    private boolean onChangeViewModel(PasswordChangeViewModel vm, int fieldId) {
        // Slot 5 handler. Id 0 sets 0x20, which every read mask in executeBindings includes, so
        // the whole screen is re-read. Id 240 sets 0x200, which only the submit-enabled group
        // reads.
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        boolean submitEnabledChanged = fieldId == 240;
        if (submitEnabledChanged) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6, vm.password. 0x40 refreshes the password text and 0x200 re-reads
     * isPasswordMatching. Example: typing into the first input makes firstFieldWatcher set
     * password, this handler sets 0x240, and the next pass runs only the 0x460 and 0x620 groups.
     */
    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x240L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, vm.errorText; 0x10 reaches only setError on the first input's layout.
     */
    private boolean onChangeHint(ObservableField<String> observableField, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, vm.hasError; 0x8 refreshes the error and hint toggles on the first input's
     * layout.
     */
    private boolean onChangeIsEnabled(ObservableBoolean observableBoolean, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, vm.confirmPassword; 0x204 refreshes the confirm text and re-reads
     * isPasswordMatching.
     */
    private boolean onChangePassword(ObservableField<String> observableField, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x204L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, vm.statusText; 0x1 reaches only setError on the confirm layout.
     */
    private boolean onChangeConfirmError(ObservableField<String> observableField, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 7, vm.done; 0x80 refreshes the error and hint toggles on the confirm layout.
     */
    private boolean onChangeIsBusy(ObservableBoolean observableBoolean, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, vm.submitted; 0x2 refreshes only the container's visibility.
     */
    private boolean onChangeIsVisible(ObservableBoolean observableBoolean, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Variable 127 is the fragment, 241 the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any id other than these two returns false without changing state.
        boolean isFragment = 127 == variableId;
        if (isFragment) {
            setFragment((RestorePasswordFinishILKFragment) value);
        }
        else {
            boolean isViewModel = 241 == variableId;
            if (isViewModel) {
                setViewModel((PasswordChangeViewModel) value);
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable RestorePasswordFinishILKFragment restorePasswordFinishILKFragment) {
        // 0x100 is outside the 0x6ff read mask and every setter mask. A fragment change starts a
        // pass that updates no view, and clicks read the field when they happen.
        this.fragment = restorePasswordFinishILKFragment;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PasswordChangeViewModel passwordChangeViewModel) {
        // Registering slot 5 first moves change listening from any previous view model to this
        // one; null leaves slot 5 empty.
        updateRegistration(5, passwordChangeViewModel);
        this.viewModel = passwordChangeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Dispatches clicks: callback 1 comes from the logo button, callback 2 from the submit button.
     */
    @Override
    public final void onItemClicked(int callbackId, @Nullable android.view.View view) {


        // Each case does nothing while no fragment is set.
        switch (callbackId) {
            case 2 :
                RestorePasswordFinishILKFragment submitTarget = fragment;
                if (submitTarget != null) {
                    submitTarget.submitNewPassword();
                }
                break;
            case 1 :
                RestorePasswordFinishILKFragment logoTarget = fragment;
                if (logoTarget != null) {
                    logoTarget.goBack();
                }
                break;
            default: break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The bits are copied and cleared under the lock, so changes made during this pass set new
        // bits and trigger another pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PasswordChangeViewModel vm = this.viewModel;
        String confirmPasswordError;
        boolean loading;
        boolean submitEnabled;
        String confirmPassword;
        boolean passwordErrorEnabled;
        boolean passwordHintEnabled;
        String passwordError;
        String password;
        boolean confirmPasswordErrorEnabled;
        boolean confirmPasswordHintEnabled;
        // 0x6ff covers every bit except the fragment's 0x100. If only that bit is set, the else
        // branch runs and no setter below fires.
        if ((flags & 0x6ffL) != 0L) {
            // 0x421 = full rebind 0x400 | view model 0x20 | statusText 0x1; each later mask pairs
            // 0x420 with its own field bit in the same way.
            if ((flags & 0x421L) != 0L) {
                ObservableField<String> confirmPasswordErrorField;
                if (vm != null) {
                    confirmPasswordErrorField = vm.statusText;
                } else {
                    confirmPasswordErrorField = null;
                }
                updateRegistration(0, confirmPasswordErrorField);
                if (confirmPasswordErrorField != null) {
                    confirmPasswordError = confirmPasswordErrorField.get();
                } else {
                    confirmPasswordError = null;
                }
            } else {
                confirmPasswordError = null;
            }
            if ((flags & 0x422L) != 0L) {
                ObservableBoolean loadingField;
                if (vm != null) {
                    loadingField = vm.submitted;
                } else {
                    loadingField = null;
                }
                updateRegistration(1, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // && binds tighter than ?:, so isPasswordMatching runs only when 0x620 matched and a
            // view model exists. With the bit set but no view model the result is false, which
            // disables the button.
            submitEnabled = (flags & 0x620L) != 0L && vm != null ? vm.isPasswordMatching() : false;
            if ((flags & 0x424L) != 0L) {
                ObservableField<String> confirmPasswordField;
                if (vm != null) {
                    confirmPasswordField = vm.confirmPassword;
                } else {
                    confirmPasswordField = null;
                }
                updateRegistration(2, confirmPasswordField);
                if (confirmPasswordField != null) {
                    confirmPassword = confirmPasswordField.get();
                } else {
                    confirmPassword = null;
                }
            } else {
                confirmPassword = null;
            }
            if ((flags & 0x428L) != 0L) {
                ObservableBoolean passwordErrorEnabledField;
                if (vm != null) {
                    passwordErrorEnabledField = vm.hasError;
                } else {
                    passwordErrorEnabledField = null;
                }
                updateRegistration(3, passwordErrorEnabledField);
                if (passwordErrorEnabledField != null) {
                    passwordErrorEnabled = passwordErrorEnabledField.get();
                } else {
                    passwordErrorEnabled = false;
                }
                // The hint is on exactly when hasError is off, so with no view model the hint
                // stays on.
                passwordHintEnabled = !passwordErrorEnabled;
            } else {
                // These defaults are never applied, because the matching setters use the same
                // 0x428 mask.
                passwordErrorEnabled = false;
                passwordHintEnabled = false;
            }
            if ((flags & 0x430L) != 0L) {
                ObservableField<String> passwordErrorField;
                if (vm != null) {
                    passwordErrorField = vm.errorText;
                } else {
                    passwordErrorField = null;
                }
                updateRegistration(4, passwordErrorField);
                if (passwordErrorField != null) {
                    passwordError = passwordErrorField.get();
                } else {
                    passwordError = null;
                }
            } else {
                passwordError = null;
            }
            if ((flags & 0x460L) != 0L) {
                ObservableField<String> passwordField;
                if (vm != null) {
                    passwordField = vm.password;
                } else {
                    passwordField = null;
                }
                // Slot 6 is registered on each pass that reads password, so a replaced field
                // object is followed.
                updateRegistration(6, passwordField);
                if (passwordField != null) {
                    password = passwordField.get();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((flags & 0x4a0L) != 0L) {
                ObservableBoolean confirmPasswordErrorEnabledField;
                if (vm != null) {
                    confirmPasswordErrorEnabledField = vm.done;
                } else {
                    confirmPasswordErrorEnabledField = null;
                }
                updateRegistration(7, confirmPasswordErrorEnabledField);
                if (confirmPasswordErrorEnabledField != null) {
                    confirmPasswordErrorEnabled = confirmPasswordErrorEnabledField.get();
                } else {
                    confirmPasswordErrorEnabled = false;
                }
                // The confirm layout's hint is on exactly when done is off.
                confirmPasswordHintEnabled = !confirmPasswordErrorEnabled;
            } else {
                confirmPasswordErrorEnabled = false;
                confirmPasswordHintEnabled = false;
            }
        } else {
            // Reached only when no read bit is set. Every setter mask below also misses in that
            // case, so none of these values is used.
            confirmPasswordErrorEnabled = false;
            confirmPasswordError = null;
            loading = false;
            password = null;
            confirmPasswordHintEnabled = false;
            submitEnabled = false;
            passwordError = null;
            passwordErrorEnabled = false;
            passwordHintEnabled = false;
            confirmPassword = null;
        }
        // The button's enabled state changes on a full rebind, a view-model change, or a field-240
        // change from either password handler.
        if ((flags & 0x620L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // Listeners and both watchers are attached only on a full rebind; setViewModel alone does
        // not reattach them.
        if ((flags & 0x400L) != 0L) {
            this.submitButton.setOnClickListener(submitClickListener);
            this.logo.setOnClickListener(logoClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, secondFieldWatcher);
        }
        if ((flags & 0x422L) != 0L) {
            // Visibility comes from vm.submitted through BindingAdapters.visibility; with no view
            // model it is given false.
            this.container.setVisibility(BindingAdapters.visibility(loading));
        }
        if ((flags & 0x430L) != 0L) {
            this.passwordInputLayout.setError(passwordError);
        }
        if ((flags & 0x428L) != 0L) {
            this.passwordInputLayout.setErrorEnabled(passwordErrorEnabled);
            this.passwordInputLayout.setHintEnabled(passwordHintEnabled);
        }
        // The confirm layout's error text comes from statusText, while its toggles at 0x4a0 come
        // from done, so each can change without the other.
        if ((flags & 0x421L) != 0L) {
            this.confirmInputLayout.setError(confirmPasswordError);
        }
        if ((flags & 0x4a0L) != 0L) {
            this.confirmInputLayout.setErrorEnabled(confirmPasswordErrorEnabled);
            this.confirmInputLayout.setHintEnabled(confirmPasswordHintEnabled);
        }
        // Also reached after typing, because firstFieldWatcher writes to password and its handler
        // sets 0x240.
        if ((flags & 0x460L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        // Also reached after typing in the confirm input, because secondFieldWatcher writes to
        // confirmPassword and its handler sets 0x204.
        if ((flags & 0x424L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmInput, confirmPassword);
        }
    }
}
