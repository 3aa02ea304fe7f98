/*
 * Describes the SIM setup of one device: its id, serial, two phone numbers, the icc_1 and icc_2
 * values, ownership, and whether personal data is required and already entered. Only the id, the
 * phones and the two personal data flags have getters.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceSimData implements Serializable {

    @SerializedName("device_id")
    private Long deviceId;

    @SerializedName("serial")
    private String serial;

    @SerializedName("phone_1")
    private String phone1;


    @SerializedName("phone_2")
    private String phone2;

    @SerializedName("icc_1")
    private String icc1;

    @SerializedName("icc_2")
    private String icc2;

    @SerializedName("is_owner")
    private Boolean owner;

    /**
     * These Boolean flags may be null when the key is absent; unboxing them directly throws, so
     * comparing with Boolean.TRUE avoids that.
     */
    @SerializedName("personal_data_required")
    private Boolean personalDataRequired;

    @SerializedName("personal_data_entered")
    private Boolean personalDataEntered;

    public DeviceSimData() {
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Boolean getPersonalDataEntered() {
        return personalDataEntered;
    }

    public Boolean getPersonalDataRequired() {
        return personalDataRequired;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }
}
