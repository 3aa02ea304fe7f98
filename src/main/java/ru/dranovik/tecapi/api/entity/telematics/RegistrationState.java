/*
 * Wraps a registration response holding the registered Device and an lk_id string; only the Device
 * has a getter.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationState implements Serializable {
    @SerializedName("registration")
    private Device registration;

    @SerializedName("lk_id")
    private String lkId;

    public Device getRegistration() {
        return registration;
    }
}
