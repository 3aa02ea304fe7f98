/*
 * Bindable model for the autolaunch stop settings, with the same structure as the heater model but
 * fed from the autolaunch fields of DeviceState and converted through ConfigureAutolaunch codes.
 * The mode is one of "temp", "time" or "timetemp". Temperature and duration are picker codes, each
 * with a saved copy taken in load that isChanged compares against. enabled is read-only here and
 * set only by load.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunch;

public class AutolaunchModeSettings extends BindingAdapters {
    private String mode;
    private int temperature;
    private int duration;
    private boolean enabled;

    private String savedMode;
    private int savedTemperature;
    private int savedDuration;

    /**
     * Notifies only when the code actually changes, so repeated binding writes of the same value
     * stay silent.
     */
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

    /**
     * Passing false is ignored; the mode changes only when another mode is selected.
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

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Загружает настройки, полученные с устройства.
     */
    public void load(DeviceState deviceState) {

        String stopCondition = deviceState.getAutolaunchStopCondition();
        // If the stop condition is null or unrecognised, mode keeps its previous value and
        // savedMode copies it.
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

        Integer time = deviceState.getAutolaunchStopTimeSetting();
        if (time == null) {
            // A missing stop time defaults to code 1; otherwise ConfigureAutolaunch.toTimeCode
            // converts the reported time.
            duration = 1;
        } else {
            duration = ConfigureAutolaunch.toTimeCode(time);
        }
        savedDuration = duration;

        Integer temp = deviceState.getAutolaunchStopTempSetting();
        if (temp == null) {
            // A missing stop temperature defaults to code 1 as well.
            temperature = 1;
        } else {
            temperature = ConfigureAutolaunch.toTemperatureCode(temp);
        }
        savedTemperature = temperature;

        // true only when the device reports exactly "Yes"; null or any other text gives false.
        enabled = "Yes".equals(deviceState.getEngineTempAffected());
        notifyChange();
    }

    
    //getters / is
    

    public boolean isChanged() {
        // A change in mode, temperature code or duration code each counts; enabled is left out.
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
        return ConfigureAutolaunch.getTemperatureTitles().toArray(new String[0]);
    }

    public int getDuration() {
        return duration;
    }

    public String[] getDurationLabels() {
        // Duration titles use the localized minutes string as their unit.
        return ConfigureAutolaunch.getTimeTitles(resolveLabel(R.string.minutes)).toArray(new String[0]);
    }

    public String getMode() {
        return mode;
    }
}
