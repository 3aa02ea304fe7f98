/*
 * Declares the command operations a device connection offers, the command names it recognises, and
 * the observer callbacks for command progress and device state. Every operation returns void;
 * CommandObserver is the shown way that progress, state and device changes come back. The two
 * default methods only forward to other members, so implementations supply all the rest.
 */
package ru.dranovik.tecapi.service;

import java.util.Arrays;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * The device commands. Several names do not say what they send; the screens call them by these
 * names, and each sends: onOpen GuardOn, onReset GuardOff, onLock AlarmOn, onSync AlarmOff, onFlush
 * AutolaunchOn, onInit AutolaunchOff, onResumeRequested HeaterOn, onCheck HeaterOff, onStop
 * GsmBlockOn, cancelAll GsmBlockOff, onTerminate ParkingSearchOn, onFinish ParkingSearchOff,
 * clearAll AllSensorsTillGuardOn, pause AllSensorsTillGuardOff, onTick VideoRecorderOn, onSleep
 * VideoRecorderOff, onDisconnect TrunkOpen, onWake TrunkClose, onConnected PreHeatOn,
 * onRefreshRequired PreHeatOff, onPauseRequested FanOn, onClose FanOff, refresh SeasonalComfortOn,
 * enableComfortCold SeasonalComfortOff, onUpdate AutolaunchProlongate, onDone HeaterProlongate.
 * onRetry reconnects, onErrorMessage drops (SMS) or resends (hub) a pending command, and
 * onCommandQueued reports a command as completed.
 */
public interface CommandService {

    /**
     * Interface fields are implicitly static and final. Arrays.asList gives a fixed-size list, so
     * add or remove throws UnsupportedOperationException, though set still replaces entries. The
     * spellings match the request class simple names that CommandIndirectlyCompletionHandler
     * compares against, such as "HeaterOn", but "ChangeTaskSettings" is not listed here.
     */
    public static final List<String> knownCommands = Arrays.asList(
            "GetState",
            "GetStates",
            "ValetOn",
            "ValetOff",
            "GuardOn",
            "GuardOff",
            "AlarmOn",
            "AlarmOff",
            "ParkingSearchOn",
            "ParkingSearchOff",
            "TrunkOpen",
            "TrunkClose",
            "AllSensorsTillGuardOn",
            "AllSensorsTillGuardOff",
            "AutolaunchOn",
            "AutolaunchOff",
            "AutolaunchProlongate",
            "HeaterOn",
            "HeaterOff",
            "HeaterProlongate",
            "PreHeatOn",
            "PreHeatOff",
            "FanOn",
            "FanOff",
            "FanProlongate",
            "GsmBlockOn",
            "GsmBlockOff",
            "VideoRecorderOn",
            "VideoRecorderOff",
            "SeasonalComfortOn",
            "SeasonalComfortOff",
            "SoundAlarmOn",
            "SoundAlarmOff",
            "AutoCheckErrorOn",
            "AutoCheckErrorOff",
            "ChangeAccessCode",
            "ConfigureProfile",
            "ConfigureTrackLogging",
            "ClearTracksAndEvents",
            "AddTask",
            "ModifyTask",
            "DeleteTask",
            "ConfigureLimits",
            "ConfigureAutolaunch",
            "ConfigureAutolaunchStartConditions",
            "ConfigureHeater",
            "ConfigurePreHeater",
            "ConfigureFan",
            "ConfigureVacation",
            "ConfigureNotifications",
            "ConfigureNotificationsUser1",
            "ConfigureNotificationsUser2",
            "ConfigureNotificationsUser3",
            "ConfigureSeasonalComfort",
            "ConfigureRoaming",
            "ConfigureSensors",
            "CheckControlRequestErrors",
            "CheckControlErase",
            "UpdateLbs"
    );

    /**
     * Each period comes as a SIM 1 then SIM 2 pair; all four are Integer, so swapping two
     * arguments still compiles.
     */
    public void changeSimSettings(Integer balanceRequestPeriodHoursSim1, Integer balanceRequestPeriodHoursSim2, Integer payedActionsPeriodDaysSim1, Integer payedActionsPeriodDaysSim2, String simWorkMode);

    public void onCommandQueued(String signal);

    /**
     * The three user variants differ only by number, and their names match
     * ConfigureNotificationsUser1 to ConfigureNotificationsUser3 in knownCommands.
     */
    public void configureNotificationsUser1(String phone, String profile);

