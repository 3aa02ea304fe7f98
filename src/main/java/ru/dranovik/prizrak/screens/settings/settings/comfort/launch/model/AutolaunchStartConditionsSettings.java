/*
 * Bindable model for the autolaunch start temperature. load picks one of three value and label
 * tables by device generation and sets index to the entry nearest the device's setting. getValue
 * reads the value at the current index, while getLabels and getMaxIndex describe the picker.
 * startEnabled and index each keep a saved copy, set by resetStartEnabled and load, which
 * isChanged and its two narrower variants compare against. The two condition flags only feed
 * isAnyConditionEnabled.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model;

import java.util.List;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartConditions;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartTemperature;

public class AutolaunchStartConditionsSettings extends BindingAdapters {



    private boolean startEnabled, usesFirstCondition, usesSecondCondition;
    private int index, savedIndex;
    private boolean savedStartEnabled;
    private List<String> labels;
    private List<Integer> values;
    /**
     * Taken from device.isVersionTwo() in load; when true, the version-one check does not affect
     * the chosen tables.
     */
    private boolean temperatureBased;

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

    public void setSecondCondition(boolean secondCondition) {
        if (secondCondition != this.usesSecondCondition) {
            this.usesSecondCondition = secondCondition;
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
     * Sets the working and saved flag together, so isStartEnabledChanged is false right after; it
     * notifies even when the value did not change.
     */
    public void resetStartEnabled(boolean startEnabled) {
        this.startEnabled = startEnabled;
        savedStartEnabled = startEnabled;
        notifyChange();
    }


    public boolean isTemperatureBased() {
        return temperatureBased;
    }

    /**
     * Загружает настройки, полученные с устройства.
     */
    public void load(Device device, DeviceState deviceState) {
        // levels is the list searched for the nearest match, while values is what getValue reads;
        // the found position indexes both. In the temperature-based branch both names point to the
        // same list.
        List<Integer> levels;
        boolean isVersionOne = device.isVersionOne();
        temperatureBased = device.isVersionTwo();

        Integer setting = deviceState.getAutolaunchStartTempSetting();

        //достаем список
        index = 0;
        if (temperatureBased) {
            values = ConfigureAutolaunchStartTemperature.LEVELS;
            levels = values;

            labels = ConfigureAutolaunchStartTemperature.getLabels();
        } else {
            if (isVersionOne) {
                values = ConfigureAutolaunchStartConditions.temperatureSettings;
                levels = ConfigureAutolaunchStartConditions.temperatureRange;

                labels = ConfigureAutolaunchStartConditions.getTemperatureSettingLabels();
            } else {
                values = ConfigureAutolaunchStartConditions.fullTemperatureSettings;
                levels = ConfigureAutolaunchStartConditions.extendedTemperatures;

                labels = ConfigureAutolaunchStartConditions.getTemperatureLabels();
            }
        }

        // With no setting, index stays 0 but savedIndex keeps what it held before (0 on the first
        // load), and no notification is sent from load.
        if (setting != null) {
            // an unknown setting falls back to the first entry
            index = ConfigureAutolaunchStartConditions.findNearestIndex(setting, levels);
            if (index == -1) {
                index = 0;
            }
            savedIndex = index;
            notifyChange();
        }
    }

    
    //getters / is
    

    public boolean isChanged() {
        return savedStartEnabled != startEnabled || savedIndex != index;
    }

    /**
     * The two flags are only ever changed through their setters and are not part of isChanged.
     */
    public boolean isAnyConditionEnabled() {
        return usesFirstCondition || usesSecondCondition;
    }

    public boolean isStartEnabledChanged() {
        return savedStartEnabled != startEnabled;
    }

    public boolean isIndexChanged() {
        return savedIndex != index;
    }

    public int getMaxIndex() {
        // load must run first, since labels is only assigned there.
        return labels.size() - 1;
    }

    public int getIndex() {
        return index;
    }

    public boolean isStartEnabled() {
        return startEnabled;
    }

    public String[] getLabels() {
        return labels.toArray(new String[0]);
    }

    public int getValue() {
        // index must lie within values; setIndex accepts any int without checking it.
        return values.get(index);
    }
}
