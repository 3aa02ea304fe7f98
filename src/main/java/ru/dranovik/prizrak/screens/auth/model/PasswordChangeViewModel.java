/*
 * Holds the two password fields of a password change form, plus error and status state.
 * isPasswordMatching requires both entries to be non-empty and equal. showError fills errorText
 * from an error code via the Application context, and resetState clears the error, done and
 * statusText.
 */
package ru.dranovik.prizrak.screens.auth.model;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.jsonrpc.entity.Error;

public class PasswordChangeViewModel extends BindingAdapters {

    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();
    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableBoolean hasError = new ObservableBoolean(false);
    public ObservableBoolean submitted = new ObservableBoolean(false);
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableBoolean done = new ObservableBoolean(false);

    private Context context;

    public PasswordChangeViewModel(Application application) {
        context = application;
    }

    private String errorMessage(int id) {
        return Error.getErrorMessage(context, id);
    }

    public void showError(int code) {
        errorText.set(errorMessage(code));
        hasError.set(true);
    }

    /**
     * submitted and the typed passwords keep their values.
     */
    public void resetState() {
        hasError.set(false);
        errorText.set(null);
        done.set(false);
        statusText.set(null);
    }

    /**
     * There is no minimum length here, unlike registration in AuthViewModel. "a" and "a" match,
     * while "" and "", or "abc" and "abd", do not. The comparison is case-sensitive.
     */
    public boolean isPasswordMatching() {
        String pass = this.password.get();
        String confirm = this.confirmPassword.get();
        return pass != null && !pass.isEmpty()
                && confirm != null && !confirm.isEmpty()
                && pass.equals(confirm);
    }
}
