/*
 * Account-level registration request keyed by a uid string. It repeats the payload of
 * RegistrationDeviceByCode and adds a code and a force flag.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedLKIdRequest;

public class RegistrationDeviceByUid extends BaseAuthorizedLKIdRequest implements Serializable {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    /**
     * A primitive boolean, so it is false unless setForce(true) is called. The String fields stay
     * null until set.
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
    /**
     * Starts as Boolean.TRUE and has no setter here, so each instance sends true.
     */
    @SerializedName(value = "do_not_retry")
    private Boolean doNotRetry = Boolean.TRUE;

    public RegistrationDeviceByUid(String apiVersion, String authToken) {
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

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
