/*
 * Request carrying seventeen string settings: an overall setting and turn mode, heat and fan
 * power, cooling and heating for four seats, and heating for extra, front window, rear window,
 * mirror and wheel. Every field has exactly one setter and no getter, so nothing in the class
 * reads the fields back. Each field stays null until set and is serialized under the key in its
 * annotation. The string values are not checked here.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ConfigureSeasonalComfort extends BaseTelematicsRequest implements Serializable {

    /**
     * Top-level setting and turn mode, kept as free strings with no list of allowed values in this
     * class.
     */
    @SerializedName("seasonal_comfort_setting")
    private String seasonalComfortSetting;

    @SerializedName("seasonal_comfort_turn_mode")
    private String seasonalComfortTurnMode;

    /**
     * Heat and fan power, also strings rather than numbers.
     */
    @SerializedName("heat_power")
    private String heatPower;

    @SerializedName("fan_power")
    private String fanPower;

    /**
     * Cooling, one field per seat in the order driver, front passenger, rear left, rear right; the
     * heating block below uses the same seats and key pattern.
     */
    @SerializedName("driver_seat_cooling")
    private String driverSeatCooling;

    @SerializedName("front_pass_seat_cooling")
    private String frontPassSeatCooling;

    @SerializedName("rear_left_seat_cooling")
    private String rearLeftSeatCooling;

    @SerializedName("rear_right_seat_cooling")
    private String rearRightSeatCooling;


    /**
     * Seat heating, with the same seat order as the cooling block and "_heating" in place of
     * "_cooling".
     */
    @SerializedName("driver_seat_heating")
    private String driverSeatHeating;

    @SerializedName("front_pass_seat_heating")
    private String frontPassSeatHeating;

    @SerializedName("rear_left_seat_heating")
    private String rearLeftSeatHeating;

    @SerializedName("rear_right_seat_heating")
    private String rearRightSeatHeating;

    /**
     * Heating for items other than seats, each independent of the seat fields.
     */
    @SerializedName("extra_heating")
    private String extraHeating;

    @SerializedName("front_window_heating")
    private String frontWindowHeating;

    @SerializedName("rear_window_heating")
    private String rearWindowHeating;

    @SerializedName("mirror_heating")
    private String mirrorHeating;

    @SerializedName("wheel_heating")
    private String wheelHeating;

    public ConfigureSeasonalComfort(String deviceId, String lkId, Long sessionId) {

        super(deviceId, lkId, sessionId);

    }

    /**
     * Setters appear in alphabetical order, not field order; each writes one field and nothing
     * else.
     */
    public void setDriverSeatCooling(String driverSeatCooling) {
        this.driverSeatCooling = driverSeatCooling;
    }

    public void setDriverSeatHeating(String driverSeatHeating) {
        this.driverSeatHeating = driverSeatHeating;
    }


    public void setExtraHeating(String extraHeating) {
        this.extraHeating = extraHeating;
    }


    public void setFanPower(String fanPower) {
        this.fanPower = fanPower;
    }


    public void setFrontPassSeatCooling(String frontPassSeatCooling) {
        this.frontPassSeatCooling = frontPassSeatCooling;
    }


    public void setFrontPassSeatHeating(String frontPassSeatHeating) {
        this.frontPassSeatHeating = frontPassSeatHeating;
    }


    public void setFrontWindowHeating(String frontWindowHeating) {
        this.frontWindowHeating = frontWindowHeating;
    }


    public void setHeatPower(String heatPower) {
        this.heatPower = heatPower;
    }


    public void setMirrorHeating(String mirrorHeating) {
        this.mirrorHeating = mirrorHeating;
    }


    public void setRearLeftSeatCooling(String rearLeftSeatCooling) {
        this.rearLeftSeatCooling = rearLeftSeatCooling;
    }


    public void setRearLeftSeatHeating(String rearLeftSeatHeating) {
        this.rearLeftSeatHeating = rearLeftSeatHeating;
    }

    public void setRearRightSeatCooling(String rearRightSeatCooling) {
        this.rearRightSeatCooling = rearRightSeatCooling;
    }


    public void setRearRightSeatHeating(String rearRightSeatHeating) {
        this.rearRightSeatHeating = rearRightSeatHeating;
    }


    public void setRearWindowHeating(String rearWindowHeating) {
        this.rearWindowHeating = rearWindowHeating;
    }


    public void setSeasonalComfortSetting(String seasonalComfortSetting) {
        this.seasonalComfortSetting = seasonalComfortSetting;
    }


    public void setSeasonalComfortTurnMode(String seasonalComfortTurnMode) {
        this.seasonalComfortTurnMode = seasonalComfortTurnMode;
    }


    public void setWheelHeating(String wheelHeating) {
        this.wheelHeating = wheelHeating;
    }
}
