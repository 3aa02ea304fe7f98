/*
 * Builds a fan request carrying a "time" value, and converts between fan levels 1 to 3 and times
 * of 10, 20 and 30 by a factor of 10. timeToLevel and levelToTime are inverses on those values,
 * and getTimeLabels shows the times with a unit the caller supplies.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureFan extends BaseTelematicsRequest implements Serializable {

    @SerializedName("time")
    private Integer time;

    public static final List<Integer> fanLevels = Arrays.asList(1, 2, 3);

    public ConfigureFan(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);
    }

    /**
     * Integer division truncates, so 25 gives level 2; results outside 1 to 3, from inputs such as
     * 5 or 40, fall back to level 1.
     */
    public static int timeToLevel(int time) {

        int level = time / 10;

        if (fanLevels.contains(level)) {
            return level;
        } else {
            return 1;
        }
    }

    public static List<String> getTimeLabels(String units) {

        List<String> formattedTime = new ArrayList<>();

        for (int setting : fanLevels) {

            formattedTime.add(String.format(Locale.US, "%d %s", levelToTime(setting), units));

        }

        return formattedTime;

    }

    public void setTime(int time) {
        this.time = time;
    }

    public static int levelToTime(int level) {
        return level * 10;
    }


}
