/*
 * Holds the old, new and confirmation codes for the change-code screen and derives their error
 * texts for binding. A code is valid only if it is exactly four characters that parse to a number
 * from 1111 to 9999. Each error getter stays silent until its validate flag is on.
 * setValidationEnabled turns all the flags on. Each setter turns its own flag off when its value
 * actually changes, then calls notifyChange so the bound views re-read.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.model;

import timber.log.Timber;
import android.text.TextUtils;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class AccessCodeForm extends BindingAdapters {

    /**
     * There is one flag per field, and each decides whether that field's error getter reports
     * anything.
     */
    private boolean validateOld;

    private boolean validateNew;

    private boolean validateConfirm;

    /**
     * When non-null, this text replaces any old-code validity message.
     */
    private String externalError;

    private String oldCode;

    private String newCode;

    private String confirmCode;

    public String getConfirmCode() {
        return confirmCode;
    }

    public String getConfirmError() {
        // A mismatch with the new code is reported before the validity check, so "12" against "34"
        // shows the mismatch text.
        if (validateConfirm && !objectsEqual(getNewCode(), getConfirmCode())) {
            return resolveLabel(R.string.mismatch);
        }
        if (validateConfirm && !isValidCode(getConfirmCode())) {
            return resolveLabel(R.string.acces_code_invalid);
        }
        return null;
    }

    public String getOldCode() {
        return oldCode;
    }

    public String getOldError() {
        if (externalError != null) {
            return externalError;
        }
        if (validateOld && !isValidCode(getOldCode())) {
            return resolveLabel(R.string.acces_code_invalid);
        }
        return null;
    }

    public int getOldCodeNumber() {
        return parseCode(oldCode);
    }

    /**
     * For example, "1234" passes. "0123" has four characters but parses to 123, below 1111, so it
     * fails. "12a4" parses to 0 and fails.
     */
    private boolean isValidCode(String code) {
        return !TextUtils.isEmpty(code) && code.length() == 4 &&
                parseCode(code) >= 1111 && parseCode(code) <= 9999;
    }

    /**
     * Both unparsable text and a null code reach the catch, since Integer.parseInt throws
     * NumberFormatException for null, and both yield 0.
     */
    private int parseCode(String confirmCode) {
        try {
            return Integer.parseInt(confirmCode);
        } catch (NumberFormatException e) {
            Timber.e(e);
            return 0;
        }
    }

    /**
     * True only when all three codes are valid and the new code equals the confirmation; the
     * fragment sends the change only then.
     */
    public boolean isSubmittable() {
        return isValidCode(getOldCode()) &&
                isValidCode(getNewCode()) &&
                isValidCode(getConfirmCode()) &&
                objectsEqual(getNewCode(), getConfirmCode());
    }

    public void setNewCode(String newCode) {
        if (!objectsEqual(newCode, this.newCode)) {
            validateNew = false;
            this.newCode = newCode;
            notifyChange();
        }
    }

    public void setConfirmCode(String confirmCode) {
        if (!objectsEqual(confirmCode, this.confirmCode)) {
            validateConfirm = false;
            this.confirmCode = confirmCode;
            notifyChange();
        }
    }

    public void setOldCode(String oldCode) {
        if (!objectsEqual(oldCode, this.oldCode)) {
            validateOld = false;
            this.oldCode = oldCode;
            notifyChange();
        }
    }

    public void setValidationEnabled(boolean enabled) {
        validateOld = enabled;
        validateNew = enabled;
        validateConfirm = enabled;
        notifyChange();
    }

    public String getNewCode() {
        return newCode;
    }

    public String getNewError() {
        if (validateNew && !objectsEqual(getNewCode(), getConfirmCode())) {
            return resolveLabel(R.string.mismatch);
        }
        if (validateNew && !isValidCode(getNewCode())) {
            return resolveLabel(R.string.acces_code_invalid);
        }
        return null;
    }

    public int getNewCodeNumber() {
        return parseCode(newCode);
    }
}
