/*
 * Request carrying a puk and a distance level, with static helpers that turn the four distance
 * levels into display strings.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ValetOn extends BaseTelematicsRequest implements Serializable {

    /**
     * The levels are listed in order, so each level equals its own index. Arrays.asList gives a
     * fixed-size list, so adding or removing elements throws.
     */
    public static final List<Integer> distanceLevels = Arrays.asList(0, 1, 2, 3);

    @SerializedName("puk")
    private String puk;

    @SerializedName("distance")
    private Integer distance;

    public ValetOn(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }


    /**
     * Walks distanceLevels in order, adding notSet for level 0 and "distance units" for the
     * others. For example, units "m" and notSet "off" give ["off", "5 m", "10 m", "20 m"].
     * Locale.US keeps the digits in ASCII whatever the default locale is.
     */
    public static List<String> formatDistances(String units, String notSet) {
        List<String> result = new ArrayList<>();

        for (Integer level : distanceLevels) {
            if (level == 0) {
                result.add(notSet);
            } else {
                result.add(String.format(Locale.US, "%d %s", levelToDistance(level), units));
            }
        }

        return result;
    }

    /**
     * Maps 1 to 5, 2 to 10 and 3 to 20, and any other value to 0. A null level throws a
     * NullPointerException when it is unboxed in the first comparison.
     */
    public static int levelToDistance(Integer level) {
        if (1 == level) {
            return 5;
        } else if (2 == level) {
            return 10;
        } else if (3 == level) {
            return 20;
        } else {
            return 0;
        }
    }

    /**
     * Stored as given, with no check that it is one of distanceLevels.
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setPuk(String puk) {
        this.puk = puk;
    }
}
