/*
 * Holds the editable fuel tank size, and whether fuel is shown in percent, for a bound settings
 * view. loadState copies both from a DeviceState and records them as the saved values that
 * isChanged compares against. Validation errors appear only after setValidationEnabled(true), and
 * editing either value turns them off again.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.model;

import timber.log.Timber;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class FuelTankForm extends BindingAdapters {

    private String valueText;

    private String savedValue;

    private boolean percentMode;

    private boolean savedPercentMode;

    private boolean validationEnabled;

    public String getError() {
        if (validationEnabled && !isValid()) {
            return resolveLabel(R.string.settings_fueltank_wrong_value);
        }
        return null;
    }

    public boolean isPercentMode() {
        return percentMode;
    }

    // The tank size range is only checked in absolute mode; percent mode is always valid
    public boolean isValid() {
        // && binds tighter than ||, so this reads as (absolute mode with a number from 10 to 150)
        // or percent mode. In absolute mode "5" and "abc" fail and "80" passes.
        return !percentMode
                && getValue() != null
                && getValueNumber() != null &&
                getValueNumber() >= 10 &&
                getValueNumber() <= 150

                || percentMode;
    }

    public void loadState(DeviceState deviceState, Boolean percentMode) {
        Integer fuelt = deviceState.getFueltankSize();
        // A null size keeps whatever text the form already had, and that text then becomes the
        // saved value too.
        if (fuelt != null) {
            valueText = String.valueOf(fuelt);
        }
        if (percentMode != null) {
            this.percentMode = percentMode;
            this.savedPercentMode = percentMode;
        } else {
            // Without an explicit mode, the mode comes from the device's fuel level unit, and only
            // "Percent" gives percent mode.
            this.percentMode = "Percent".equals(deviceState.getFuelLevelDim());
        }
        this.savedValue = this.valueText;
        this.savedPercentMode = this.percentMode;
        notifyChange();
    }

    public void setValue(String value) {
        if (!BindingAdapters.objectsEqual(valueText, value)) {
            valueText = value;
            validationEnabled = false;
            notifyChange();
        }
    }

    public void setValidationEnabled(boolean enabled) {
        this.validationEnabled = enabled;
        notifyChange();
    }

    public void setPercentMode(boolean percentMode) {
        if (this.percentMode != percentMode) {
            this.percentMode = percentMode;
            validationEnabled = false;
            notifyChange();
        }
    }

    public boolean isChanged() {
        // For example, if "60" was loaded and "60" is typed again, the form counts as unchanged;
        // switching the mode alone counts as changed.
        return percentMode != savedPercentMode || !BindingAdapters.objectsEqual(valueText, savedValue);
    }

    public Integer getValueNumber() {
        // Empty or non-numeric text yields null, which isValid treats as invalid in absolute mode.
        if (valueText == null || valueText.isEmpty()) {
            return null;
        }
        try {
            return Integer.parseInt(valueText);
        } catch (NumberFormatException e) {
            Timber.e(e);
            return null;
        }
    }

    public String getValue() {
        return valueText;
    }
}
