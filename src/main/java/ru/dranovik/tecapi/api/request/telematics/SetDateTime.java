/*
 * Request that carries a date-time string alongside the session identifiers held by
 * BaseTelematicsRequest.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class SetDateTime extends BaseTelematicsRequest implements Serializable {

    /**
     * Gson writes this under the key "datetime"; the setter stores the string as given, with no
     * format check.
     */
    @SerializedName("datetime")
    private String dateTime;

    public SetDateTime(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }

    public void setDateTime(String datetime) {
        this.dateTime = datetime;
    }
}
