/*
 * Request with a single boxed flag serialized as "logs_enabled", which holds neither true nor
 * false until setLogsEnabled runs.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureTrackLogging extends BaseTelematicsRequest implements Serializable {

    @SerializedName("logs_enabled")
    private Boolean logsEnabled;

    public ConfigureTrackLogging(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);

    }


    public void setLogsEnabled(Boolean logsEnabled) {
        this.logsEnabled = logsEnabled;
    }
}
