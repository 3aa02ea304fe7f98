/*
 * Request carrying three limit setting codes, each serialized under its own "_setting" key and
 * null until its setter runs. settingValues lists codes 1 to 15 and speedLimitLevels lists codes 1
 * to 10; nothing in this class checks the fields against them.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureLimits extends BaseTelematicsRequest implements Serializable {

    @SerializedName("speed_limit_setting")
    private Integer speedLimit;

    @SerializedName("fuel_tank_size_setting")
    private Integer fuelTankSize;

    @SerializedName("voltage_limit_setting")
    private Integer voltageLimit;

    /**
     * Codes 1 to 15, the same span as voltageSettings in ConfigureAutolaunchStartConditions.
     */
    public static final List<Integer> settingValues = Arrays.asList(1, 2, 3,
            4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);

    public static final List<Integer> speedLimitLevels = Arrays.asList(
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10);

    public ConfigureLimits(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);
    }


    public void setFuelTankSize(Integer fuelTankSize) {
        this.fuelTankSize = fuelTankSize;
    }


    public void setSpeedLimit(Integer speedLimit) {
        this.speedLimit = speedLimit;
    }


    public void setVoltageLimit(Integer voltageLimit) {
        this.voltageLimit = voltageLimit;
    }
}
