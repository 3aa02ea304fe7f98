package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

/**
 * Request that sets the temperature at which autolaunch starts.
 */
public class ConfigureAutolaunchStartTemperature extends BaseTelematicsRequest implements Serializable {

    @SerializedName("temperature")
    private Integer temperature;

    /**
     * The start temperatures this request takes as they are, in degrees: the ascending range of
     * ConfigureAutolaunchStartConditions, so the setting a device reports is found in it.
     */
    public static final List<Integer> LEVELS = ConfigureAutolaunchStartConditions.extendedTemperatures;

    public static List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        for (int temperature : LEVELS) {
            labels.add(String.format(Locale.US, "%+d °C", temperature));
        }
        return labels;
    }

    public ConfigureAutolaunchStartTemperature(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }
}
