/*
 * Account-level request on BaseAuthorizedLKIdRequest with one extra string, sent under the key
 * device_token.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedLKIdRequest;

public class HideDeviceRegistration extends BaseAuthorizedLKIdRequest implements Serializable {
    /**
     * Starts null and is filled only by setDeviceToken. The value is stored without any check.
     */
    @SerializedName(value = "device_token")
    private String deviceToken;

    public HideDeviceRegistration(String apiVersion, String authToken) {
        super(apiVersion, authToken);
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

}
