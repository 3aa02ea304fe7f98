/*
 * Holds one snapshot of a telematics unit's reported vehicle state, filled by Gson from the JSON
 * keys named in each field's @SerializedName annotation, and derives display flags, units and
 * formatted text from it. Most fields are string status codes or boxed numbers, so any key missing
 * from the payload stays null. The derived checks put the literal first in each equals call, so a
 * null field gives false instead of throwing. The predicates build on one another: availability
 * checks for autolaunch, heater, fan and seasonal comfort feed supportsComfort and isPrizrakOnly,
 * while the fuel and balance helpers choose their source by the dimension field or the active SIM
 * slot. Only connected and connectionState have setters, so the other fields declared here change
 * only through deserialization.
 */
package ru.dranovik.tecapi.api.entity.telematics.state;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.dranovik.black.R;

import ru.dranovik.tecapi.api.entity.telematics.Balance;
import ru.dranovik.tecapi.api.entity.telematics.CurrentTrack;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Geo;

/**
 * Implements Serializable, so instances can be written with Java serialization. For that to
 * succeed, every non-transient field type held here must also be serializable, including Balance,
 * Geo, CurrentTrack and the runtime list behind obdiiErrors.
 */
public class DeviceState extends BaseState implements Serializable {

    /**
     * isEngineStarted treats the code EngineStarted as a running engine. Any other value,
     * including null, does not count as started through this field.
     */
    @SerializedName("ignition_switch")
    private String ignitionSwitch;

    @SerializedName("autolaunch_stop_condition")
    private String autolaunchStopCondition;

    @SerializedName("fan_stop_settings_minutes")
    private Integer fanStopSettingsMinutes;

    @SerializedName("fan_power")
    private String fanPower;

    /**
     * hasGsmBlock only asks State.isKnown about this code. isGsmBlockOn accepts just two exact
     * codes.
     */
    @SerializedName("gsm_block")
    private String gsmBlock;

    @SerializedName("autolaunch_stop_temp_setting")
    private Integer autolaunchStopTempSetting;

    /**
     * isSeasonalComfortActive accepts exactly On or Off here, and isSeasonalComfortOn accepts only
     * On. The winter and summer checks need one of these codes together with the matching
     * seasonalComfortSetting.
     */
    @SerializedName("seasonal_comfort")
    private String seasonalComfort;

    @SerializedName("driver_seat_cooling")
    private String driverSeatCooling;

    @SerializedName("doors_digit")
    private String doorsDigit;

    @SerializedName("autolaunch_stop_time_setting")
    private Integer autolaunchStopTimeSetting;

    /**
     * Compared against WinterMode and SummerMode. Any other value, including null, makes both
     * isWinterMode and isSummerMode false.
     */
    @SerializedName("seasonal_comfort_setting")
    private String seasonalComfortSetting;

    @SerializedName("front_pass_seat_cooling")
    private String frontPassSeatCooling;

    /**
     * getAlarmReasonText turns the recognised codes of this field into localized text. An
     * unrecognised or missing code yields null there.
     */
    @SerializedName("alarm_reason")
    private String alarmReason;

    @SerializedName("autolaunch_start_temp_setting")
    private Integer autolaunchStartTempSetting;

    @SerializedName("seasonal_comfort_turn_mode")
    private String seasonalComfortTurnMode;

    @SerializedName("rear_left_seat_cooling")
    private String rearLeftSeatCooling;

    @SerializedName("verification_mode")
    private String verificationMode;

    @SerializedName("autolaunch_start_voltage_setting")
    private Double autolaunchStartVoltageSetting;

    @SerializedName("all_sensors")
    private String allSensors;

    @SerializedName("rear_right_seat_cooling")
    private String rearRightSeatCooling;

    @SerializedName("trunk_lock")
    private String trunkLock;

    @SerializedName("preheat_engine_delay_is_active")
    private String preheatEngineDelayIsActive;

    @SerializedName("sh_sens_trig_enable")
    private String shSensTrigEnable;

    @SerializedName("driver_seat_heating")
    private String driverSeatHeating;

    @SerializedName("relay")
    private String relay;

    @SerializedName("preheat_engine_delay_remaining_time")
    private Integer preheatEngineDelayRemainingTime;

    @SerializedName("sh_sens_warn_enable")
    private String shSensWarnEnable;

    @SerializedName("front_pass_seat_heating")
    private String frontPassSeatHeating;

    /**
     * A boxed Boolean that stays null when the key is absent, so callers of getPukRequiredOnValet
     * must handle three outcomes rather than two. The same holds for every Boolean field in this
     * class.
     */
    @SerializedName("puk_required_on_valet")
    private Boolean pukRequiredOnValet;

    @SerializedName("alarm_btn_enable")
    private String alarmBtnEnable;

    @SerializedName("sh_sens_temp_off")
    private String shSensTempOff;

    @SerializedName("rear_left_seat_heating")
    private String rearLeftSeatHeating;

    @SerializedName("channel1")
    private String channel1;

    @SerializedName("tilt_sens_trig_sensitivity")
    private Integer tiltSensTrigSensitivity;

    @SerializedName("sh_sens_public_order")
    private String shSensPublicOrder;

    @SerializedName("rear_right_seat_heating")
    private String rearRightSeatHeating;

    @SerializedName("channel2")
    private String channel2;

    @SerializedName("dop_battery_enable")
    private String dopBatteryEnable;

    @SerializedName("sh_sens_trig_sensitivity")
    private Integer shSensTrigSensitivity;

    @SerializedName("extra_heating")
    private String extraHeating;

    @SerializedName("general_battery")
    private String generalBattery;

    @SerializedName("comfort_window_enable")
    private String comfortWindowEnable;

    @SerializedName("sh_sens_warn_sensitivity")
    private Integer shSensWarnSensitivity;

    @SerializedName("front_window_heating")
    private String frontWindowHeating;

    @SerializedName("autostarts_enable")
    private String autostartsEnable;

    @SerializedName("servicemode_PUK_enable")
    private String serviceModePukEnable;

    @SerializedName("vol_sens_trig_enable")
    private String volSensTrigEnable;

    @SerializedName("rear_window_heating")
    private String rearWindowHeating;

