/*
 * Account-level request built on BaseAuthorizedLKIdRequest, so it has no device id. Its only extra
 * field is the extended_info flag.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedLKIdRequest;

public class GetDevices extends BaseAuthorizedLKIdRequest implements Serializable {
    /**
     * Starts as Boolean.TRUE and has no setter here, so each instance carries true.
     */
    @SerializedName("extended_info")
    private Boolean extendedInfo = Boolean.TRUE;

    public GetDevices(String apiVersion, String authToken) {
        super(apiVersion, authToken);
    }

}
