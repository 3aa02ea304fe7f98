/*
 * Holds observable flags for data binding: password, fingerprint, SMS and an overall enabled
 * state. It also creates settings entries for changing the password and configuring the
 * fingerprint. Each setter calls notifyChange only when the value actually differs, so repeated
 * identical calls cause no rebinding.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.security.items;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.SetAppPasswordCodeScreen;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public class SecurityToggles extends BindingAdapters {
    private boolean passwordEnabled;
    private boolean fingerprintEnabled;
    private boolean smsEnabled;
    private boolean enabled;

    public void setPasswordEnabled(boolean passwordEnabled) {
        if (this.passwordEnabled != passwordEnabled) {
            this.passwordEnabled = passwordEnabled;
            notifyChange();
        }
    }

    public void setFingerprintEnabled(boolean fingerprintEnabled) {
        if (this.fingerprintEnabled != fingerprintEnabled) {
            this.fingerprintEnabled = fingerprintEnabled;
            notifyChange();
        }
    }

    public void setSmsEnabled(boolean smsEnabled) {
        if (this.smsEnabled != smsEnabled) {
            this.smsEnabled = smsEnabled;
            notifyChange();
        }
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            notifyChange();
        }
    }

    /**
     * Bound views are drawn fully opaque when enabled and at 30% opacity when disabled.
     */
    public float getAlpha () {
        return enabled ? 1f : 0.3f;
    }

    public boolean isFingerprintEnabled() {
        return fingerprintEnabled;
    }

    public boolean isPasswordEnabled() {
        return passwordEnabled;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns a new item and a new screen on every call, unlike the shared static entries in
     * SettingsMenu.
     */
    public SettingsItem createPasswordChangeItem() {
        return new SettingsItem(-1, R.string.settings_password_change, new SetAppPasswordCodeScreen());
    }

    public SettingsItem createFingerprintItem() {
        // The item is built with a null screen.
        return new SettingsItem(-1, R.string.configure_finger_print, null);
    }
}