    @SerializedName("heater_delay_enable")
    private String heaterDelayEnable;

    @SerializedName("safe")
    private String safe;

    @SerializedName("vol_sens_warn_enable")
    private String volSensWarnEnable;

    @SerializedName("mirror_heating")
    private String mirrorHeating;

    /**
     * Read by several checks. EnabledStarted marks a run for isAutolaunchEnabledStarted,
     * isEngineStarted and isComfortOn, while Unknown, Disabled or null make isAutolaunchAvailable
     * false.
     */
    @SerializedName("autolaunch")
    private String autolaunch;

    @SerializedName("brake")
    private String brake;

    @SerializedName("vol_sens_temp_off")
    private String volSensTempOff;

    @SerializedName("wheel_heating")
    private String wheelHeating;

    /**
     * Uses the same vocabulary as autolaunch. EnabledStarted means running, while Unknown,
     * Disabled or null make isHeaterAvailable false.
     */
    @SerializedName("heater")
    private String heater;

    @SerializedName("parking_lights")
    private String parkingLights;

    @SerializedName("vol_sens_public_order")
    private String volSensPublicOrder;

    @SerializedName("heat_setting_gradation")
    private String heatSettingGradation;

    /**
     * Dimension of fuelLevel. The fuel helpers recognise Litre, Percent and ReferenceUnit, and
     * only Litre and Percent allow conversion between litres and percent.
     */
    @SerializedName("fuel_level_dim")
    private String fuelLevelDim;

    @SerializedName("lower_headlight")
    private String lowerHeadlight;

    @SerializedName("vol_sens_trig_sensitivity")
    private Integer volSensTrigSensitivity;

    @SerializedName("cool_setting_gradation")
    private String coolSettingGradation;

    /**
     * Null when the payload carries no voltage, and isStateUnavailable uses that null as one of
     * its three conditions.
     */
    @SerializedName("accum_voltage")
    private Double accumVoltage;

    @SerializedName("full_headlight")
    private String fullHeadlight;

    @SerializedName("vol_sens_warn_sensitivity")
    private Integer volSensWarnSensitivity;

    /**
     * Balance for the first SIM. formatBalanceInternal reads it, and formatBalance falls back to
     * it for every slot number other than 1.
     */
    @SerializedName("balance")
    private Balance balance;

    @SerializedName("engine_temp")
    private Integer engineTemp;

    @SerializedName("front_foglight")
    private String frontFoglight;

    @SerializedName("extra_sens_1_trig_enable")
    private String extraSens1TrigEnable;

    /**
     * Second SIM's balance, shown by formatBalance only when activeSlotNumber is exactly 1.
     */
    @SerializedName("balance_sim2")
    private Balance balanceSim2;

    @SerializedName("inside_temp")
    private Integer insideTemp;

    @SerializedName("rear_foglight")
    private String rearFoglight;

    @SerializedName("extra_sens_1_warn_enable")
    private String extraSens1WarnEnable;

    @SerializedName("geo")
    private Geo geo;

    /**
     * The meaning of this number depends on fuelLevelDim. It may be litres, percent or a reference
     * unit, and the litre and percent getters convert between the first two.
     */
    @SerializedName("fuel_level")
    private Integer fuelLevel;

    @SerializedName("wiper")
    private String wiper;

    @SerializedName("extra_sens_1_temp_off")
    private String extraSens1TempOff;

    @SerializedName("current_track")
    private CurrentTrack currentTrack;

    @SerializedName("engine_temp_affected")
    private String engineTempAffected;

    @SerializedName("engine_criticaltemp_alert")
    private String engineCriticaltempAlert;

    @SerializedName("extra_sens_1_public_order")
    private String extraSens1PublicOrder;

    @SerializedName("coordinates_source")
    private String coordinatesSource;

    @SerializedName("inside_temp_affected")
    private String insideTempAffected;

    @SerializedName("engine_criticaloil_alert")
    private String engineCriticaloilAlert;

    @SerializedName("extra_sens_2_trig_enable")
    private String extraSens2TrigEnable;

    @SerializedName("user1_phone")
    private String user1Phone;

    @SerializedName("fuel_level_affected")
    private String fuelLevelAffected;

    @SerializedName("engine_criticalcoolant_alert")
    private String engineCriticalcoolantAlert;

    @SerializedName("extra_sens_2_warn_enable")
    private String extraSens2WarnEnable;

    @SerializedName("user1_profile")
    private String user1Profile;

    @SerializedName("autolaunch_fault_code")
    private String autolaunchFaultCode;

    @SerializedName("engine_glowplug_alert")
    private String engineGlowplugAlert;

    @SerializedName("extra_sens_2_temp_off")
    private String extraSens2TempOff;

    @SerializedName("user2_phone")
    private String user2Phone;

    @SerializedName("heater_start_code")
    private String heaterStartCode;

    @SerializedName("driver_passenger_exist")
    private String driverPassengerExist;

    @SerializedName("extra_sens_2_public_order")
    private String extraSens2PublicOrder;

    @SerializedName("user2_profile")
    private String user2Profile;

    @SerializedName("heater_fault_code")
    private String heaterFaultCode;

    @SerializedName("driver_seatbelt")
    private String driverSeatbelt;

    @SerializedName("unit_config_mode")
    private String unitConfigMode;

    @SerializedName("user3_phone")
    private String user3Phone;

    @SerializedName("car_speed_affected")
    private String carSpeedAffected;

    @SerializedName("left_indicator")
    private String leftIndicator;

    @SerializedName("tilt_sens_trig_enable")
    private String tiltSensTrigEnable;

    @SerializedName("user3_profile")
    private String user3Profile;

    /**
     * Uses the code Yes rather than On. isHeaterInPreheatModeActive, and through it isHeatingOn,
     * depend on this field.
     */
    @SerializedName("heater_in_preheat_mode_is_active")
    private String heaterInPreheatModeIsActive;

    @SerializedName("right_indicator")
    private String rightIndicator;

    @SerializedName("tilt_sens_temp_off")
    private String tiltSensTempOff;

    /**
     * getObdiiErrors hands out this same list reference, not a copy, so changing the returned list
     * changes this state. It is null when the key is absent.
     */
    @SerializedName("obdii_errors")
    private List<String> obdiiErrors;

