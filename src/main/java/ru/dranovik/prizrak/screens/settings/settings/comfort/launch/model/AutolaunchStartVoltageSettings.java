/*
 * Bindable model for the autolaunch start voltage threshold. load converts the device's voltage
 * setting into a picker index and snapshots it, setIndex and setStartEnabled change the working
 * values, and isChanged compares both with their saved copies. Picker labels come from
 * ConfigureAutolaunchStartConditions with a localized volts unit.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartConditions;

public class AutolaunchStartVoltageSettings extends BindingAdapters {



    /**
     * Only usesFirstCondition has a setter here; usesSecondCondition stays false within this
     * class.
     */
    private boolean startEnabled, usesFirstCondition, usesSecondCondition;
    private int index, savedIndex;
    private boolean savedStartEnabled;

    public void setStartEnabled(boolean startEnabled) {
        if (startEnabled != this.startEnabled) {
            this.startEnabled = startEnabled;
            notifyChange();
        }

    }

    public void setFirstCondition(boolean firstCondition) {
        if (firstCondition != this.usesFirstCondition) {
            this.usesFirstCondition = firstCondition;
            notifyChange();
        }
    }

    public void setIndex(int index) {
        if (this.index != index) {
            this.index = index;
            notifyChange();
        }
    }

    /**
     * Makes the given value both current and saved, so it no longer counts as a change; it always
     * notifies.
     */
    public void resetStartEnabled(boolean startEnabled) {
        this.startEnabled = startEnabled;
        savedStartEnabled = startEnabled;
        notifyChange();
    }

    /**
     * Загружает настройки, полученные с устройства.
     */
    public void load(DeviceState deviceState) {
        Double setting = deviceState.getAutolaunchStartVoltageSetting();
        if (setting == null) {
            // A missing voltage defaults to index 1; otherwise voltageToIndex maps the reported
            // voltage to a picker position.
            index = 1;
        } else {
            index = ConfigureAutolaunchStartConditions.voltageToIndex(setting);
        }

        savedIndex = index;
        notifyChange();

    }

    
    //getters / is
    

    public boolean isChanged() {
        // Compares both the start flag and the voltage index against their saved copies.
        return savedStartEnabled != startEnabled || savedIndex != index;
    }

    public boolean isAnyConditionEnabled() {
        return usesFirstCondition || usesSecondCondition;
    }

    public int getIndex() {
        return index;
    }

    public boolean isStartEnabled() {
        return startEnabled;
    }

    public String[] getVoltageLabels() {
        return ConfigureAutolaunchStartConditions.getVoltageLabels(resolveLabel(R.string.volts)).toArray(new String[0]);
    }
}
