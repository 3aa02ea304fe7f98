/*
 * Holds which channels (SMS, push, email) are switched on for one notification type, read from
 * JSON and written back to it. The flags are Boolean objects, so a key missing from the JSON
 * leaves null rather than false.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notification implements Serializable {
    @SerializedName("type")
    private String type;

    @SerializedName("sms")
    private Boolean sms;

    @SerializedName("push")
    private Boolean push;

    @SerializedName("email")
    private Boolean email;

    public Boolean getEmail() {
        return email;
    }

    public Boolean getPush() {
        return push;
    }

    public Boolean getSms() {
        return sms;
    }

    public void setEmail(Boolean email) {
        this.email = email;
    }

    public void setPush(Boolean push) {
        this.push = push;
    }

    public void setSms(Boolean sms) {
        this.sms = sms;
    }
}