    @SerializedName("heater_stop_alert_enable")
    private String heaterStopAlertEnable;

    /**
     * Has no getter. isPanicOn is the only method that reads it, and it accepts just On.
     */
    @SerializedName("regular_security_alarm")
    private String regularSecurityAlarm;

    @SerializedName("tilt_sens_public_order")
    private String tiltSensPublicOrder;

    @SerializedName("system_mode")
    private String systemMode;

    @SerializedName("gear_type")
    private String gearType;

    @SerializedName("warning_light")
    private String warningLight;

    @SerializedName("units_enable")
    private String unitsEnable;

    @SerializedName("is_default_access_code")
    private Boolean isDefaultAccessCode;

    @SerializedName("gear_in_park_mode")
    private String gearInParkMode;

    @SerializedName("dvr")
    private String dvr;

    @SerializedName("overspeed_control_enable")
    private String overspeedControlEnable;

    @SerializedName("icc_1")
    private String icc1;

    /**
     * A boxed flag that may be null, which isDisconnected treats the same as false. It has a
     * setter, so it can be changed after deserialization.
     */
    @SerializedName("connected")
    private Boolean connected;

    @SerializedName("heater_heat_mode")
    private String heaterHeatMode;

    @SerializedName("prizrak_button_id")
    private Integer prizrakButtonId;

    @SerializedName("autolaunch_task_by_temp_enabled")
    private String autolaunchTaskByTempEnabled;

    @SerializedName("icc_2")
    private String icc2;

    /**
     * Matters in several ways. isDisconnected needs it non-null, isStateUnavailable needs the
     * exact code Unknown, and hasValet, isValetOn and supportsService also read it.
     */
    @SerializedName("valet")
    private String valet;

    @SerializedName("autolaunch_ready")
    private String autolaunchReady;

    @SerializedName("route")
    private Double route;

    @SerializedName("autolaunch_task_by_volt_enabled")
    private String autolaunchTaskByVoltEnabled;

    @SerializedName("imsi_1")
    private String imsi1;

    @SerializedName("guard")
    private String guard;

    @SerializedName("outside_temp_enable")
    private String outsideTempEnable;

    /**
     * Used as the divisor in getFuelLevelPercent and as a multiplier in getFuelLevelLitres. A
     * value of 0 is guarded against only in the first.
     */
    @SerializedName("fueltank_size")
    private Integer fueltankSize;

    @SerializedName("gsm_level")
    private Integer gsmLevel;

    @SerializedName("imsi_2")
    private String imsi2;

    @SerializedName("alarm")
    private String alarm;

    @SerializedName("radiochip_enable")
    private String radiochipEnable;

    @SerializedName("fueltank_mode")
    private String fueltankMode;

    @SerializedName("user1_vacation_notify")
    private Boolean user1VacationNotify;

    @SerializedName("sim_work_mode")
    private String simWorkMode;

    @SerializedName("parking_search")
    private String parkingSearch;

    @SerializedName("stopengine_temp_enable")
    private String stopengineTempEnable;

    @SerializedName("avr_fuel_cons")
    private Integer avrFuelCons;

    @SerializedName("user2_vacation_notify")
    private Boolean user2VacationNotify;

    /**
     * Selects which SIM balance formatBalance shows. The value 1 picks balanceSim2, while 0, null
     * or any other number picks balance.
     */
    @SerializedName("active_slot_number")
    private Integer activeSlotNumber;

    @SerializedName("driver_door")
    private String driverDoor;

    @SerializedName("gps_enable")
    private String gpsEnable;

    @SerializedName("motohour")
    private Double motohour;

    @SerializedName("user3_vacation_notify")
    private Boolean user3VacationNotify;

    @SerializedName("payed_actions_period_days_sim_1")
    private Integer payedActionsPeriodDaysSim1;

    @SerializedName("front_pass_door")
    private String frontPassDoor;

    @SerializedName("autolaunch_not_ready_code")
    private String autolaunchNotReadyCode;

    /**
     * isFanAvailable relies on State.isKnown and also excludes Disabled. isFanEnabledStarted, and
     * through it isClimateOn, needs the exact code EnabledStarted.
     */
    @SerializedName("fan")
    private String fan;

    @SerializedName("language")
    private String language;

    @SerializedName("payed_actions_period_days_sim_2")
    private Integer payedActionsPeriodDaysSim2;

    @SerializedName("rear_left_door")
    private String rearLeftDoor;

    @SerializedName("outside_temp")
    private Integer outsideTemp;

    @SerializedName("heater_memory")
    private String heaterMemory;

    @SerializedName("gps_date_autocorrect")
    private Boolean gpsDateAutocorrect;

    @SerializedName("balance_request_period_hours_sim1")
    private Integer balanceRequestPeriodHoursSim1;

    @SerializedName("rear_right_door")
    private String rearRightDoor;

    @SerializedName("fuel_tank_size_setting")
    private Integer fuelTankSizeSetting;

    @SerializedName("fan_memory")
    private String fanMemory;

    @SerializedName("roaming_critical_voice")
    private Boolean roamingCriticalVoice;

    @SerializedName("balance_request_period_hours_sim2")
    private Integer balanceRequestPeriodHoursSim2;

    @SerializedName("trunk")
    private String trunk;

    @SerializedName("valet_on_distance")
    private Integer valetOnDistance;

    @SerializedName("pass_cardserial_en")
    private String passCardserialEn;

    @SerializedName("roaming_critical_sms")
    private Boolean roamingCriticalSms;

    @SerializedName("gsm_connect_state")
    private String gsmConnectState;

    @SerializedName("hood")
    private String hood;

    @SerializedName("speed")
    private Integer speed;

    @SerializedName("fan_start_code")
    private String fanStartCode;

    @SerializedName("roaming_info_voice")
    private Boolean roamingInfoVoice;

    @SerializedName("gsm_connect_state_symbol")
    private String gsmConnectStateSymbol;

    @SerializedName("central_lock")
    private String centralLock;

    @SerializedName("rpm")
    private Integer rpm;

    @SerializedName("fan_prolong_minutes")
    private Integer fanProlongMinutes;

    @SerializedName("roaming_info_sms")
    private Boolean roamingInfoSms;

