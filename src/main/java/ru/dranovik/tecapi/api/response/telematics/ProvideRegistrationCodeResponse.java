/*
 * Response that carries the registration_code string beside the inherited result and message; the
 * code is null if the key is absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class ProvideRegistrationCodeResponse extends BaseResponse implements Serializable {

    @SerializedName("registration_code")
    private String registrationCode;

    public String getRegistrationCode() {
        return registrationCode;
    }
}
