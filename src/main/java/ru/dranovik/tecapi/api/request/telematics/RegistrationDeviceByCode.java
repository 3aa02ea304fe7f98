/*
 * Account-level registration request keyed by a registration code. It adds setters for the name,
 * color and photo strings.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedLKIdRequest;

public class RegistrationDeviceByCode extends BaseAuthorizedLKIdRequest implements Serializable {
    @SerializedName("registration_code")
    private String registrationCode;
    @SerializedName("name")
    private String name;
    @SerializedName(value = "color")
    private String color;
    @SerializedName(value = "photo")
    private String photo;
    /**
     * A Long that has no setter here, so it keeps its default of null in this class.
     */
    @SerializedName(value = "device_id")
    private Long deviceId;
    /**
     * Starts as Boolean.TRUE and has no setter here, so each instance carries true under
     * do_not_retry.
     */
    @SerializedName(value = "do_not_retry")
    private Boolean doNotRetry = Boolean.TRUE;

    public RegistrationDeviceByCode(String apiVersion, String authToken) {
        super(apiVersion, authToken);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }
}
