/*
 * Account-level registration request with the same seven fields as RegistrationDevice. It also
 * adds setters for the color, name, phone and photo strings.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedLKIdRequest;

public class RegistrationDeviceManualSms extends BaseAuthorizedLKIdRequest implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("code")
    private String code;
    /**
     * A primitive boolean, so it defaults to false and is never null, unlike the String fields
     * beside it.
     */
    @SerializedName("force")
    private boolean force;
    @SerializedName(value = "color")
    private String color;
    @SerializedName(value = "photo")
    private String photo;
    /**
     * A Long that has no setter here, so it keeps its default of null in this class.
     */
    @SerializedName(value = "device_id")
    private Long deviceId;

    public RegistrationDeviceManualSms(String apiVersion, String authToken) {
        super(apiVersion, authToken);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