    @SerializedName("operator_name")
    private String operatorName;

    @SerializedName("parking_brake")
    private String parkingBrake;

    @SerializedName("heater_operating_time")
    private Integer heaterOperatingTime;

    @SerializedName("fan_start_minutes")
    private Integer fanStartMinutes;

    @SerializedName("roaming_internet")
    private Boolean roamingInternet;

    @SerializedName("mcc_code")
    private String mccCode;

    @SerializedName("engine_block")
    private String engineBlock;

    @SerializedName("heater_remaining_time")
    private Integer heaterRemainingTime;

    @SerializedName("fan_stop_minutes")
    private Integer fanStopMinutes;

    @SerializedName("roaming_internet_sim2")
    private Boolean roamingInternetSim2;

    @SerializedName("engine_block_reason")
    private String engineBlockReason;

    @SerializedName("immobilizer")
    private String immobilizer;

    @SerializedName("autolaunch_operating_time")
    private Integer autolaunchOperatingTime;

    @SerializedName("fan_start_delay_minutes")
    private Integer fanStartDelayMinutes;

    @SerializedName("internet_enabled")
    private Boolean internetEnabled;

    /**
     * The update times are kept as raw strings. Nothing in this class parses or compares them, so
     * their format is whatever the payload supplies.
     */
    @SerializedName("general_system_state_ext_update_time")
    private String generalSystemStateExtUpdateTime;

    @SerializedName("antihijack")
    private String antihijack;

    @SerializedName("autolaunch_remaining_time")
    private Integer autolaunchRemainingTime;

    @SerializedName("fan_start_temp")
    private Integer fanStartTemp;

    @SerializedName("check_control_enabled")
    private String checkControlEnabled;

    @SerializedName("general_system_state_update_time")
    private String generalSystemStateUpdateTime;

    @SerializedName("trunk_close_permit")
    private String trunkClosePermit;

    @SerializedName("heater_prolong_time_setting")
    private Integer heaterProlongTimeSetting;

    @SerializedName("fan_stop_cond")
    private String fanStopCond;

    @SerializedName("auto_check_errors")
    private String autoCheckErrors;

    @SerializedName("sensor_states_update_time")
    private String sensorStatesUpdateTime;

    @SerializedName("trunk_open_permit")
    private String trunkOpenPermit;

    @SerializedName("autolaunch_prolong_time_setting")
    private Integer autolaunchProlongTimeSetting;

    @SerializedName("auth_by_pin")
    private Boolean authByPin;

    @SerializedName("preheat_stop_temp_setting")
    private Integer preheatStopTempSetting;

    @SerializedName("service_state_ext_update_time")
    private String serviceStateExtUpdateTime;

    @SerializedName("guard_silent_permit")
    private String guardSilentPermit;

    @SerializedName("heater_stop_condition")
    private String heaterStopCondition;

    @SerializedName("auth_by_puk")
    private Boolean authByPuk;

    @SerializedName("preheat_stop_time_setting")
    private Integer preheatStopTimeSetting;

    @SerializedName("service_state_ext2_update_time")
    private String serviceStateExt2UpdateTime;

    @SerializedName("siren_enabled")
    private String sirenEnabled;

    @SerializedName("heater_stop_temp_setting")
    private Integer heaterStopTempSetting;

    @SerializedName("auth_by_rfid")
    private Boolean authByRfid;

    @SerializedName("preheat_engine_delay_setting")
    private Integer preheatEngineDelaySetting;

    @SerializedName("service_state_update_time")
    private String serviceStateUpdateTime;

    @SerializedName("alarm_base_guard")
    private String alarmBaseGuard;

    @SerializedName("heater_stop_time_setting")
    private Integer heaterStopTimeSetting;

    @SerializedName("fan_stop_seconds")
    private Integer fanStopSeconds;

    @SerializedName("heat_power")
    private String heatPower;

    /**
     * Has a setter alongside connected. No method in this class reads it apart from its getter.
     */
    @SerializedName("connection_state")
    private String connectionState;

    public Integer getBalanceRequestPeriodHoursSim1() {
        return balanceRequestPeriodHoursSim1;
    }

    public String getHeatPower() {
        return heatPower;
    }

    /**
     * True for either of the two codes On and Off, so it tells whether the feature reports a
     * recognised on/off state, not whether it is running. Null or any other code gives false, and
     * isWinterMode and isSummerMode both require this check.
     */
    public boolean isSeasonalComfortActive() {
        return "On".equals(getSeasonalComfort()) || "Off".equals(getSeasonalComfort());
    }

    public Integer getBalanceRequestPeriodHoursSim2() {
        return balanceRequestPeriodHoursSim2;
    }

    public String getHeatSettingGradation() {
        return heatSettingGradation;
    }

    /**
     * Needs a recognised seasonalComfort code and the setting WinterMode. For example, Off with
     * WinterMode gives true, while Unknown with WinterMode gives false. supportsComfort and
     * isSeasonalComfortSetting build on this check.
     */
    public boolean isWinterMode() {
        return isSeasonalComfortActive() && "WinterMode".equals(getSeasonalComfortSetting());
    }

    public Balance getBalanceSim2() {
        return balanceSim2;
    }

    public String getHeater() {
        return heater;
    }

    public boolean isSeasonalComfortOn() {
        return "On".equals(getSeasonalComfort());
    }

    /**
     * Chooses the balance by activeSlotNumber and delegates the text to Balance.formatBalance
     * through one of the two helpers. Slots 0 and 1 are matched explicitly, while null, negative
     * or larger numbers such as 2 fall through to the first balance. When the chosen Balance is
     * null, the result is an empty string rather than null.
     */
    public String formatBalance(String units, String errorLoading,
                                String requestButton,
                                String requestPeriod) {
        // The null check must come first, because comparing the boxed Integer with 0 or 1 unboxes
        // it and would throw on null.
        if (getActiveSlotNumber() != null) {
            if (getActiveSlotNumber() == 0) {
                return formatBalanceInternal(units, errorLoading, requestButton, requestPeriod);
            } else if (getActiveSlotNumber() == 1) {
                return formatBalanceSim2(units, errorLoading, requestButton, requestPeriod);
            }
        }
        return formatBalanceInternal(units, errorLoading, requestButton, requestPeriod);
    }

