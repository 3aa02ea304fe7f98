/*
 * Holds the form state for changing either an email or a phone number together with a confirmation
 * code, as observable fields for data binding. The isEmail flag picks which hint and title strings
 * are returned. showError sends a resolved message to one of two error slots, and reset clears
 * both. getEmail and getPhone return the raw input only when it has the expected shape, so the
 * caller can tell which kind of contact was typed.
 */
package ru.dranovik.prizrak.screens.contact.change;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.jsonrpc.entity.Error;

public class ContactChangeViewModel extends BindingAdapters {

    private Context context;

    public ObservableBoolean isEmail = new ObservableBoolean(false);

    public ObservableField<String> contactInput = new ObservableField<>();
    public ObservableField<String> codeInput = new ObservableField<>();
    public ObservableField<String> contactError = new ObservableField<>();
    public ObservableBoolean contactErrorVisible = new ObservableBoolean(false);
    public ObservableBoolean isLoading= new ObservableBoolean(false);
    public ObservableField<String> codeError = new ObservableField<>();
    public ObservableBoolean codeErrorVisible = new ObservableBoolean(false);

    public ContactChangeViewModel(Application application) {
        context = application;
    }

    private String errorMessage(int code) {
        return Error.getErrorMessage(context, code);
    }

    public String getEnterHint() {
        // isEmail is read on each call, so the hint follows the flag's value at the moment the
        // binding asks for it.
        return  isEmail.get() ? resolveLabel(R.string.enter_new_email) : resolveLabel(R.string.enter_new_phone);
    }

    public String getChangeTitle() {
        return  isEmail.get() ? resolveLabel(R.string.change_email) : resolveLabel(R.string.change_phone_number);
    }

    /**
     * Both fields must be non-null and non-empty; whitespace-only input still counts as filled,
     * and no format check is made here.
     */
    public boolean isInputValid() {
        String input = contactInput.get();
        String code = codeInput.get();
        return input != null && !input.isEmpty() && code != null && !code.isEmpty();
    }

    /**
     * An error shown on one field stays visible when the other field gets an error, until reset is
     * called.
     */
    public void showError(int errorCode) {
        // Error code 5 is shown under the code field, all others under the contact field
        if(errorCode == 5){
            codeError.set(errorMessage(errorCode));
            codeErrorVisible.set(true);
        }else {
            contactError.set(errorMessage(errorCode));
            contactErrorVisible.set(true);
        }
    }

    /**
     * Clears both visibility flags and both message texts, so no stale message reappears if only
     * the flag is set later.
     */
    public void reset() {
        contactErrorVisible.set(false);
        codeErrorVisible.set(false);
        contactError.set(null);
        codeError.set(null);
    }

    /**
     * Only the presence of "@" is checked, so "a@" is returned as is, while "abc" gives null.
     */
    public String getEmail() {
        String input = contactInput.get();
        if(input != null && !input.isEmpty() && input.contains("@"))
            return contactInput.get();
        else return null;
    }

    public String getPhone() {
        String input = contactInput.get();
        // matches needs the whole string to be "+" followed by one or more digits: "+79001234567"
        // passes, while "79001234567" or "+7 900" give null.
        if(input != null && !input.isEmpty() && input.matches("\\+[0-9]+"))
            return contactInput.get();
        else return null;
    }
}
