/*
 * Telematics request that configures a device's autolaunch, together with static helpers that
 * convert between the codes used in requests and the degrees and minutes shown to users.
 * Temperature codes 1–14 span 15–80 °C, and time codes 1–12 span 10–120 minutes. The title lists
 * are built in code order, so each list index plus one is the code.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureAutolaunch extends BaseTelematicsRequest implements Serializable {

    public static final List<Integer> temperatureLevels = Arrays.asList(1,2,3,4,5,6,7,8,9,10,11,12,13,14);
    public static final List<Integer> timeLevels = Arrays.asList(1,2,3,4,5,6,7,8,9,10,11,12);

    /**
     * Example: code 1 gives (1+2)*5 = 15, and code 14 gives 80.
     */
    public static int toTemperatureDegrees(int temperatureCode) {
        return (temperatureCode + 2) * 5;
    }

    /**
     * The inverse uses integer division, so 40 gives 6 and 42 also gives 6. Results outside the
     * list, such as 0 for 10 degrees or 18 for 100 degrees, fall back to code 1.
     */
    public static int toTemperatureCode(int degrees) {
        int code = degrees / 5 - 2;
        return temperatureLevels.contains(code) ? code : 1;
    }

    /**
     * Yields 14 strings from "+15 °C" to "+80 °C"; Locale.US keeps the digits ASCII.
     */
    public static List<String> getTemperatureTitles() {
        List titles = new ArrayList();
        for (int minutes : temperatureLevels) {
            titles.add(String.format(Locale.US, "%+d °C", toTemperatureDegrees(minutes)));
        }
        return titles;
    }

    /**
     * Example: code 3 gives 30 minutes.
     */
    public static int toTimeMinutes(int timeCode) {
        return timeCode * 10;
    }

    /**
     * Takes minutes and uses integer division: 30 gives 3 and 125 gives 12, while 5 gives 0 and so
     * falls back to code 1.
     */
    public static int toTimeCode(int timeCode) {
        int code = timeCode / 10;
        return timeLevels.contains(code) ? code : 1;
    }

    /**
     * occurredIn is appended after each minute count as a unit label, so passing "min" yields "10
     * min" through "120 min".
     */
    public static List<String> getTimeTitles(String occurredIn) {
        List titles = new ArrayList();
        for (int minutes : timeLevels) {
            titles.add(String.format(Locale.US, "%d %s", toTimeMinutes(minutes), occurredIn));
        }
        return titles;
    }

    /**
     * These boxed fields stay null, and are left out of the JSON, until their setters run. The
     * setters take int, so once a field is set it cannot be cleared back to null.
     */
    @SerializedName("time")
    private Integer time;
    @SerializedName("temperature")
    private Integer temperature;
    @SerializedName("condition")
    private String condition;

    /**
     * Запрос на конфигурирование автозапуска
     * @param lkId Id профиля
     * @param sessionId Id сессии
     * @param deviceId Id устройства
     */
    public ConfigureAutolaunch(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }

    /**
     * Устанавливает условие автозапуска
     * @param condition условие автозапуска
     */
    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * Устанавливает температуру автозапуска
     * @param temperature температура автозапуска
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    /**
     * Устанавливает время автозапуска
     * @param time время автозапуска
     */
    public void setTime(int time) {
        this.time = time;
    }
}
