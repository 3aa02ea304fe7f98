/*
 * Bindable model for heater stop settings: a stop mode held as one of the strings "temp", "time"
 * or "timetemp", plus a temperature level and a duration level. load maps the device's stop
 * condition and raw values into these fields and copies each into a saved field. The setters
 * change only the working values, and isChanged compares them with that snapshot. Each setter
 * notifies observers only on a real change.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureHeater;

public class HeaterSettings extends BindingAdapters {
    /**
     * Null until load sees a known stop condition; afterwards one of "temp", "time" or "timetemp".
     */
    private String mode;
    private int temperature;
    private int duration;
    private boolean enabled;

    private String savedMode;
    private int savedTemperature;
    private int savedDuration;

    /**
     * Works like one button of a radio group: passing false does nothing, so a mode is left only
     * by selecting another one.
     */
    public void setTempMode(boolean enabled) {
        if (enabled && !"temp".equals(mode)) {
            mode = "temp";
            notifyChange();
        }
    }

    public void setTimeMode(boolean enabled) {
        if (enabled && !"time".equals(mode)) {
            mode = "time";
            notifyChange();
        }
    }

    public void setTimeTempMode(boolean enabled) {
        if (enabled && !"timetemp".equals(mode)) {
            mode = "timetemp";
            notifyChange();
        }
    }

    /**
     * Загружает настройки, полученные с устройства.
     */
    public void load(DeviceState deviceState) {
        enabled = deviceState.isStopengineTempEnabled();

        String stopCondition = deviceState.getHeaterStopCondition();
        // The three checks are independent; a condition matching none of them leaves mode as it
        // was, and that value also becomes savedMode.
        if ("ByTime".equals(stopCondition)) {
            mode = "time";
        }
        if ("ByTemp".equals(stopCondition)) {
            mode = "temp";
        }
        if ("ByTimeOrTemp".equals(stopCondition)) {
            mode = "timetemp";
        }
        savedMode = mode;

        Integer time = deviceState.getHeaterStopTimeSetting();
        if (time == null) {
            // A missing time defaults to level 1; otherwise ConfigureHeater.timeToLevel converts
            // the reported time into a level.
            duration = 1;
        } else {
            duration = ConfigureHeater.timeToLevel(time);
        }
        savedDuration = duration;

        Integer temp = deviceState.getHeaterStopTempSetting();
        if (temp == null) {
            // A missing temperature likewise defaults to level 1.
            temperature = 1;
        } else {
            temperature = ConfigureHeater.temperatureToLevel(temp);
        }
        savedTemperature = temperature;
        notifyChange();
    }

    public void setTemperature(int temperature) {
        if (this.temperature != temperature) {
            this.temperature = temperature;
            notifyChange();
        }
    }

    public void setDuration(int duration) {
        if (this.duration != duration) {
            this.duration = duration;
            notifyChange();
        }
    }

    
    //getters / is
    
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChanged() {
        // objectsEqual lets a null mode on both sides count as unchanged; the enabled flag is not
        // part of this check.
        return !BindingAdapters.objectsEqual(savedMode, mode)
            || savedTemperature != temperature
            || savedDuration != duration;
    }

    public boolean isTempMode() {
        return "temp".equals(mode);
    }

    public boolean isTimeMode() {
        return "time".equals(mode);
    }

    public boolean isTimeTempMode() {
        return "timetemp".equals(mode);
    }

    public int getTemperature() {
        return temperature;
    }


    public String[] getTemperatureValues() {
        return ConfigureHeater.getTemperatureLabels().toArray(new String[0]);
    }

    public int getDuration() {
        return duration;
    }

    public String[] getDurationLabels() {
        // The localized minutes string is passed as the unit text for each duration label.
        return ConfigureHeater.getTimeLabels(resolveLabel(R.string.minutes)).toArray(new String[0]);
    }

    public String getMode() {
        return mode;
    }
}
