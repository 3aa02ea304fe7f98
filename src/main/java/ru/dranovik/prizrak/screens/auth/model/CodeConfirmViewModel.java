/*
 * Holds the state of a code entry screen: the typed value in phone, an error message with its
 * flag, and a busy flag. showError turns an error code into a localized message through the
 * Application context.
 */
package ru.dranovik.prizrak.screens.auth.model;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.jsonrpc.entity.Error;

public class CodeConfirmViewModel extends BindingAdapters {

    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableBoolean hasError = new ObservableBoolean(false);
    public ObservableBoolean busy = new ObservableBoolean(false);

    private Context context;

    public CodeConfirmViewModel(Application application) {
        context = application;
    }

    private String errorMessage(int id) {
        return Error.getErrorMessage(context, id);
    }

    /**
     * The message comes from Error.getErrorMessage, and resetState undoes both fields set here.
     */
    public void showError(int code) {
        errorText.set(errorMessage(code));
        hasError.set(true);
    }

    /**
     * Clears only the error; the typed phone and busy keep their values.
     */
    public void resetState() {
        hasError.set(false);
        errorText.set(null);
    }

    /**
     * True for any non-empty phone value. Length and digits are not checked, so a single character
     * counts as filled.
     */
    public boolean isCodeFilled() {
        String value = this.phone.get();
        return value != null && !value.isEmpty();
    }
}
