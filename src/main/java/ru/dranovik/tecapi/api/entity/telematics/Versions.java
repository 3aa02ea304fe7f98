/*
 * Reports a device's hardware type and the versions of its firmware, loader and modules. Gson
 * fills the fields from the JSON keys, and the class has only getters.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Versions implements Serializable {
    /**
     * A key missing from the JSON leaves its field null, and the getter returns that null
     * unchanged.
     */
    @SerializedName("hardware_type")
    private String hardwareType;

    @SerializedName("firmware_version")
    private String firmwareVersion;

    @SerializedName("firmware_rev")
    private String firmwareRevision;

    @SerializedName("loader_version")
    private String loaderVersion;

    @SerializedName("candriver_version")
    private String canDriverVersion;

    @SerializedName("gsm_version")
    private String gsmVersion;

    @SerializedName("gsm_rev")
    private String gsmRevision;

    @SerializedName("voice_version")
    private String voiceVersion;

    @SerializedName("shock_sensor_version")
    private String shockSensorVersion;

    /**
     * This is the only numeric field; every other version here is a string, so comparing those by
     * number needs parsing by the caller.
     */
    @SerializedName("gprs_interface_version")
    private Integer gprsInterfaceVersion;

    public String getCanDriverVersion() {
        return canDriverVersion;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public Integer getGprsInterfaceVersion() {
        return gprsInterfaceVersion;
    }

    public String getGsmRevision() {
        return gsmRevision;
    }

    public String getGsmVersion() {
        return gsmVersion;
    }

    public String getHardwareType() {
        return hardwareType;
    }

    public String getLoaderVersion() {
        return loaderVersion;
    }

    public String getShockSensorVersion() {
        return shockSensorVersion;
    }

    public String getVoiceVersion() {
        return voiceVersion;
    }
}
