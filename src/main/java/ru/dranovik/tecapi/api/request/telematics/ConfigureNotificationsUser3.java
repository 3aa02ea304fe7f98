/*
 * Request shaped like the other two numbered user requests: phone and profile strings under
 * "user_phone" and "user_profile", each null until its setter is called.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureNotificationsUser3 extends BaseTelematicsRequest implements Serializable {

    @SerializedName("user_phone")
    private String phone;

    @SerializedName("user_profile")
    private String profile;

    public ConfigureNotificationsUser3(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);

    }


    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setProfile(String profile) {
        this.profile = profile;
    }
}
