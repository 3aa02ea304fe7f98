package ru.dranovik.tecapi.service;

import java.util.Arrays;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public interface CommandService {

    /**
     * Arrays.asList returns a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. The entries are compared as exact strings, and the completion
     * handler matches them against request class simple names such as "GuardOn".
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

    public void setExtendedConfig(Integer localAccelerometerEnabled, Integer maxGpsFrequency, Integer queryPeriodDuration, Integer extendedPingEnabled, String ignorePingParameters);

    public void onCommandQueued(String signal);

    public void onCommandStatus(String signal, String desc);

    public void onCommandRejected(String signal, String desc);

    public void onCommandAccepted(String signal, String desc);

    public void setCommandParams(String signal, Boolean value, Integer counter, Boolean daily, Integer span);

    public void setPair(Integer areaRadius, Integer areaRadius2);

    public void onUpdate();

    public void onStop();

    public void onResumeRequested();

    public void onDone();

    public void onCheck();

    public void setSchedule(Integer occurredEventsCount, Integer rentCharge, Integer husoensEventLevel);

    public void onRetry();

    public void onSelected(Integer id);

    public void onProgress(String signal, Integer interval);

    public void onSleep();

    public void removeCommand(String signal);

    public void onHide();

    public void onReset();

    public void setFlags(Boolean keepModemRetries, Boolean ignoreDangerousVoltage, Boolean runAutolaunchOnStateNotAvailable, Boolean sensitiveSiren, Boolean sirenOnHeater, Boolean sirenOnFan);

    public void onOpen();

    public void onInit();

    public void onSync();

    public void onFlush();

    public void onConnected();

    public void setTime(Integer autolaunchTimerSeconds, Integer autoCheckTimerSeconds, Integer simChangeTimerSeconds);

    public void onDisconnect();

    public void setRetries(Integer commandRetryCount);

    public void pause();

    public void onLoad();

    public void onFinish();

    public void clearAll();

    public void addTask(Task task);

    public void onStartRequested();

    public void setLimit(Integer daysPaidInAdvanceWarningLimit);

    public void onSave();

    public void onErrorMessage(String message);

    public void onPauseRequested();

    public void onCommandTimeout(int signal, int desc, String repeatCount);

    public void configure(int first, int second, String value);

    public void setCommandArgs(String reqId, String fromTime, String toTime, String dayOfWeek, String deviceStatus, String accountStatus, String limitGuardOn, String limitIgnitionOn, String willArm, String willTurnoff, String enterprisePeriodDist, String enterprisePeriodMinutes, String enterprisePeriodHours, String dstPin, String messageText, String messagePhoneNumTo, String messagePhoneNumFrom);

    public void onSubscribe();

    public void updateTask(Task task);

    public void onRefreshRequired();

    public void onLock();

    public void setRange(int acceptableSpeedWithGuardOn, int movementLimit);

    public void onDisable();

    public void onWake();

    public void onTerminate();

    public void onClose();

    public void onTick();

    public void refresh();

    public void onEnable();

    public void onUnlock();

    public void cancelAll();

    /**
     * The signal arguments carry command names like those in knownCommands.
     * CommandIndirectlyCompletionHandler compares them by exact, case-sensitive string equality.
     */
    public interface CommandObserver {
        public void onDeviceChanged(final Device device);
        public void onTimeChanged(long amount, boolean localTime);
        /**
         * The completion handler ignores a response whose getDeviceState() is null.
         */
        public void onStateReceived(final GetStateResponse stateResponse);
        /**
         * For the completion handler, this starts a new watch and discards any earlier one,
         * including its pending timer.
         */
        public void onCommandStarted(String signal);
        /**
         * The completion handler clears its watch only when the signal matches the command
         * currently watched. A status for any other command leaves the watch unchanged.
         */
        public void onCommandSucceeded(String signal, String desc);
        public void onCommandFailed(String signal, String desc);
    }
}
