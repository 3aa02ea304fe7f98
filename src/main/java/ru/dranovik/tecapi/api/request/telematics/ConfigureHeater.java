/*
 * Builds a heater request carrying condition, temperature and time, and converts between levels
 * and values by a factor of 10. Temperature levels 1 to 7 stand for 10 to 70, and time levels 1 to
 * 12 stand for 10 to 120. The to-level methods truncate and fall back to level 1, and the label
 * methods list the values in level order.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureHeater extends BaseTelematicsRequest implements Serializable {


    @SerializedName("condition")
    private String condition;

    @SerializedName("temperature")
    private Integer temperature;

    @SerializedName("time")
    private Integer time;

    public static final List<Integer> temperatureLevels = Arrays.asList(1, 2, 3, 4, 5, 6, 7);

    public static final List<Integer> timeLevels = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);

    public ConfigureHeater(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);
    }

    /**
     * Labels "+10 °C" through "+70 °C", one per temperature level.
     */
    public static List<String> getTemperatureLabels() {

        List<String> formattedTemperatures = new ArrayList<>();

        for (int setting : temperatureLevels) {

            formattedTemperatures.add(String.format(Locale.US, "%+d °C", levelToTemperature(setting)));
        }

        return formattedTemperatures;
    }

    /**
     * Truncating division: 45 gives 4, while 80 (level 8), any value under 10 and any negative
     * value fall back to 1.
     */
    public static int temperatureToLevel(int temperature) {

        int level = temperature / 10;

        if (temperatureLevels.contains(level)) {
            return level;
        } else {
            return 1;
        }
    }

    /**
     * Same rule for time: 125 gives 12, while 130 or 9 gives 1.
     */
    public static int timeToLevel(int time) {

        int level = time / 10;

        if (timeLevels.contains(level)) {
            return level;
        } else {
            return 1;
        }
    }


    public static List<String> getTimeLabels(String units) {

        List<String> formattedTime = new ArrayList<>();

        for (int setting : timeLevels) {

            formattedTime.add(String.format(Locale.US, "%d %s", levelToTime(setting), units));
        }

        return formattedTime;

    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * The int argument is boxed, so once set the field is never null.
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static int levelToTemperature(int level) {
        return level * 10;
    }

    public static int levelToTime(int level) {
        return level * 10;
    }

}
