/*
 * Keeps a login-change screen in step with a ContactChangeViewModel through Android data binding.
 * Observable fields of the view model are subscribed in numbered slots. A change reaches
 * onFieldChange, which ORs bits into dirtyFlags and requests a rebind. executeBindings later takes
 * the flags, re-reads only the values whose mask is hit and pushes them into the views. Text typed
 * into the two inputs flows back to the view model through the two watchers, and clicks on the
 * logo and save buttons go through onItemClicked to the fragment. Until setViewModel receives a
 * view model, every bound value resolves to null or false.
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
import ru.dranovik.prizrak.screens.contact.change.ContactChangeViewModel;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.modify_login.fragment.ModifyLoginFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;

public class ModifyLoginBindingImpl extends ModifyLoginBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Lists views that have an id but no binding expression, keyed to their index in the bindings
     * array; the divider lands at index 10, which the constructor passes to the superclass.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.devider, 10);
    }
    /**
     * Copies edits in loginInput back into vm.contactInput. If there is no view model, or vm.contactInput is
     * null, the edit is dropped.
     */
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {


        @Override
        public void onChange() {
            // Setting the field fires slot 5, whose handler redraws loginInput and re-evaluates
            // whether the save button is enabled.
            String value = TextViewBindingAdapter.getTextString(loginInput);
            ContactChangeViewModel vm = viewModel;
            boolean hasViewModel = vm != null;
            if (hasViewModel) {
                ObservableField<String> field = vm.contactInput;
                boolean hasField = field != null;
                if (hasField) {
                    field.set(value);
                }
            }
        }
    };
    /**
     * Copies edits in passwordInput into vm.codeInput, with the same null handling as the login
     * watcher.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {


        @Override
        public void onChange() {
            // Setting vm.codeInput fires slot 8, so on the next pass both the password text and
            // the save button's enabled state are bound again.
            String value = TextViewBindingAdapter.getTextString(passwordInput);
            ContactChangeViewModel vm = viewModel;
            boolean hasViewModel = vm != null;
            if (hasViewModel) {
                ObservableField<String> field = vm.codeInput;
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
    private final View.OnClickListener logoClickListener;
    @NonNull
    private final View.OnClickListener saveClickListener;
    /**
     * Pending-update bits, read and written only under synchronized(this). It starts with every
     * bit on, and the constructor's call to invalidateAll narrows it to 0x2000 before the first
     * bind.
     */
    private long dirtyFlags = -1L;

    public ModifyLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 is the size of the layout's bindings array, indices 0 to 10, which the private
        // constructor then unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, INCLUDES, VIEW_IDS));
    }
    private ModifyLoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 9 is the number of observable slots, 0 to 8, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, view, 9,
                (Button) bindings[8], (View) bindings[10], (FixedTextInputEditText) bindings[5],
                (FrameLayout) bindings[9], (TextInputLayout) bindings[4], (TextView) bindings[3],
                (FixedTextInputEditText) bindings[7], (TextView) bindings[1]);
        // Once the views have been located by index, the binding tags they carried are cleared.
        this.saveButton.setTag(null);
        this.loginInput.setTag(null);
        this.container.setTag(null);
        this.loginInputLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logo = (ImageButton) bindings[2];
        this.logo.setTag(null);
        this.passwordInputLayout = (TextInputLayout) bindings[6];
        this.passwordInputLayout.setTag(null);
        this.loginLabel.setTag(null);
        this.passwordInput.setTag(null);
        this.hintLabel.setTag(null);
        setRootTag(view);

        // The numbers 1 and 2 are the callback ids that onItemClicked switches on. Both listeners
        // are attached only in the 0x2000 pass of executeBindings.
        this.logoClickListener = new ClickListener(this, 1);

        this.saveClickListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and change handlers use, so a bit
        // set on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x2000 marks every binding dirty, including the one-time listener setup
        synchronized (this) {
            dirtyFlags = 8192L;
        }
        // The views change only when executeBindings runs in response to this request.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int componentId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings, not the handler names.
        // Slot 2 holds vm.contactError, 3 vm.isEmail, 4 vm.codeErrorVisible, 5 vm.contactInput, 6
        // vm.codeError and 8 vm.codeInput. Returning true requests a rebind.
        switch(componentId) {

            case 0 :
                return onChangeIsLoading((ObservableBoolean) object, fieldId);

            case 1 :
                return onChangeIsValid((ObservableBoolean) object, fieldId);

            case 2 :
                return onChangeLogin((ObservableField<String>) object, fieldId);

            case 3 :
                return onChangeIsEnabled((ObservableBoolean) object, fieldId);

            case 4 :
                return onChangeIsBusy((ObservableBoolean) object, fieldId);

            case 5 :
                return onChangeTitle((ObservableField<String>) object, fieldId);

            case 6 :
                return onChangeHint((ObservableField<String>) object, fieldId);

            case 7 :
                return onChangeViewModel((ContactChangeViewModel) object, fieldId);

            case 8 :
                return onChangeError((ObservableField<String>) object, fieldId);

        }
        return false;
    }

    // Field id 0 stands for a change of the whole object
    private boolean onChangeViewModel(ContactChangeViewModel vm, int fieldId) {
        // A whole-object change sets 0x80, which every view-model mask in executeBindings
        // contains, so all values are read again.
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property changes on the view model itself refresh only the value derived from them. 227
        // re-reads getChangeTitle, 208 re-reads getEnterHint and 240 re-reads isInputValid.
        boolean hintTextChanged = fieldId == 227;
        if (hintTextChanged) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        boolean loginHintChanged = fieldId == 208;
        if (loginHintChanged) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        boolean saveEnabledChanged = fieldId == 240;
        if (saveEnabledChanged) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEnabled(ObservableBoolean observableBoolean, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                // Slot 3 holds vm.isEmail, whose value is never read here. A change re-runs
                // getChangeTitle, getEnterHint and isInputValid: 0x8 | 0x400 | 0x800 | 0x1000 =
                // 0x1c08.
                dirtyFlags |= 0x1c08L;
            }
            // No view is written from vm.isEmail; only the three view-model methods that depend on
            // it are re-run.
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                // Slot 5 holds vm.contactInput. Bit 0x20 redraws the login text and 0x1000 recomputes the
                // save button's enabled state, giving 0x1020.
                dirtyFlags |= 0x1020L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLogin(ObservableField<String> observableField, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                // Slot 2: bit 0x4 re-reads the error text and passes it to setError on
                // loginInputLayout.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds vm.contactErrorVisible. Bit 0x2 toggles the error and the hint of
     * loginInputLayout together.
     */
    private boolean onChangeIsValid(ObservableBoolean observableBoolean, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeError(ObservableField<String> observableField, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                // Slot 8 holds vm.codeInput. Bit 0x100 redraws the password text and 0x1000
                // recomputes isInputValid.
                dirtyFlags |= 0x1100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(ObservableField<String> observableField, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                // Slot 6: bit 0x40 only updates the error text of passwordInputLayout.
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsBusy(ObservableBoolean observableBoolean, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                // Slot 4: bit 0x10 flips the error and the hint of passwordInputLayout.
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds vm.isLoading. Bit 0x1 updates the visibility of container.
     */
    private boolean onChangeIsLoading(ObservableBoolean observableBoolean, int fieldId) {
        boolean allChanged = fieldId == 0;
        if (allChanged) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Variable 127 is the fragment, 241 the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean isFragment = 127 == variableId;
        if (isFragment) {
            setFragment((ModifyLoginFragment) value);
        }
        else {
            boolean isViewModel = 241 == variableId;
            if (isViewModel) {
                setViewModel((ContactChangeViewModel) value);
            }
            else {
                // Any other id returns false, so the caller knows the variable does not belong to
                // this layout. A value of the wrong type for id 127 or 241 fails at the cast.
                return false;
            }
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable ModifyLoginFragment modifyLoginFragment) {
        this.fragment = modifyLoginFragment;
        synchronized (this) {
            // Bit 0x200 is in no mask of executeBindings, so no view is redrawn. The click
            // handlers read fragment at the moment of the click instead.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContactChangeViewModel contactChangeViewModel) {
        // Registering the view model in slot 7 before storing it routes its own property changes
        // to onChangeViewModel, replacing whatever object that slot followed before.
        updateRegistration(7, contactChangeViewModel);
        this.viewModel = contactChangeViewModel;
        synchronized (this) {
            // With 0x80 set, the next pass re-reads every field of the new view model and moves
            // slots 0 to 6 and 8 onto its observables.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Dispatches clicks: callback 1 comes from the logo button, callback 2 from the save button.
     */
    @Override
    public final void onItemClicked(int callbackId, @Nullable android.view.View view) {


        switch (callbackId) {
            case 2 :
                // A null fragment turns the click into a no-op instead of an exception.
                ModifyLoginFragment saveTarget = fragment;
                if (saveTarget != null) {
                    saveTarget.onSaveClicked();
                }
                break;
            case 1 :
                ModifyLoginFragment logoTarget = fragment;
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
        // The flags are taken and cleared under the lock, so bits set while the views are being
        // updated wait for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ContactChangeViewModel vm = this.viewModel;
        boolean loading;
        boolean loginErrorEnabled;
        boolean passwordErrorEnabled;
        boolean passwordHintEnabled;
        String hintText;
        String password;
        String passwordError;
        String loginHint;
        String login;
        String loginError;
        boolean loginHintEnabled;
        boolean saveEnabled;
        // 0x3dff covers every bit except 0x200. Each local is read under the same mask as the
        // setter that uses it, so the defaults in the else branches never reach a view.
        if ((flags & 0x3dffL) != 0L) {
            if ((flags & 0x2081L) != 0L) {
                ObservableBoolean loadingField;
                if (vm != null) {
                    loadingField = vm.isLoading;
                } else {
                    loadingField = null;
                }
                // Registration follows the current view model. After a swap, slot 0 listens to the
                // new vm.isLoading, and with no view model the slot is registered with null.
                updateRegistration(0, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((flags & 0x2082L) != 0L) {
                ObservableBoolean loginErrorEnabledField;
                if (vm != null) {
                    loginErrorEnabledField = vm.contactErrorVisible;
                } else {
                    loginErrorEnabledField = null;
                }
                updateRegistration(1, loginErrorEnabledField);
                if (loginErrorEnabledField != null) {
                    loginErrorEnabled = loginErrorEnabledField.get();
                } else {
                    loginErrorEnabled = false;
                }
                // The hint is hidden whenever the error is shown. For example, contactErrorVisible
                // true gives setErrorEnabled(true) and setHintEnabled(false).
                loginHintEnabled = !loginErrorEnabled;
            } else {
                loginErrorEnabled = false;
                loginHintEnabled = false;
            }
            // isInputValid runs only when 0x80, 0x1000 or 0x2000 is set. An edit of vm.codeInput
            // sets 0x1100, which hits this mask, so the save button follows each change of that
            // field.
            saveEnabled = (flags & 0x3080L) != 0L && vm != null ? vm.isInputValid() : false;
            if ((flags & 0x2880L) != 0L && vm != null) {
                // The same hint string is applied to loginInputLayout and to loginLabel further
                // down.
                loginHint = vm.getEnterHint();
            } else {
                loginHint = null;
            }
            if ((flags & 0x2084L) != 0L) {
                ObservableField<String> loginErrorField;
                if (vm != null) {
                    loginErrorField = vm.contactError;
                } else {
                    loginErrorField = null;
                }
                updateRegistration(2, loginErrorField);
                if (loginErrorField != null) {
                    loginError = loginErrorField.get();
                } else {
                    loginError = null;
                }
            } else {
                loginError = null;
            }
            if ((flags & 0x2088L) != 0L) {
                // Only subscribes to vm.isEmail. Its value feeds the view-model methods, not any
                // view.
                updateRegistration(3, vm != null ? vm.isEmail : null);
            }
            if ((flags & 0x2090L) != 0L) {
                ObservableBoolean passwordErrorEnabledField;
                if (vm != null) {
                    passwordErrorEnabledField = vm.codeErrorVisible;
                } else {
                    passwordErrorEnabledField = null;
                }
                updateRegistration(4, passwordErrorEnabledField);
                if (passwordErrorEnabledField != null) {
                    passwordErrorEnabled = passwordErrorEnabledField.get();
                } else {
                    passwordErrorEnabled = false;
                }
                passwordHintEnabled = !passwordErrorEnabled;
            } else {
                passwordErrorEnabled = false;
                passwordHintEnabled = false;
            }
            // The title comes from a view-model method, not an observable, so it refreshes only on
            // bit 0x400, a new view model or a full rebind.
            hintText = (flags & 0x2480L) != 0L && vm != null ? vm.getChangeTitle() : null;
            if ((flags & 0x20a0L) != 0L) {
                ObservableField<String> loginField;
                if (vm != null) {
                    loginField = vm.contactInput;
                } else {
                    loginField = null;
                }
                updateRegistration(5, loginField);
                if (loginField != null) {
                    login = loginField.get();
                } else {
                    login = null;
                }
            } else {
                login = null;
            }
            if ((flags & 0x20c0L) != 0L) {
                ObservableField<String> passwordErrorField;
                if (vm != null) {
                    passwordErrorField = vm.codeError;
                } else {
                    passwordErrorField = null;
                }
                updateRegistration(6, passwordErrorField);
                if (passwordErrorField != null) {
                    passwordError = passwordErrorField.get();
                } else {
                    passwordError = null;
                }
            } else {
                passwordError = null;
            }
            if ((flags & 0x2180L) != 0L) {
                ObservableField<String> passwordField;
                if (vm != null) {
                    passwordField = vm.codeInput;
                } else {
                    passwordField = null;
                }
                updateRegistration(8, passwordField);
                if (passwordField != null) {
                    password = passwordField.get();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
        } else {
            password = null;
            loading = false;
            loginErrorEnabled = false;
            saveEnabled = false;
            loginHintEnabled = false;
            loginError = null;
            login = null;
            passwordErrorEnabled = false;
            passwordHintEnabled = false;
            passwordError = null;
            loginHint = null;
            hintText = null;
        }
        if ((flags & 0x3080L) != 0L) {
            this.saveButton.setEnabled(saveEnabled);
        }
        // Runs only after invalidateAll, so the click listeners and text watchers are attached
        // once and not on every data change.
        if ((flags & 0x2000L) != 0L) {
            this.saveButton.setOnClickListener(saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.loginInput, null, null, null, firstFieldWatcher);
            this.logo.setOnClickListener(logoClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, secondFieldWatcher);
        }
        if ((flags & 0x20a0L) != 0L) {
            // An edit reaches vm.contactInput through firstFieldWatcher, dirties slot 5 and comes back
            // here. TextViewBindingAdapter.setText leaves the view alone when the text already
            // matches, which ends the round trip.
            TextViewBindingAdapter.setText(this.loginInput, login);
        }
        if ((flags & 0x2081L) != 0L) {
            this.container.setVisibility(BindingAdapters.visibility(loading));
        }
        if ((flags & 0x2880L) != 0L) {
            this.loginInputLayout.setHint(loginHint);
            TextViewBindingAdapter.setText(this.loginLabel, loginHint);
        }
        if ((flags & 0x2084L) != 0L) {
            this.loginInputLayout.setError(loginError);
        }
        if ((flags & 0x2082L) != 0L) {
            this.loginInputLayout.setErrorEnabled(loginErrorEnabled);
            // Both calls use one flag read, keeping error and hint mutually exclusive on the login
            // layout.
            this.loginInputLayout.setHintEnabled(loginHintEnabled);
        }
        if ((flags & 0x20c0L) != 0L) {
            this.passwordInputLayout.setError(passwordError);
        }
        if ((flags & 0x2090L) != 0L) {
            this.passwordInputLayout.setErrorEnabled(passwordErrorEnabled);
            this.passwordInputLayout.setHintEnabled(passwordHintEnabled);
        }
        if ((flags & 0x2180L) != 0L) {
            // This is the same round trip as for the login input, here through secondFieldWatcher
            // and slot 8.
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((flags & 0x2480L) != 0L) {
            TextViewBindingAdapter.setText(this.hintLabel, hintText);
        }
    }
}