    public boolean isHeaterAvailable() {
        String heater = getHeater();
        // The literal-first equals calls already return false for null, so the explicit null test
        // is what actually excludes a missing heater. For example, EnabledStarted or any unlisted
        // code counts as available, while null does not.
        return !"Unknown".equals(heater) && !"Disabled".equals(heater) && null != heater;
    }

    public String getSeasonalComfortSetting() {
        return seasonalComfortSetting;
    }

    public String getCentralLock() {
        return centralLock;
    }

    public String getHeaterInPreheatModeIsActive() {
        return heaterInPreheatModeIsActive;
    }

    public String getSeasonalComfortTurnMode() {
        return seasonalComfortTurnMode;
    }

    public Boolean getConnected() {
        return connected;
    }

    /**
     * Only the exact code EnabledStarted counts. isHeatingOn combines this with the preheat flag.
     */
    public boolean isHeaterEnabledStarted() {
        return "EnabledStarted".equals(getHeater());
    }

    public boolean isSummerMode() {
        return isSeasonalComfortActive() && "SummerMode".equals(getSeasonalComfortSetting());
    }

    public String getConnectionState() {
        return connectionState;
    }

    public Integer getHeaterOperatingTime() {
        return heaterOperatingTime;
    }

    public String getShSensTrigEnable() {
        return shSensTrigEnable;
    }

    public String getCoolSettingGradation() {
        return coolSettingGradation;
    }

    public Integer getHeaterProlongTimeSetting() {
        return heaterProlongTimeSetting;
    }

    public Integer getShSensTrigSensitivity() {
        return shSensTrigSensitivity;
    }

    public String getCoordinatesSource() {
        return coordinatesSource;
    }

    /**
     * The device argument must not be null. Its supportsFunction call runs first and
     * short-circuits the state checks when it returns false.
     */
    public boolean canProlongHeater(Device device) {
        // This requires the device to list HeaterProlongate and the heater state to pass
        // State.isKnown. A heater state of Disabled also makes it false.
        return device.supportsFunction("HeaterProlongate")
                && State.isKnown(getHeater()) && !"Disabled".equals(getHeater());
    }

    public String getShSensWarnEnable() {
        return shSensWarnEnable;
    }

    public String getDriverDoor() {
        return driverDoor;
    }

    public Integer getHeaterRemainingTime() {
        return heaterRemainingTime;
    }

    public Integer getShSensWarnSensitivity() {
        return shSensWarnSensitivity;
    }

    public boolean isDriverDoorOpen() {
        return "Open".equals(getDriverDoor());
    }

    public String getHeaterStopCondition() {
        return heaterStopCondition;
    }

    public String getSimWorkMode() {
        return simWorkMode;
    }

    public String getDriverSeatCooling() {
        return driverSeatCooling;
    }

    public Integer getHeaterStopTempSetting() {
        return heaterStopTempSetting;
    }

    public String getSirenEnabled() {
        return sirenEnabled;
    }

    public String getVolSensTrigEnable() {
        return volSensTrigEnable;
    }

    public String getDriverSeatHeating() {
        return driverSeatHeating;
    }

