/*
 * Backs the seasonal comfort screen. It builds the mode choices from what the device reports,
 * tracks the selected mode and the automatic or manual turn mode, and offers navigation items to
 * the summer and winter editors. setDeviceState must run first, because the lists and the
 * availability checks read what it stores. hasChanges compares the current choices with the values
 * from that load.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.SeasonalComfortSummerSettingsScreen;
import ru.dranovik.prizrak.screens.SeasonalComfortWinterSettingsScreen;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.State;

public class SeasonComfortModeViewModel extends BindingAdapters {

    private DeviceState deviceState;
    private String mode;
    private String controlMode;
    private List<String> modeLabels;
    private List<String> modeValues;
    /**
     * Index into modeValues and modeLabels, which share positions; it starts at 0, the "Off"
     * entry.
     */
    private int selectedIndex;
    private boolean automatic;

    public String[] getModeLabels() {
        return modeLabels.toArray(new String[modeLabels.size()]);
    }

    public String getSelectedMode() {
        // Guards against a missing list and an out-of-range index, e.g. -1 after a mode that had
        // no entry, and returns null instead.
        if (modeValues != null && modeValues.size() > selectedIndex && selectedIndex > -1)
            return modeValues.get(selectedIndex);
        return null;
    }

    /**
     * hasChanges compares this label with the device's turn mode, so these strings must match
     * the values the device reports.
     */
    public String getControlModeLabel() {
        if (automatic) {
            return "Automatic";
        } else {
            return "Manual";
        }
    }

    public SettingsItem getSummerItem() {
        return new SettingsItem(-1,
                R.string.season_comfort_open_summer_title, new SeasonalComfortSummerSettingsScreen());
    }

    public boolean isSummerAvailable() {
        // Summer is offered when the device reports a known state for at least one of the four
        // cooling seats.
        return State.isKnown(deviceState.getDriverSeatCooling())
                || State.isKnown(deviceState.getFrontPassSeatCooling())
                || State.isKnown(deviceState.getRearLeftSeatCooling())
                || State.isKnown(deviceState.getRearRightSeatCooling());
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public SettingsItem getWinterItem() {
        return new SettingsItem(-1, R.string.season_comfort_open_winter_title, new SeasonalComfortWinterSettingsScreen());
    }

    public boolean isWinterAvailable() {
        return State.isKnown(deviceState.getDriverSeatHeating())
                || State.isKnown(deviceState.getFrontPassSeatHeating())
                || State.isKnown(deviceState.getRearLeftSeatHeating())
                || State.isKnown(deviceState.getRearRightSeatHeating())
                || State.isKnown(deviceState.getExtraHeating())
                || State.isKnown(deviceState.getFrontWindowHeating())
                || State.isKnown(deviceState.getMirrorHeating())
                || State.isKnown(deviceState.getRearWindowHeating())
                || State.isKnown(deviceState.getWheelHeating());
    }

    public void setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
        mode = deviceState.getSeasonalComfortSetting();
        // The lists are rebuilt on every load with "Off" first and winter before summer. With both
        // seasons available the values are Off, WinterMode, SummerMode at 0, 1, 2; with only
        // summer, SummerMode sits at 1.
        modeLabels = new ArrayList<>();
        modeValues = new ArrayList<>();
        modeLabels.add(resolveLabel(R.string.season_comfort_mode_off));
        modeValues.add("Off");
        if (isWinterAvailable()) {
            modeLabels.add(resolveLabel(R.string.season_comfort_mode_winter));
            modeValues.add("WinterMode");
        }

        if (isSummerAvailable()) {
            modeLabels.add(resolveLabel(R.string.season_comfort_mode_summer));
            modeValues.add("SummerMode");
        }
        // If the device mode has no entry, e.g. WinterMode with no heating reported, indexOf gives
        // -1. A mode matching none of the three leaves selectedIndex at its previous value.
        if ("WinterMode".equals(mode))
            selectedIndex = modeValues.indexOf("WinterMode");
        if ("SummerMode".equals(mode))
            selectedIndex = modeValues.indexOf("SummerMode");
        if ("Off".equals(mode))
            selectedIndex = modeValues.indexOf("Off");
        controlMode = deviceState.getSeasonalComfortTurnMode();
        // Any turn mode other than "Automatic", including null, is shown as manual.
        automatic = "Automatic".equals(controlMode);
        notifyChange();
    }

    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex == selectedIndex) {
            return;
        }

        this.selectedIndex = selectedIndex;
        notifyChange();
    }

    public void setAutomatic(boolean automatic) {
        if (this.automatic == automatic) {
            return;
        }

        this.automatic = automatic;
        notifyChange();
    }

    public boolean hasChanges() {
        // Right after a load this is false only if the mode matched an entry in the list and the
        // turn mode was exactly "Automatic" or "Manual"; otherwise it is already true.
        return !objectsEqual(mode, getSelectedMode()) || !objectsEqual(controlMode, getControlModeLabel());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getLastIndex() {
        // Gives 0 when only "Off" is offered and 2 when both seasons are.
        return modeValues.size() - 1;
    }

    public int getFirstIndex() {
        return 0;
    }
}
