/*
 * Backs the summer comfort editor in the same way as the heating model: four seat-cooling flags
 * and a fan power code loaded from a DeviceState. The setters change them, and hasChanges compares
 * them with the values from the last load. Flags use true for "On", false for "Off" and null for
 * anything else, and power holds "1", "2" or "3". Each setDeviceState call replaces both the
 * working and the saved values.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

/**
 * Editable seat-cooling flags and fan power; the saved copies hold the last loaded state for
 * hasChanges.
 */
public class ComfortSettingsViewModel extends BindingAdapters {

    private Boolean firstFlag;
    private Boolean secondFlag;
    private Boolean thirdFlag;
    private Boolean fourthFlag;
    private String power;
    private String powerRange;
    private String modeName;

    private Boolean savedFirstFlag;
    private Boolean savedSecondFlag;
    private Boolean savedThirdFlag;
    private Boolean savedFourthFlag;
    private String savedPower;

    /**
     * Turns the fan power name into the code used by the UI, e.g. "Strong" gives "3"; unknown
     * names and null give null.
     */
    private static String powerToCode(String powerName) {
        if ("Weak".equals(powerName)) {
            return "1";
        } else if ("Medium".equals(powerName)) {
            return "2";
        } else if ("Strong".equals(powerName)) {
            return "3";
        }

        return null;
    }

    /**
     * Turns a code back into its name; any code other than "1", "2" or "3" gives null.
     */
    private static String codeToPower(String code) {
        if ("1".equals(code)) {
            return "Weak";
        } else if ("2".equals(code)) {
            return "Medium";
        } else if ("3".equals(code)) {
            return "Strong";
        }

        return null;
    }

    public String getPower() {
        return power;
    }

    public String getPowerName() {
        return codeToPower(power);
    }

    /**
     * Returns a new list each time: "WeakMediumStrong" gives [1, 2, 3], "WeakStrong" gives [1, 3],
     * and any other cooling gradation gives an empty list, so unsupported levels are never
     * offered.
     */
    public List<String> getPowerRange() {
        List<String> values = new ArrayList<>();
        if ("WeakMediumStrong".equals(powerRange)) {
            values.add("1");
            values.add("2");
            values.add("3");
        }

        if ("WeakStrong".equals(powerRange)) {
            values.add("1");
            values.add("3");
        }

        return values;
    }

    public boolean hasPowerRange() {
        return State.isKnown(powerRange);
    }

    public Boolean getThirdFlag() {
        return thirdFlag;
    }

    public Boolean getFourthFlag() {
        return fourthFlag;
    }

    public String getModeName() {
        return modeName;
    }

    public void setDeviceState(DeviceState deviceState) {
        // A fan power name other than Weak, Medium or Strong leaves power null.
        power = powerToCode(deviceState.getFanPower());
        firstFlag = parseOnOff(deviceState.getDriverSeatCooling());
        secondFlag = parseOnOff(deviceState.getFrontPassSeatCooling());
        thirdFlag = parseOnOff(deviceState.getRearLeftSeatCooling());
        fourthFlag = parseOnOff(deviceState.getRearRightSeatCooling());
        // powerRange and modeName are read-only here and take no part in hasChanges.
        powerRange = deviceState.getCoolSettingGradation();
        modeName = deviceState.getSeasonalComfortSetting();

        // Snapshotting after every load keeps hasChanges false until the user edits something.
        savedPower = power;
        savedFirstFlag = firstFlag;
        savedSecondFlag = secondFlag;
        savedThirdFlag = thirdFlag;
        savedFourthFlag = fourthFlag;
        notifyChange();
    }

    /**
     * Only exact matches count: "on", null or any other text yields null rather than false.
     */
    private Boolean parseOnOff(String stateValue) {
        if ("On".equals(stateValue))
            return true;
        if ("Off".equals(stateValue))
            return false;
        return null;
    }

    public Boolean getFirstFlag() {
        return firstFlag;
    }

    public void setFirstFlag(Boolean firstFlag) {
        // Reference comparison; autoboxed true and false are the shared Boolean constants, so
        // setting the same value again returns without notifying.
        if (this.firstFlag == firstFlag) {
            return;
        }

        this.firstFlag = firstFlag;
        notifyChange();
    }

    public Boolean getSecondFlag() {
        return secondFlag;
    }

    public void setSecondFlag(Boolean secondFlag) {
        if (this.secondFlag == secondFlag) {
            return;
        }

        this.secondFlag = secondFlag;
        notifyChange();
    }

    public void setPower(String power) {
        // Equal codes return early; otherwise only the two given property ids are notified, so
        // bindings on other properties are not refreshed.
        if (objectsEqual(this.power, power)) {
            return;
        }

        this.power = power;
        // raw data binding property ids
        notifyPropertyChanged(28);
        notifyPropertyChanged(160);
    }

    public void setThirdFlag(Boolean thirdFlag) {
        if (this.thirdFlag == thirdFlag) {
            return;
        }

        this.thirdFlag = thirdFlag;
        notifyChange();
    }

    public void setFourthFlag(Boolean fourthFlag) {
        if (this.fourthFlag == fourthFlag) {
            return;
        }

        this.fourthFlag = fourthFlag;
        notifyChange();
    }

    public boolean hasChanges() {
        // True as soon as power or any of the four flags differs from its saved value; a change
        // from null to false counts as a change.
        return !objectsEqual(power, savedPower) ||
                !objectsEqual(savedFirstFlag, firstFlag) ||
                !objectsEqual(savedSecondFlag, secondFlag) ||
                !objectsEqual(savedThirdFlag, thirdFlag) ||
                !objectsEqual(savedFourthFlag, fourthFlag);
    }

    /**
     * Reverses parseOnOff: null stays null, true gives "On" and false gives "Off".
     */
    public static String toOnOffString(Boolean onOffFlag) {
        if (onOffFlag == null)
            return null;
        if (onOffFlag)
            return "On";
        if (!onOffFlag)
            return "Off";
        return null;
    }
}
