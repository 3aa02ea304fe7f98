/*
 * Account-level registration request with seven payload fields. Only code, force and deviceId have
 * setters here.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedLKIdRequest;

public class RegistrationDevice extends BaseAuthorizedLKIdRequest implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("code")
    private String code;
    /**
     * A primitive boolean, so it defaults to false rather than null and always has a value when
     * serialized.
     */
    @SerializedName("force")
    private boolean force;
    @SerializedName("color")
    private String color;
    @SerializedName("photo")
    private String photo;
    /**
     * Declared here with its own device_id key, separate from the device id of
     * BaseTelematicsRequest, which this class does not extend.
     */
    @SerializedName("device_id")
    private Long deviceId;

    public RegistrationDevice(String apiVersion, String authToken) {
        super(apiVersion, authToken);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
}
