/*
 * Holds the editable SIM toggles for a settings screen and reports whether the user has changed
 * them. applyState fills the five flags from the roaming values of a DeviceState and copies them
 * into saved twins, and reads dual-SIM support from the Device. Each setter writes its field and
 * notifies bindings only when the value actually changes. hasChanges compares every flag with its
 * saved twin.
 */
package ru.dranovik.prizrak.screens.settings.sim;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class SimSettings extends BindingAdapters {
    /**
     * Each editable flag has a saved twin set only in applyState; dualSim has no twin, so it never
     * counts as an edit.
     */
    private boolean sim1Enabled, savedSim1Enabled;
    private boolean sim2Enabled, savedSim2Enabled;
    private boolean sim1Visible, savedSim1Visible;
    private boolean sim2Visible, savedSim2Visible;
    private boolean esimEnabled, savedEsimEnabled;
    private boolean dualSim;

    public boolean getDualSim() {
        return dualSim;
    }

    public boolean getSim2Visible() {
        return sim2Visible;
    }

    public boolean getSim1Visible() {
        return sim1Visible;
    }

    public boolean getEsimEnabled() {
        return esimEnabled;
    }

    public SettingsItem createSim1Item() {
        return new SettingsItem(-1, R.string.sim1, null);
    }

    public SettingsItem createSim2Item() {
        return new SettingsItem(-1, R.string.sim2, null);
    }

    /**
     * Notifies only on a real change, so writing back the same value triggers no refresh; the
     * other setters follow the same rule.
     */
    public void setSim2Enabled(boolean sim2Enabled) {
        if (this.sim2Enabled != sim2Enabled) {
            this.sim2Enabled = sim2Enabled;
            notifyChange();
        }
    }

    public void setSim1Enabled(boolean sim1Enabled) {
        if (this.sim1Enabled != sim1Enabled) {
            this.sim1Enabled = sim1Enabled;
            notifyChange();
        }
    }

    /**
     * A null state leaves the flags and their saved twins untouched. A null single value keeps the
     * current flag, but the twins are still reset, so an unsaved edit to that flag becomes the new
     * baseline.
     */
    public void applyState(DeviceState state, Device device) {
        if (state != null) {
            if (state.getRoamingCriticalVoice() != null) sim1Enabled = state.getRoamingCriticalVoice();
            if (state.getRoamingCriticalSms() != null) sim2Enabled = state.getRoamingCriticalSms();
            if (state.getRoamingInfoVoice() != null) sim1Visible = state.getRoamingInfoVoice();
            if (state.getRoamingInfoSms() != null) sim2Visible = state.getRoamingInfoSms();
            if (state.getRoamingInternet() != null) esimEnabled = state.getRoamingInternet();

            // Remember the loaded values to detect later edits
            savedSim1Enabled = sim1Enabled;
            savedSim2Enabled = sim2Enabled;
            savedSim1Visible = sim1Visible;
            savedSim2Visible = sim2Visible;
            savedEsimEnabled = esimEnabled;
        }

        if (device != null) {
            // Runs only for a non-null device; otherwise dualSim keeps its previous value.
            dualSim = device.supportsFunction("DualSim");
        }
        // Notifies even when both arguments are null.
        notifyChange();
    }

    public void setSim2Visible(boolean sim2Visible) {
        if (this.sim2Visible != sim2Visible) {
            this.sim2Visible = sim2Visible;
            notifyChange();
        }
    }

    public void setSim1Visible(boolean sim1Visible) {
        if (this.sim1Visible != sim1Visible) {
            this.sim1Visible = sim1Visible;
            notifyChange();
        }
    }

    public void setEsimEnabled(boolean esimEnabled) {
        if (this.esimEnabled != esimEnabled) {
            this.esimEnabled = esimEnabled;
            notifyChange();
        }
    }

    /**
     * True if any of the five flags differs from its twin. For example, if esimEnabled loads as
     * false and is then set to true, the result is true; setting it back to false returns false.
     */
    public boolean hasChanges() {
        return savedSim1Enabled != sim1Enabled || savedSim2Enabled != sim2Enabled ||
                savedSim1Visible != sim1Visible || savedSim2Visible != sim2Visible ||
                savedEsimEnabled != esimEnabled;
    }

    public boolean getSim2Enabled() {
        return sim2Enabled;
    }

    public boolean getSim1Enabled() {
        return sim1Enabled;
    }
}
