/*
 * Builds a pre-heater request with condition, temperature, time and delay, and supplies the level
 * tables and converters for the last three. Temperature levels 1 to 10 map through a switch to -10
 * through 50, and delay levels 1 to 5 map to 0, 3, 5, 10 and 15 minutes. Time levels 1 to 4 map to
 * 10 through 40 by a factor of 10. Each inverse falls back to level 1 on a value it does not
 * match, and each label method formats the values in level order.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigurePreHeater extends BaseTelematicsRequest implements Serializable {

    @SerializedName("condition")
    private String condition;

    @SerializedName("temperature")
    private Integer temperature;

    @SerializedName("time")
    private Integer time;

    @SerializedName("delay")
    private Integer delay;

    public final static List<Integer> temperatureLevels = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);

    public final static List<Integer> timeLevels = Arrays.asList(1, 2, 3, 4);

    public final static List<Integer>delayLevels = Arrays.asList(1,2,3,4,5);


    public ConfigurePreHeater(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);

    }


    /**
     * One label per delay level with the caller's unit text, for example "0 min" to "15 min" when
     * units is "min".
     */
    public static List<String> getDelayLabels(String units) {

        List<String> formattedDelay = new ArrayList<>();

        for (int setting : delayLevels) {

            formattedDelay.add(String.format(Locale.US, "%d %s", delayLevelToMinutes(setting), units));

        }

        return formattedDelay;

    }

    /**
     * Labels "-10 °C" through "+50 °C"; level 3 shows as "+0 °C".
     */
    public static List<String> getTemperatureLabels() {

        List<String> formattedTemperature = new ArrayList<>();

        for (int setting : temperatureLevels) {

            formattedTemperature.add(String.format(Locale.US, "%+d °C", levelToTemperature(setting)));

        }

        return formattedTemperature;

    }

    /**
     * 35 truncates to level 3, while values under 10, or of 50 and above, fall back to 1.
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

        List<String> formattedTimes = new ArrayList<>();

        for (int setting : timeLevels) {

            formattedTimes.add(String.format(Locale.US, "%d %s", levelToTime(setting), units));

        }

        return formattedTimes;

    }


    public void setDelay(Integer delay) {
        this.delay = delay;
    }


    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    /**
     * Levels 1 to 7 step by 5 from -10 to 20, then levels 8 to 10 step by 10 up to 50. Any other
     * level gives -10, the same as level 1, which agrees with the fallback in temperatureToLevel.
     */
    public static int levelToTemperature(int level) {
        int result;
        switch (level) {
            case 1:
                result = -10;
                break;
            case 2:
                result = -5;
                break;
            case 3:
                result = 0;
                break;
            case 4:
                result = 5;
                break;
            case 5:
                result = 10;
                break;
            case 6:
                result = 15;
                break;
            case 7:
                result = 20;
                break;
            case 8:
                result = 30;
                break;
            case 9:
                result = 40;
                break;
            case 10:
                result = 50;
                break;
            default:
                result = -10;
                break;
        }
        return result;
    }

    public static int levelToTime(int level) {
        return level * 10;
    }

    /**
     * Table lookup rather than a formula, because the steps are uneven: level 3 gives 5 minutes
     * and level 5 gives 15.
     */
    public static int delayLevelToMinutes(int level){

        int delay;

        if(level==1){
            delay=0;
        }else if(level==2){
            delay=3;
        }else if(level==3){
            delay=5;
        }else if(level==4){
            delay=10;
        }else if(level==5){
            delay=15;
        }else{
            delay=1;
        }
        return delay;

    }

    /**
     * Exact-match inverse of delayLevelToMinutes; a value between steps, such as 4, is not rounded
     * and goes to level 1, which is 0 minutes.
     */
    public static int minutesToDelayLevel(int delay){

        int level;

        if(delay==0){
            level=1;
        }else if(delay==3){
            level=2;
        }else if(delay==5){
            level=3;
        }else if(delay==10){
            level=4;
        }else if(delay==15){
            level=5;
        }else{
            level=1;
        }
        return level;

    }

    /**
     * Exact-match inverse of levelToTemperature; 25 or -15 is not rounded to a neighbour and gives
     * level 1.
     */
    public static int temperatureToLevel(int temperature) {

        int level;

        if (temperature == -10) {
            level = 1;
        } else if (temperature == -5) {
            level = 2;
        } else if (temperature == 0) {
            level = 3;
        } else if (temperature == 5) {
            level = 4;
        } else if (temperature == 10) {
            level = 5;
        } else if (temperature == 15) {
            level = 6;
        } else if (temperature == 20) {
            level = 7;
        } else if (temperature == 30) {
            level = 8;
        } else if (temperature == 40) {
            level = 9;
        } else if (temperature == 50) {
            level = 10;
        } else {
            level = 1;
        }
        return level;

    }

}