    public void configureNotificationsUser2(String phone, String profile);

    public void configureNotificationsUser3(String phone, String profile);

    public void configureSensors(String sensor, Boolean trigEnable, Integer trigSensitivity, Boolean warnEnable, Integer warnSensitivity);

    public void sendStartConditions(Integer voltage, Integer temperature);

    public void onUpdate();

    public void onStop();

    public void onResumeRequested();

    public void onDone();

    public void onCheck();

    public void configurePreHeater(Integer time, Integer temperature, Integer delay);

    public void onRetry();

    /**
     * sendTaskNumber also lands here, so an implementation of deleteTask serves both calls.
     */
    public void deleteTask(Integer number);

    public void valetOn(String puk, Integer distance);

    public void onSleep();

    public void valetOff(String puk);

    public void soundAlarmOn();

    public void onReset();

    /**
     * configureSim forwards here with its six Booleans in the same order; since all six share one
     * type, the compiler cannot catch misordered arguments.
     */
    public void configureRoaming(Boolean criticalVoice, Boolean criticalSms, Boolean infoVoice, Boolean infoSms, Boolean internet, Boolean internetSim2);

    public void onOpen();

    public void onInit();

    public void onSync();

    public void onFlush();

    public void onConnected();

    public void configureLimits(Integer fuelTankSize, Integer speedLimit, Integer voltageLimit);

    public void onDisconnect();

    public void sendStartTemperature(Integer temperature);

    public void pause();

    public void soundAlarmOff();

    public void onFinish();

    public void clearAll();

    public void addTask(Task task);

    public void requestState();

    public void configureFan(Integer time);

    public void eraseErrors();

    public void onErrorMessage(String message);

    public void onPauseRequested();

    /**
     * Unlike configurePreHeater, which takes Integer, this method and configureAutolaunch take
     * primitive int and so cannot receive null.
     */
    public void configureHeater(int time, int temperature, String condition);

    public void configureAutolaunch(int time, int temperature, String condition);

    /**
     * All seventeen parameters are Strings, so two arguments passed in the wrong order compile
     * without error; callers must keep this exact sequence.
     */
    public void configureSeasonalComfort(String seasonalComfortSetting, String seasonalComfortTurnMode, String fanPower, String driverSeatCooling, String frontPassSeatCooling, String rearLeftSeatCooling, String rearRightSeatCooling, String heatPower, String driverSeatHeating, String frontPassSeatHeating, String rearLeftSeatHeating, String rearRightSeatHeating, String extraHeating, String frontWindowHeating, String rearWindowHeating, String mirrorHeating, String wheelHeating);

    public void requestLbsUpdate();

    public void modifyTask(Task task);

    public void onRefreshRequired();

    public void onLock();

    public void changeAccessCode(int oldPin, int newPin);

    public void enableComfortCold();

    public void onWake();

    public void onTerminate();

    public void onClose();

    public void onTick();

    public void refresh();

    public void eraseErrorsExtended();

    public void requestErrors();

    public void cancelAll();

    /**
     * The SIM roaming switches are the ConfigureRoaming command.
     */
    public default void configureSim(Boolean criticalVoice, Boolean criticalSms, Boolean infoVoice, Boolean infoSms, Boolean internet, Boolean internetSim2) {
        // The arguments pass through unchanged and in order, so configureSim acts exactly as
        // configureRoaming unless an implementation overrides it.
        configureRoaming(criticalVoice, criticalSms, infoVoice, infoSms, internet, internetSim2);
    }

    /**
     * Switching a start task off deletes it by its number.
     */
    public default void sendTaskNumber(Integer number) {
        // The number, null included, passes through unchanged.
        deleteTask(number);
    }

    /**
     * CommandIndirectlyCompletionHandler starts watching only in onCommandStarted, so it needs
     * that call before the state, success or failure callbacks for the same command.
     */
    public interface CommandObserver {
        public void onDeviceChanged(final Device device);
        /**
         * Implementations may rename these parameters; CommandIndirectlyCompletionHandler calls
         * them hours and isNetworkTime.
         */
        public void onTimeChanged(long amount, boolean localTime);
        public void onStateReceived(final GetStateResponse stateResponse);
        public void onCommandStarted(String signal);
        /**
         * CommandIndirectlyCompletionHandler matches signal by exact string equality against
         * request class simple names.
         */
        public void onCommandSucceeded(String signal, String desc);
        public void onCommandFailed(String signal, String desc);
    }
}
