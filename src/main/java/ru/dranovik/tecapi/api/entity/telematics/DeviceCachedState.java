/*
 * Holds the device state snapshot found under the state key of a device response. Feature flags
 * such as check control, dvr, heater, autolaunch and coordinates source are strings. Device
 * compares them against literals like "Yes", "Disabled" and "Unknown", so their exact spelling in
 * the JSON decides its answers.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceCachedState implements Serializable {

    @SerializedName("check_control_enabled")
    private String checkControlEnabled;
    @SerializedName("guard")
    private String guard;
    @SerializedName("dvr")
    private String dvr;
    @SerializedName("heater")
    private String heater;
    @SerializedName("coordinates_source")
    private String coordinatesSource;
    @SerializedName("connected")
    private Boolean connected;
    /**
     * Nested firmware object; it is null when the key is absent, which
     * Device.getLastDeviceExchangeTime checks for.
     */
    @SerializedName("firmware")
    private Firmware firmware;
    @SerializedName("ignition_switch")
    private String ignitionSwitch;
    @SerializedName("accum_voltage")
    private Double accumVoltage;
    @SerializedName("autolaunch")
    private String autolaunch;
    @SerializedName("icc_1")
    private String icc1;
    @SerializedName("icc_2")
    private String icc2;
    @SerializedName("imei")
    private String imei;
    @SerializedName("serial_no")
    private String serialNo;


    public String getAutolaunch() {
        return autolaunch;
    }


    public String getCheckControlEnabled() {
        return checkControlEnabled;
    }

    public String getCoordinatesSource() {
        return coordinatesSource;
    }

    public String getDvr() {
        return dvr;
    }

    public Firmware getFirmware() {
        return firmware;
    }

    public String getHeater() {
        return heater;
    }

    public String getImei() {
        return imei;
    }
}
