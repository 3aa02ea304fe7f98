/*
 * Account-level registration request carrying the phone, serial number, two password strings, a
 * device token, a name and a color. Each field has a setter and starts null.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedLKIdRequest;

public class RegistrationDeviceFromBridge extends BaseAuthorizedLKIdRequest implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("serial_no")
    private String serialNo;
    /**
     * authPass and securePass are plain String fields with no transient marker. Gson writes them
     * under auth_pass and secure_pass like any other field.
     */
    @SerializedName("auth_pass")
    private String authPass;
    @SerializedName("secure_pass")
    private String securePass;
    /**
     * Holds its own device_token value, separate from HideDeviceRegistration, although both use
     * the same key.
     */
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName(value = "color")
    private String color;

    public RegistrationDeviceFromBridge(String apiVersion, String authToken) {
        super(apiVersion, authToken);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setAuthPass(String authPass) {
        this.authPass = authPass;
    }

    public void setSecurePass(String securePass) {
        this.securePass = securePass;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
