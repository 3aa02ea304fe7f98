/*
 * Builds the request that sets the temperature and voltage start conditions, and holds the tables
 * that turn device setting codes into degrees and volts and back. Temperature codes map through
 * indexToTemperature and voltage codes through the linear indexToVoltage. voltageToIndex and
 * findNearestIndex go the other way, from a value to a code or a list position. The label methods
 * format each code list in list order, so a picker position lines up with the same position in the
 * code list. Every list is a fixed-size Arrays.asList view shared by all callers.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureAutolaunchStartConditions extends BaseTelematicsRequest implements Serializable {

    /**
     * Setting code serialized under "temperature"; it stays null until setTemperature runs.
     */
    @SerializedName("temperature")
    private Integer temperature;

    @SerializedName("voltage")
    private Integer voltage;

    /**
     * Voltage codes 1 to 15, which indexToVoltage turns into 10.6 to 12.0 in steps of 0.1.
     */
    public static final List<Integer> voltageSettings = Arrays.asList(1, 2, 3,
            4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);

    /**
     * Codes 1 to 8, whose temperatures through indexToTemperature are -30, -20, -15, -10, -5, 0, 5
     * and 10, the same values temperatureRange holds at the same positions.
     */
    public static final List<Integer> temperatureSettings = Arrays.asList(1,
            2, 3, 4, 5, 6, 7, 8);

    /**
     * Evaluates to -30, -20, -15, -10, -5, 0, 5, 10 in ascending order, matching
     * temperatureSettings entry for entry.
     */
    public static final List<Integer> temperatureRange = Arrays.asList(15 * -2,
            20 * -1, 15 * -1, 10 * -1, 5 * -1, 0 * 1, 5 * 1, 10 * 1);

    /**
     * Codes ordered so their temperatures ascend: 13 gives -40, 12 gives -35, 1 gives -30, and so
     * on up to 10 at +20; getTemperatureLabels keeps this order.
     */
    public static final List<Integer> fullTemperatureSettings = Arrays.asList(
            13,
            12,
            1,
            11,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10

    );

    /**
     * Evaluates to -40 through 20 in steps of 5, so each position matches the temperature of the
     * code at the same position in fullTemperatureSettings. Being sorted ascending lets
     * findNearestIndex search it.
     */
    public static final List<Integer> extendedTemperatures = Arrays.asList(
            -2 * 20,
            -7 * 5,
            -6 * 5,
            -5 * 5,
            -4 * 5,
            -3 * 5,
            -2 * 5,
            -1 * 5,
            0 * 1,
            1 * 5,
            2 * 5,
            3 * 5,
            4 * 5

    );

    public ConfigureAutolaunchStartConditions(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);

    }


    /**
     * Labels for fullTemperatureSettings in its order, from "-40 °C" to "+20 °C"; zero shows as
     * "+0 °C" because of the %+d flag.
     */
    public static List<String> getTemperatureLabels() {

        return formatTemperatures(fullTemperatureSettings);

    }


    /**
     * Returns the position of temperature in a list assumed sorted ascending, or the position of
     * its nearest neighbour when the value is absent. Exact hits come from indexOf; otherwise the
     * loop stops at the first pair that brackets the value. Example with extendedTemperatures and
     * -33: it lies between -35 at position 1 and -30 at position 2, the distances are 2 and 3, so
     * 1 is returned. A value outside the list's range, or a list with fewer than two entries,
     * gives -1.
     */
    public static int findNearestIndex(Integer temperature, List<Integer> arrayToLook) {

        int index = arrayToLook.indexOf(temperature);

        if (index != -1) {

            return index;

        } else {

            for (int i = 1; i <= arrayToLook.size() - 1; i++) {

                if (temperature >= arrayToLook.get(i - 1) && temperature <= arrayToLook.get(i)) {

                    // Distances are taken between absolute values; for the same-sign pairs, and
                    // the pairs touching 0, in the lists above this equals the plain gap.
                    int previousDistance = Math.abs(Math.abs(arrayToLook.get(i - 1)) - Math.abs(temperature));
                    int nextDistance = Math.abs(Math.abs(arrayToLook.get(i)) - Math.abs(temperature));

                    // on equal distance the neighbour with the larger magnitude wins
                    boolean pickPrevious = Math.abs(arrayToLook.get(i - 1)) > Math.abs(arrayToLook.get(i))
                            ? previousDistance <= nextDistance : previousDistance < nextDistance;

                    return pickPrevious ? i - 1 : i;

                }

            }

        }

        return index;

    }


    /**
     * Labels for temperatureSettings, "-30 °C" through "+10 °C".
     */
    public static List<String> getTemperatureSettingLabels() {
        return formatTemperatures(temperatureSettings);
    }

    /**
     * Turns each code into "%+d °C" text via indexToTemperature, with Locale.US fixing the number
     * format; one unmapped code makes the whole call throw.
     */
    private static List<String> formatTemperatures(List<Integer> temperatures) {

        List<String> formattedTemperatures = new ArrayList<>();

        for (int setting : temperatures) {

            formattedTemperatures.add(String.format(Locale.US, "%+d °C", indexToTemperature(setting)));
        }

        return formattedTemperatures;
    }

    /**
     * Codes 1 to 10 step from -30 up to 20, while 11, 12 and 13 add -25, -35 and -40. Any code
     * without a case throws IllegalArgumentException, so callers must pass codes taken from the
     * lists above.
     */
    public static int indexToTemperature(int temperatureSetting) {
        int result;
        switch (temperatureSetting) {
            case 1:
                result = -30;
                break;
            case 2:
                result = -20;
                break;
            case 3:
                result = -15;
                break;
            case 4:
                result = -10;
                break;
            case 5:
                result = -5;
                break;
            case 6:
                result = 0;
                break;
            case 7:
                result = 5;
                break;
            case 8:
                result = 10;
                break;
            case 9:
                result = 15;
                break;
            case 10:
                result = 20;
                break;
            case 11:
                result = -25;
                break;
            case 12:
                result = -35;
                break;
            case 13:
                result = -40;
                break;
            case 15:
                result = -30;
                break;
            default:
                throw new IllegalArgumentException("Illegal temperatureSetting value: " + temperatureSetting);
        }
        return result;
    }

    public static int voltageToIndex(Double proposedVoltage) {
        // Inverse of indexToVoltage, to the nearest code: 11.0 gives about 4.0 + 1, so code 5. A
        // null argument throws on unboxing.
        int possibleVoltage = (int) Math.round((proposedVoltage - 10.6) / 0.1 + 1.0);

        // Results outside 1 to 15 fall back to code 1, so 12.5 (code 20) and 10.0 (code -5) both
        // give 1.
        if (voltageSettings.contains(possibleVoltage)) {
            return possibleVoltage;
        } else {
            return 1;
        }
    }


    /**
     * One label per voltage code with the caller's unit text, for example "10.6 V" to "12.0 V"
     * when units is "V"; %.1f hides the floating-point noise in the sum.
     */
    public static List<String> getVoltageLabels(String units) {

        List<String> formattedTemperatures = new ArrayList<>();

        for (int setting : voltageSettings) {

            formattedTemperatures.add(String.format(Locale.US, "%.1f %s", indexToVoltage(setting), units));
        }

        return formattedTemperatures;

    }

    /**
     * Code 1 is 10.6 and each step adds 0.1, so code 5 gives 11.0.
     */
    public static Double indexToVoltage(int voltageSetting) {
        return 0.1 * (voltageSetting - 1) + 10.6;
    }


    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }


    public void setVoltage(Integer voltage) {
        this.voltage = voltage;
    }
}
