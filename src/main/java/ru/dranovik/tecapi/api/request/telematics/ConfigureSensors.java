/*
 * Request that configures one named sensor with two independent enable-and-sensitivity pairs, trig
 * and warn. The enable flags are boxed Booleans and the sensitivities boxed Integers, so any of
 * them can stay null; no range is checked here.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureSensors extends BaseTelematicsRequest implements Serializable {

    /**
     * Sensor name string; the values the device accepts are not fixed in this class.
     */
    @SerializedName("sensor")
    private String sensor;

    @SerializedName("trig_enable")
    private Boolean trigEnable;

    @SerializedName("trig_sensitivity")
    private Integer trigSensitivity;

    @SerializedName("warn_enable")
    private Boolean warnEnable;

    @SerializedName("warn_sensitivity")
    private Integer warnSensitivity;

    public ConfigureSensors(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);
    }


    public void setSensor(String sensor) {
        this.sensor = sensor;
    }


    public void setTrigEnable(Boolean trigEnable) {
        this.trigEnable = trigEnable;
    }


    public void setTrigSensitivity(Integer trigSensitivity) {
        this.trigSensitivity = trigSensitivity;
    }


    public void setWarnEnable(Boolean warnEnable) {
        this.warnEnable = warnEnable;
    }


    public void setWarnSensitivity(Integer warnSensitivity) {
        this.warnSensitivity = warnSensitivity;
    }
}
