package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

/**
 * Request that sets the temperature at which autolaunch starts.
 */
public class ConfigureAutolaunchStartTemperature extends BaseTelematicsRequest implements Serializable {

    @SerializedName("temperature")
    private Integer temperature;

    public ConfigureAutolaunchStartTemperature(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }
}
