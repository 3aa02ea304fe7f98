/*
 * Holds the observable fields that the auth form binds to. From them it derives the button label,
 * whether the form may be submitted, and whether the typed contact reads as an email or a phone
 * number. showError writes a localized message into one of two field pairs, and resetState clears
 * both pairs along with sent and statusText. Every string lookup goes through the Application
 * context kept from the constructor.
 */
package ru.dranovik.prizrak.screens.auth.model;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.jsonrpc.entity.Error;

/**
 * Form state shared by login and registration. loginTab selects which rules isFormValid applies.
 */
public class AuthViewModel extends BindingAdapters {

    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();
    public ObservableField<String> errorText = new ObservableField<>();
    public ObservableBoolean busy = new ObservableBoolean(false);
    public ObservableField<String> errorCode = new ObservableField<>();
    public ObservableBoolean done = new ObservableBoolean(false);
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableBoolean sent = new ObservableBoolean(false);
    public ObservableBoolean agreed = new ObservableBoolean(false);
    public ObservableBoolean passwordVisible = new ObservableBoolean(false);
    public ObservableBoolean confirmPasswordVisible = new ObservableBoolean(false);
    public ObservableBoolean loginTab = new ObservableBoolean(true);  // true = Вход, false = Регистрация
    public ObservableBoolean rememberMe = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean backVisible = new ObservableBoolean(false);

    /**
     * The Application passed to the constructor, used both for string resources and for
     * Error.getErrorMessage.
     */
    private Context context;

    public AuthViewModel(Application application) {
        context = application;
    }

    private String errorMessage(int id) {
        return Error.getErrorMessage(context, id);
    }

    public String getButtonText() {
        if (loginTab.get()) {
            return context.getString(R.string.enter);
        }
        return context.getString(R.string.create_account);
    }

    /**
     * Login needs only a non-empty phone and password. Registration also needs both passwords to
     * be at least six characters long and equal, and agreed to be set. For example, "abc12" typed
     * twice fails on length, and "abc123" with "abc124" fails on equality.
     */
    public boolean isFormValid() {
        if (loginTab.get()) {
            String phone = this.phone.get();
            String password = this.password.get();
            return phone != null && !phone.isEmpty()
                    && password != null && !password.isEmpty();
        } else {
            String phone = this.phone.get();
            String password = this.password.get();
            String confirm = this.confirmPassword.get();
            boolean terms = agreed.get();
            return phone != null && !phone.isEmpty()
                    && password != null && password.length() >= 6
                    && confirm != null && confirm.length() >= 6
                    && password.equals(confirm)
                    && terms;
        }

    }

    /**
     * True exactly when getEmail finds an '@' in phone.
     */
    public boolean hasEmail() {
        return getEmail() != null;
    }

    /**
     * Code 5 puts its message in errorCode and sets done. Any other code puts it in errorText and
     * sets busy. Neither branch clears the other pair, so call resetState first if an earlier
     * error should not stay visible.
     */
    public void showError(int code) {
        if (5 == code) {
            errorCode.set(errorMessage(code));
            done.set(true);
        } else {
            errorText.set(errorMessage(code));
            busy.set(true);
        }
    }

    public void resetState() {
        busy.set(false);
        done.set(false);
        sent.set(false);
        errorText.set(null);
        errorCode.set(null);
        statusText.set(null);
    }

    /**
     * The phone field doubles as the email input. Any non-empty value containing '@', such as
     * "a@b", is returned as is, with no further format check.
     */
    public String getEmail() {
        String value = phone.get();
        if (value == null || value.isEmpty()) return null;
        if (!value.contains("@")) return null;
        return phone.get();
    }

    /**
     * matches needs the whole string to fit, so only a '+' followed by one or more digits passes.
     * "+123" is returned, while "123", "+" or "+1 23" give null.
     */
    public String getPhoneNumber() {
        String value = phone.get();
        if (value == null || value.isEmpty()) return null;
        if (!value.matches("\\+[0-9]+")) return null;
        return phone.get();
    }
}