    public Integer getHeaterStopTimeSetting() {
        return heaterStopTimeSetting;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getDvr() {
        return dvr;
    }

    public String getHood() {
        return hood;
    }

    public String getSystemMode() {
        return systemMode;
    }

    /**
     * The presence checks named hasXxx defer to State.isKnown on the raw code, while the isXxxOn
     * checks compare against exact literals. A feature can therefore be present without reporting
     * On.
     */
    public boolean hasDvr() {
        return State.isKnown(getDvr());
    }

    public boolean isHoodOpen() {
        return "Open".equals(getHood());
    }

    public String getTiltSensTrigEnable() {
        return tiltSensTrigEnable;
    }

    public boolean isDvrOn() {
        return "On".equals(getDvr());
    }

    public String getIgnitionSwitch() {
        return ignitionSwitch;
    }

    public Integer getTiltSensTrigSensitivity() {
        return tiltSensTrigSensitivity;
    }

    public String getEngineBlock() {
        return engineBlock;
    }

    public String getImmobilizer() {
        return immobilizer;
    }

    public String getTrunk() {
        return trunk;
    }

    public String getEngineBlockReason() {
        return engineBlockReason;
    }

    public Integer getInsideTemp() {
        return insideTemp;
    }

    public boolean isTrunkOpen() {
        return "Open".equals(getTrunk());
    }

    /** The engine runs either by autolaunch or by the ignition. */
    public boolean isEngineStarted() {
        // The two fields use different codes for running: autolaunch reports EnabledStarted and
        // the ignition reports EngineStarted. Either one alone is enough, and a null field simply
        // fails its comparison.
        String autolaunch = getAutolaunch();
        String ignition = getIgnitionSwitch();
        return "EnabledStarted".equals(autolaunch) || "EngineStarted".equals(ignition);
    }

    /**
     * Despite the is-prefix, this returns the boxed field unchanged. It is null when the key was
     * absent, and unboxing it in a condition would then throw.
     */
    public Boolean isDefaultAccessCode() {
        return isDefaultAccessCode;
    }

    public String getValet() {
        return valet;
    }

    public Integer getEngineTemp() {
        return engineTemp;
    }

    public String getMccCode() {
        return mccCode;
    }

    public boolean hasValet() {
        return State.isKnown(getValet());
    }

    public String getEngineTempAffected() {
        return engineTempAffected;
    }

    public String getMirrorHeating() {
        return mirrorHeating;
    }

    public boolean isValetOn() {
        return "On".equals(getValet());
    }

    public String getExtraHeating() {
        return extraHeating;
    }

    public List<String> getObdiiErrors() {
        return obdiiErrors;
    }

    public String getWheelHeating() {
        return wheelHeating;
    }

    public String getExtraSens1TrigEnable() {
        return extraSens1TrigEnable;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * Reads the field directly rather than through a getter and accepts only On. A null or any
     * other code means not ready.
     */
    public boolean isAutolaunchReady() {
        return "On".equals(autolaunchReady);
    }

    public String getExtraSens1WarnEnable() {
        return extraSens1WarnEnable;
    }

    public Integer getOutsideTemp() {
        return outsideTemp;
    }

    /**
     * These task flags use the code Yes, not On. The two vocabularies must stay matched to their
     * fields when similar checks are added.
     */
    public boolean isAutolaunchTaskByTempEnabled() {
        return "Yes".equals(autolaunchTaskByTempEnabled);
    }

    public String getExtraSens2TrigEnable() {
        return extraSens2TrigEnable;
    }

    public String getParkingSearch() {
        return parkingSearch;
    }

    public boolean isAutolaunchTaskByVoltEnabled() {
        return "Yes".equals(autolaunchTaskByVoltEnabled);
    }

    public String getExtraSens2WarnEnable() {
        return extraSens2WarnEnable;
    }

    public boolean hasParkingSearch() {
        return State.isKnown(getParkingSearch());
    }

    /** Not connected while a valet state is present. */
    public boolean isDisconnected() {
        // The null test short-circuits before the negation unboxes connected. For example,
        // connected null with valet Off gives true, while connected false with valet null gives
        // false, because a missing valet code keeps this check from reporting a disconnection.
        return (getConnected() == null || !getConnected()) && getValet() != null;
    }

    public Double getAccumVoltage() {
        return accumVoltage;
    }

    public String getFan() {
        return fan;
    }

    public boolean isParkingSearchOn() {
        return "On".equals(getParkingSearch());
    }

    /**
     * Like the other affected flags, this accepts only Yes. Null or any other code gives false.
     */
    public boolean isEngineTempAffected() {
        return "Yes".equals(engineTempAffected);
    }

    public Integer getActiveSlotNumber() {
        return activeSlotNumber;
    }

    public boolean isFanAvailable() {
        // Unlike isHeaterAvailable, this leaves null and unknown codes to State.isKnown and adds
        // only the Disabled exclusion itself.
        return State.isKnown(getFan()) && !"Disabled".equals(getFan());
    }

    public Integer getPayedActionsPeriodDaysSim1() {
        return payedActionsPeriodDaysSim1;
    }

    public boolean hasExtraSens1() {
        // Both the trigger and the warning enable codes must pass State.isKnown; one known code
        // alone does not count as having the sensor. hasExtraSens2 and hasShSens follow the same
        // rule, while hasTiltSens checks only its trigger code.
        return State.isKnown(getExtraSens1TrigEnable()) && State.isKnown(getExtraSens1WarnEnable());
    }

    public String getAlarm() {
        return alarm;
    }

    public boolean isFanEnabledStarted() {
        return "EnabledStarted".equals(fan);
    }

    public Integer getPayedActionsPeriodDaysSim2() {
        return payedActionsPeriodDaysSim2;
    }

    public boolean hasExtraSens2() {
        return State.isKnown(getExtraSens2TrigEnable()) && State.isKnown(getExtraSens2WarnEnable());
    }

    public boolean hasAlarm() {
        return State.isKnown(getAlarm());
    }

    public String getFanPower() {
        return fanPower;
    }

    public boolean isAutolaunchAndHeaterAvailable() {
        String autolaunch = getAutolaunch();
        String heater = getHeater();
        // Holds exactly when both isAutolaunchAvailable and isHeaterAvailable would hold, applying
        // the same non-null, non-Unknown and non-Disabled test to each field.
        return !"Unknown".equals(autolaunch) && !"Disabled".equals(autolaunch) && autolaunch != null
                && !"Unknown".equals(heater) && !"Disabled".equals(heater) && heater != null;
    }

    public boolean isFuelLevelAffected() {
        return "Yes".equals(fuelLevelAffected);
    }

    public boolean isAlarmOn() {
        return "On".equals(getAlarm());
    }

    public Integer getFanStopSettingsMinutes() {
        return fanStopSettingsMinutes;
    }

    public boolean isHeaterInPreheatModeActive() {
        // Accepts only Yes, matching the vocabulary of the preheat field rather than the On/Off
        // codes used elsewhere.
        return "Yes".equals(getHeaterInPreheatModeIsActive());
    }

    public boolean isInsideTempAffected() {
        return "Yes".equals(insideTempAffected);
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public String getFrontPassDoor() {
        return frontPassDoor;
    }

    public Integer getPreheatEngineDelaySetting() {
        return preheatEngineDelaySetting;
    }

    /** Disconnected, no voltage reported and the valet state is unknown. */
    public boolean isStateUnavailable() {
        // All three conditions must hold. For example, connected false, no voltage and valet
        // Unknown gives true, but the same with valet Off gives false. Because Unknown is
        // non-null, the valet condition inside isDisconnected is then always met.
        return isDisconnected() && getAccumVoltage() == null && "Unknown".equals(getValet());
    }

    /**
     * Maps each recognised alarmReason code to its localized string through the given Context,
     * which must not be null for a matching code. The codes are all distinct, so the order of the
     * checks does not change the result.
     */
    public String getAlarmReasonText(Context context) {
        if ("ShockPickUp".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_shock_pick_up);
        }
        if ("Volume".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_volume);
        }
        if ("Optional1".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_optional_1);
        }
        if ("Optional2".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_optional_2);
        }
        if ("Slope".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_slope);
        }
        if ("Movement".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_movement);
        }
        if ("DriverDoorOpen".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_driver_door_open);
        }
        if ("FrontPassengerDoorOpen".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_front_passenger_door_open);
        }
        if ("RearLeftDoorOpen".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_rear_left_door_open);
        }
        if ("RearRightDoorOpen".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_rear_right_door_open);
        }
        if ("HoodOpen".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_hood_open);
        }
        if ("LuggageOpen".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_luggage_open);
        }
        if ("Ignition".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_ignition);
        }
        if ("EngineStarted".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_engine_started);
        }
        if ("GsmPager".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_gsm_pager);
        }
        if ("BrakePedal".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_brake_pedal);
        }
        if ("ParkingBrake".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_parking_brake);
        }
        if ("CanSpeedDetected".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_can_speed_detected);
        }
        if ("TransmissionChanged".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_transmission_changed);
        }
        if ("UnknownState".equals(getAlarmReason())) {
            return context.getString(R.string.alarm_reason_unknown_state);
        }
        // Reached for a null reason or any code not listed above, so callers must be ready to
        // handle null.
        return null;
    }

    public boolean isFrontPassDoorOpen() {
        return "Open".equals(getFrontPassDoor());
    }

    public Integer getPreheatStopTempSetting() {
        return preheatStopTempSetting;
    }

    /**
     * Reads outsideTempEnable directly, since that field has no getter. Only On counts.
     */
    public boolean isOutsideTempEnabled() {
        return "On".equals(outsideTempEnable);
    }

    public String getAllSensors() {
        return allSensors;
    }

    public String getFrontPassSeatCooling() {
        return frontPassSeatCooling;
    }

    public Integer getPreheatStopTimeSetting() {
        return preheatStopTimeSetting;
    }

    public boolean hasShSens() {
        // Both shock sensor enable codes must pass State.isKnown, the same two-code rule used for
        // the extra sensors.
        return State.isKnown(getShSensTrigEnable()) && State.isKnown(getShSensWarnEnable());
    }

    public boolean isAllSensorsOn() {
        return "On".equals(getAllSensors());
    }

    public String getFrontPassSeatHeating() {
        return frontPassSeatHeating;
    }

    public Boolean getPukRequiredOnValet() {
        return pukRequiredOnValet;
    }

    public boolean isStopengineTempEnabled() {
        return "On".equals(stopengineTempEnable);
    }

    public String getAntihijack() {
        return antihijack;
    }

    public String getFrontWindowHeating() {
        return frontWindowHeating;
    }

    public String getRearLeftDoor() {
        return rearLeftDoor;
    }

    public boolean hasTiltSens() {
        // Only the trigger code is consulted here, unlike the other sensor presence checks, which
        // also require a known warning code.
        return State.isKnown(getTiltSensTrigEnable());
    }

    public String getAutoCheckErrors() {
        return autoCheckErrors;
    }

    public Integer getFuelLevel() {
        return fuelLevel;
    }

    public boolean isRearLeftDoorOpen() {
        return "Open".equals(getRearLeftDoor());
    }

    /**
     * Overrides the deserialized connection flag. isDisconnected and isStateUnavailable read it on
     * each call, so a change takes effect at once.
     */
    public void setConnected(Boolean connected) {
        this.connected = connected;
    }

    public String getAutolaunch() {
        return autolaunch;
    }

    public String getFuelLevelDim() {
        return fuelLevelDim;
    }

    public String getRearLeftSeatCooling() {
        return rearLeftSeatCooling;
    }

    public void setConnectionState(String connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isAutolaunchAvailable() {
        String autolaunch = getAutolaunch();
        // Available means non-null and neither Unknown nor Disabled. Any other code, including
        // EnabledStarted, counts, and supportsComfort and supportsComfortCold both use this check.
        return !"Unknown".equals(autolaunch) && !"Disabled".equals(autolaunch) && autolaunch != null;
    }

    /** Unit of the fuel level; an explicit percent flag overrides the reported dimension. */
    public String getFuelLevelUnit(String litreUnit, Boolean percentMode) {
        String dim = getFuelLevelDim();
        // Maps the dimension to a unit: Litre gives the caller's litreUnit, Percent gives %, and
        // ReferenceUnit gives u. A null or any other dimension gives a single space.
        String unit = "Litre".equals(dim) ? litreUnit : "Percent".equals(dim) ? "%" : "ReferenceUnit".equals(dim) ? "u" : " ";
        getFuelLevelPercent();
        getFuelLevelLitres();
        // A non-null percentMode decides the result on its own: true returns % and false returns
        // litreUnit, whatever the reported dimension. Only a null percentMode falls back to the
        // dimension-based unit.
        if (percentMode != null) {
            if (percentMode) {
                return "%";
            }
            return litreUnit;
        }
        return unit;
    }

    public String getRearLeftSeatHeating() {
        return rearLeftSeatHeating;
    }

    public boolean isAutolaunchEnabledStarted() {
        return "EnabledStarted".equals(getAutolaunch());
    }

    /**
     * Returns the level unchanged when it is already in litres; otherwise it converts from percent
     * using the tank size, with integer division that truncates. For example, a 55-litre tank at
     * 45 percent gives 55*45/100 = 2475/100 = 24. A ReferenceUnit or null dimension, or a missing
     * tank size or level, gives null.
     */
    public Integer getFuelLevelLitres() {
        Integer tankSize = getFueltankSize();
        Integer level = getFuelLevel();
        String dim = getFuelLevelDim();
        // Litre is checked before the null guards, so a litre dimension with no level returns null
        // through this branch.
        if ("Litre".equals(dim)) {
            return level;
        }
        if (tankSize != null && level != null && "Percent".equals(dim)) {
            return tankSize.intValue() * level.intValue() / 100;
        }
        return null;
    }

    public String getRearRightDoor() {
        return rearRightDoor;
    }

    public Integer getAutolaunchOperatingTime() {
        return autolaunchOperatingTime;
    }

    /**
     * The inverse of getFuelLevelLitres, again truncating: 25 litres in a 70-litre tank gives
     * 2500/70 = 35. The percent dimension returns the level as is, even when it is null.
     */
    public Integer getFuelLevelPercent() {
        Integer tankSize = getFueltankSize();
        Integer level = getFuelLevel();
        String dim = getFuelLevelDim();
        if ("Percent".equals(dim)) {
            return level;
        }
        // The zero test keeps a tank size of 0 from causing an ArithmeticException in the division
        // below. In that case the method returns null.
        if (tankSize != null && level != null && tankSize.intValue() != 0 && "Litre".equals(dim)) {
            return level.intValue() * 100 / tankSize.intValue();
        }
        return null;
    }

    public boolean isRearRightDoorOpen() {
        return "Open".equals(getRearRightDoor());
    }

    public Integer getAutolaunchProlongTimeSetting() {
        return autolaunchProlongTimeSetting;
    }

    public Integer getFueltankSize() {
        return fueltankSize;
    }

    public String getRearRightSeatCooling() {
        return rearRightSeatCooling;
    }

    /**
     * Follows the same rule as canProlongHeater, but for the AutolaunchProlongate function and the
     * autolaunch code. The device argument must not be null, and its check runs first.
     */
    public boolean canProlongAutolaunch(Device device) {
        return device.supportsFunction("AutolaunchProlongate")
                && State.isKnown(getAutolaunch()) && !"Disabled".equals(getAutolaunch());
    }

    public Geo getGeo() {
        return geo;
    }

    public String getRearRightSeatHeating() {
        return rearRightSeatHeating;
    }

    public Integer getAutolaunchRemainingTime() {
        return autolaunchRemainingTime;
    }

    public String getGpsEnable() {
        return gpsEnable;
    }

    public String getRearWindowHeating() {
        return rearWindowHeating;
    }

    public Integer getAutolaunchStartTempSetting() {
        return autolaunchStartTempSetting;
    }

    public String getGsmBlock() {
        return gsmBlock;
    }

    public Boolean getRoamingCriticalSms() {
        return roamingCriticalSms;
    }

    public Double getAutolaunchStartVoltageSetting() {
        return autolaunchStartVoltageSetting;
    }

    public boolean hasGsmBlock() {
        return State.isKnown(getGsmBlock());
    }

    public Boolean getRoamingCriticalVoice() {
        return roamingCriticalVoice;
    }

    public String getAutolaunchStopCondition() {
        return autolaunchStopCondition;
    }

    public boolean isGsmBlockOn() {
        // Accepts either OnWithEngineLocked or OnWithGuarding. Any other known code, such as a
        // plain On, is not treated as on.
        return "OnWithEngineLocked".equals(getGsmBlock()) || "OnWithGuarding".equals(getGsmBlock());
    }

    public Boolean getRoamingInfoSms() {
        return roamingInfoSms;
    }

    public Integer getAutolaunchStopTempSetting() {
        return autolaunchStopTempSetting;
    }

    public String getGsmConnectStateSymbol() {
        return gsmConnectStateSymbol;
    }

    public Boolean getRoamingInfoVoice() {
        return roamingInfoVoice;
    }

    public Integer getAutolaunchStopTimeSetting() {
        return autolaunchStopTimeSetting;
    }

    public Integer getGsmLevel() {
        return gsmLevel;
    }

    public Boolean getRoamingInternet() {
        return roamingInternet;
    }

    public Balance getBalance() {
        return balance;
    }

    public String getGuard() {
        return guard;
    }

    public Boolean getRoamingInternetSim2() {
        return roamingInternetSim2;
    }

    /**
     * Passes the first SIM's value and currency, together with the caller's label strings, to the
     * static Balance.formatBalance. It returns an empty string when no balance was deserialized.
     */
    public String formatBalanceInternal(String units, String errorLoading,
                                        String requestButton,
                                        String requestPeriod) {
        if (getBalance() != null) {
            return Balance.formatBalance(getBalance().getValue(), getBalance().getCurrency(),
                    units, errorLoading, requestButton, requestPeriod);
        }
        return "";
    }

    public boolean hasGuard() {
        return State.isKnown(getGuard());
    }

    public Integer getRpm() {
        return rpm;
    }

    /**
     * Mirrors formatBalanceInternal for balanceSim2. Being public, it lets callers format the
     * second SIM whatever activeSlotNumber says.
     */
    public String formatBalanceSim2(String units, String errorLoading,
                                    String requestButton,
                                    String requestPeriod) {
        if (getBalanceSim2() != null) {
            return Balance.formatBalance(getBalanceSim2().getValue(), getBalanceSim2().getCurrency(),
                    units, errorLoading, requestButton, requestPeriod);
        }
        return "";
    }

    public boolean isSafeGuardOn() {
        // Two guard codes count as on: SafeGuardOn and SafeGuardOnWithEngine. hasGuard is the
        // weaker test of whether the code is known at all.
        return "SafeGuardOn".equals(getGuard()) || "SafeGuardOnWithEngine".equals(getGuard());
    }

    public String getSeasonalComfort() {
        return seasonalComfort;
    }

    // The main screen's bottom buttons: which panels the device has, and whether a button shows its
    // panel as on. Each is read from the state the panels themselves show.
    public boolean isPrizrakOnly() {
        // True only when none of the four feature groups applies: no known alarm code, no known
        // GSM block code, no comfort support and no valet-based service.
        return !hasAlarm() && !hasGsmBlock() && !supportsComfort() && !supportsService();
    }

    public boolean supportsComfort() {
        // Any one of the listed checks is enough. Winter mode alone enables comfort support here,
        // while summer mode counts only in supportsComfortCold.
        return isAutolaunchAvailable() || isHeaterAvailable() || isAutolaunchAndHeaterAvailable() || isWinterMode() || isFanAvailable();
    }

    public boolean supportsComfortCold() {
        // The cold-side counterpart: autolaunch or fan availability, or a recognised seasonal
        // comfort state set to SummerMode, is enough.
        return isAutolaunchAvailable() || isFanAvailable() || isSummerMode();
    }

    public boolean supportsService() {
        // Service support rests entirely on the valet code passing State.isKnown.
        return hasValet();
    }

    public boolean isImmobilizerOn() {
        return "On".equals(immobilizer);
    }

    public boolean isAntiHijackOn() {
        return "On".equals(antihijack);
    }

    public boolean isPanicOn() {
        return "On".equals(regularSecurityAlarm);
    }

    public boolean isComfortOn() {
        // Reflects only a running autolaunch. Heater or fan activity does not turn this on.
        return isAutolaunchEnabledStarted();
    }

    public boolean isHeatingOn() {
        // Either a heater reporting EnabledStarted or the preheat flag Yes turns this on.
        return isHeaterEnabledStarted() || isHeaterInPreheatModeActive();
    }

    public boolean isClimateOn() {
        // Reflects only the fan code EnabledStarted.
        return isFanEnabledStarted();
    }

    public boolean isCoolingOn() {
        // Needs seasonalComfort On and the SummerMode setting. The On test already satisfies the
        // On-or-Off requirement inside isSummerMode.
        return isSummerMode() && isSeasonalComfortOn();
    }

    public boolean isSeasonalComfortSetting() {
        // Returns a boolean despite its getter-like name. It is true when the winter setting is
        // selected and seasonalComfort is On, the winter counterpart of isCoolingOn.
        return isWinterMode() && isSeasonalComfortOn();
    }
}
