/*
 * Backs the winter comfort editor: nine heating flags and a heating power read from a DeviceState,
 * editable through setters and checked against a snapshot by hasChanges. Each flag has three
 * values: true for "On", false for "Off" and null for any other report. Power is kept as the code
 * "1", "2" or "3" rather than the device's name. setDeviceState must run before the getters return
 * loaded values, and it overwrites both the working and saved copies, discarding any unsaved
 * edits.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.List;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class ClimateSettingsViewModel extends BindingAdapters {

    /**
     * Working copies bound to the UI; the saved fields below hold the values from the last
     * setDeviceState.
     */
    private Boolean firstFlag;
    private Boolean secondFlag;
    private Boolean thirdFlag;
    private Boolean fourthFlag;
    private String power;
    /**
     * Device gradation string that selects the power codes offered by getPowerRange; it is
     * read-only and hasChanges does not compare it.
     */
    private String powerRange;
    private String modeName;

    private Boolean savedFirstFlag;
    private Boolean savedSecondFlag;
    private Boolean savedThirdFlag;
    private Boolean savedFourthFlag;
    private String savedPower;
    private Boolean fifthFlag;
    private Boolean sixthFlag;
    private Boolean seventhFlag;
    private Boolean eighthFlag;
    private Boolean ninthFlag;

    private Boolean savedFifthFlag;
    private Boolean savedSixthFlag;
    private Boolean savedSeventhFlag;
    private Boolean savedEighthFlag;
    private Boolean savedNinthFlag;

    /**
     * Maps the device's power name to a code, e.g. "Medium" becomes "2"; any other name, including
     * null, gives null.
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
     * Inverse of powerToCode, so "2" gives "Medium" and an unknown or null code gives null.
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
        Timber.d("getPower %s", power);
        return power;
    }

    public String getPowerName() {
        return codeToPower(power);
    }

    /**
     * Builds a new list on each call: "WeakMediumStrong" gives [1, 2, 3], "WeakStrong" gives [1,
     * 3], and any other gradation gives an empty list.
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
        Timber.d("getPowerValues %s", values.toString());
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

    public Boolean getSeventhFlag() {
        return seventhFlag;
    }

    public Boolean getNinthFlag() {
        return ninthFlag;
    }

    public String getModeName() {
        return modeName;
    }

    public void setDeviceState(DeviceState deviceState) {
        // An unrecognised heat power name leaves power null, and codeToPower also turns that back
        // into null.
        power = powerToCode(deviceState.getHeatPower());
        firstFlag = parseOnOff(deviceState.getDriverSeatHeating());
        secondFlag = parseOnOff(deviceState.getFrontPassSeatHeating());
        thirdFlag = parseOnOff(deviceState.getRearLeftSeatHeating());
        fourthFlag = parseOnOff(deviceState.getRearRightSeatHeating());
        powerRange = deviceState.getHeatSettingGradation();
        fifthFlag = parseOnOff(deviceState.getExtraHeating());
        sixthFlag = parseOnOff(deviceState.getFrontWindowHeating());
        // Seventh is rear window and eighth is mirror, the reverse of their order in
        // SeasonComfortModeViewModel.isWinterAvailable.
        seventhFlag = parseOnOff(deviceState.getRearWindowHeating());
        eighthFlag = parseOnOff(deviceState.getMirrorHeating());
        ninthFlag = parseOnOff(deviceState.getWheelHeating());
        modeName = deviceState.getSeasonalComfortSetting();

        // Every editable field is snapshotted, so hasChanges is false right after a load.
        savedPower = power;
        savedFirstFlag = firstFlag;
        savedSecondFlag = secondFlag;
        savedThirdFlag = thirdFlag;
        savedFourthFlag = fourthFlag;
        savedFifthFlag = fifthFlag;
        savedSixthFlag = sixthFlag;
        savedSeventhFlag = seventhFlag;
        savedEighthFlag = eighthFlag;
        savedNinthFlag = ninthFlag;

        notifyChange();
    }

    /**
     * Any value other than exactly "On" or "Off", including null, maps to null, so unknown seats
     * stay distinct from switched-off ones.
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

    public Boolean getFifthFlag() {
        return fifthFlag;
    }

    public void setFirstFlag(Boolean firstFlag) {
        // Compares by reference; autoboxed true and false are the shared Boolean constants, so an
        // equal value from parseOnOff or a literal returns early without notifying.
        if (this.firstFlag == firstFlag) {
            return;
        }

        this.firstFlag = firstFlag;
        notifyChange();
    }

    public void setFifthFlag(Boolean value) {
        // Unlike the first four flag setters, this one notifies even when the value is unchanged;
        // the sixth to ninth setters behave the same way.
        this.fifthFlag = value;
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

    public Boolean getSixthFlag() {
        return sixthFlag;
    }

    public void setSixthFlag(Boolean sixthFlag) {
        this.sixthFlag = sixthFlag;
        notifyChange();
    }

    public Boolean getEighthFlag() {
        return eighthFlag;
    }

    public void setEighthFlag(Boolean eighthFlag) {
        this.eighthFlag = eighthFlag;
        notifyChange();
    }

    public void setPower(String power) {
        // An equal code, including null to null, returns early; otherwise only the two listed
        // properties are refreshed, not the whole object as notifyChange would.
        if (objectsEqual(this.power, power)) {
            return;
        }
        Timber.d("setPower %s", power);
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

    public void setSeventhFlag(Boolean seventhFlag) {
        this.seventhFlag = seventhFlag;
        notifyChange();
    }

    public void setNinthFlag(Boolean ninthFlag) {
        this.ninthFlag = ninthFlag;
        notifyChange();
    }

    public boolean hasChanges() {
        // A single differing field makes the result true. powerRange and modeName are not
        // compared, and a flag changed from null to false counts as a change.
        return !objectsEqual(power, savedPower) ||
                !objectsEqual(savedFirstFlag, firstFlag) ||
                !objectsEqual(savedSecondFlag, secondFlag) ||
                !objectsEqual(savedThirdFlag, thirdFlag) ||
                !objectsEqual(savedFourthFlag, fourthFlag) ||
                !objectsEqual(savedFifthFlag, fifthFlag) ||
                !objectsEqual(savedSixthFlag, sixthFlag) ||
                !objectsEqual(savedSeventhFlag, seventhFlag) ||
                !objectsEqual(savedEighthFlag, eighthFlag) ||
                !objectsEqual(savedNinthFlag, ninthFlag);
    }

    /**
     * Inverse of parseOnOff: null stays null, true gives "On" and false gives "Off".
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
