/*
 * Request that sets, for one notification type string, whether SMS, push and email are on. The
 * three channels are boxed Booleans, so each can be left null apart from the others, and type is
 * not validated here.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureUserNotifications extends BaseTelematicsRequest implements Serializable {

    @SerializedName("sms")
    private Boolean sms;

    @SerializedName("push")
    private Boolean push;

    @SerializedName("type")
    private String type;

    @SerializedName("email")
    private Boolean email;

    public ConfigureUserNotifications(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);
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


    public void setType(String type) {
        this.type = type;
    }
}
