/*
 * Holds the password change form state for data binding: old, new and repeated password inputs,
 * their error texts and visibility flags, and a submitting flag. showError resolves a numeric
 * error code through the shared Error lookup into the single general error slot. reset clears
 * every error text and flag. isFormValid gates submission on all three inputs being filled and the
 * two new entries matching.
 */
package ru.dranovik.prizrak.screens.password.change;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.jsonrpc.entity.Error;

/**
 * The binding base class supplies the observable and label-resolving support that the view models
 * in this package share.
 */
public class PasswordChangeViewModel extends BindingAdapters {

    private Context context;

    public ObservableField<String> oldPassword = new ObservableField<>();
    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableBoolean errorVisible = new ObservableBoolean(false);
    public ObservableField<String> newPassword = new ObservableField<>();
    public ObservableField<String> newPasswordError = new ObservableField<>();
    public ObservableBoolean newPasswordErrorVisible = new ObservableBoolean(false);
    public ObservableField<String> repeatPassword = new ObservableField<>();
    public ObservableField<String> repeatPasswordError = new ObservableField<>();
    public ObservableBoolean repeatPasswordErrorVisible = new ObservableBoolean(false);
    public ObservableBoolean isSubmitting = new ObservableBoolean(false);

    public PasswordChangeViewModel(Application application) {
        context = application;
    }

    private String errorMessageFor(int code) {
        return Error.getErrorMessage(context, code);
    }

    /**
     * Only the general error slot is set. This class never assigns newPasswordError or
     * repeatPasswordError except to null in reset.
     */
    public void showError(int error) {
        errorText.set(errorMessageFor(error));
        errorVisible.set(true);
    }

    public void reset() {
        errorVisible.set(false);
        newPasswordErrorVisible.set(false);
        repeatPasswordErrorVisible.set(false);
        errorText.set(null);
        newPasswordError.set(null);
        repeatPasswordError.set(null);
    }

    /**
     * Equality is exact and case-sensitive: new "abc" with repeat "abc" is valid, "abc" with "Abc"
     * is not. No length or strength rule is applied.
     */
    public boolean isFormValid() {
        String oldPass = oldPassword.get();
        String newPass = newPassword.get();
        String repeatPass = repeatPassword.get();
        return oldPass != null
                && newPass != null
                && repeatPass != null
                && !oldPass.isEmpty()
                && !newPass.isEmpty()
                && !repeatPass.isEmpty()
                && newPass.equals(repeatPass);
    }
}
