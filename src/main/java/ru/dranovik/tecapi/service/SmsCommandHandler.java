/*
 * Turns the CommandService calls for the current device into SMS commands, or answers them at once
 * as unsupported. A supported call builds an ISmsCommand, records its class name as pending and
 * tells observers it started. It then either sets the phone number and access code on the
 * SmsProvider and sends the command, or answers with an error when either value is missing. Every
 * answer goes through handleResponse: errors, unsupported notices and provider timeouts or
 * failures. handleResponse drops the command from the pending list and passes its name and text to
 * each observer's onCommandSucceeded, but only when the response's device id matches the
 * session's. The handler registers itself as the provider's listener, so provider callbacks are
 * matched to the oldest pending command.
 */
package ru.dranovik.tecapi.service;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.List;

import app.core.MainApp;
import ru.dranovik.black.R;
import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.tecapi.api.entity.telematics.CommandState;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.response.telematics.CommandStateResponse;
import ru.dranovik.tecapi.sms.SmsProvider;
import ru.dranovik.tecapi.sms.SmsProviderListener;
import ru.dranovik.tecapi.sms.commands.AlarmOff;
import ru.dranovik.tecapi.sms.commands.AlarmOn;
import ru.dranovik.tecapi.sms.commands.AllSensorsTillGuardOff;
import ru.dranovik.tecapi.sms.commands.AllSensorsTillGuardOn;
import ru.dranovik.tecapi.sms.commands.AutolaunchOff;
import ru.dranovik.tecapi.sms.commands.AutolaunchOn;
import ru.dranovik.tecapi.sms.commands.DvrOff;
import ru.dranovik.tecapi.sms.commands.DvrOn;
import ru.dranovik.tecapi.sms.commands.GsmBlockOff;
import ru.dranovik.tecapi.sms.commands.GsmBlockOn;
import ru.dranovik.tecapi.sms.commands.GuardOff;
import ru.dranovik.tecapi.sms.commands.GuardOn;
import ru.dranovik.tecapi.sms.commands.HeaterOff;
import ru.dranovik.tecapi.sms.commands.HeaterOn;
import ru.dranovik.tecapi.sms.commands.ParkingSearchOff;
import ru.dranovik.tecapi.sms.commands.ParkingSearchOn;
import ru.dranovik.tecapi.sms.commands.TrunkClose;
import ru.dranovik.tecapi.sms.commands.TrunkOpen;
import ru.dranovik.tecapi.sms.commands.UpdateLbs;
import ru.dranovik.tecapi.sms.commands.ValetOff;
import ru.dranovik.tecapi.sms.commands.ValetOn;
import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

public class SmsCommandHandler implements CommandService, SmsProviderListener
{
    /**
     * Names of invoked commands still awaiting an answer, in invocation order. Duplicates can
     * occur because notifyCommandInvoked adds without checking, and each answer removes only the
     * first equal entry. Index 0 is therefore the oldest outstanding command, which the timeout
     * and error callbacks answer.
     */
    private List<String> pendingCommands = new ArrayList<String>();
    /**
     * Observers told when a command starts and when it is answered; addListener keeps each
     * observer in the list at most once.
     */
    private ArrayList<CommandObserver> listeners = new ArrayList<CommandObserver>();
    private SmsProvider smsProvider;
    private SessionStore session;
    private TelematicsRepository deviceSource;
    private PhoneCache preferences;

    public SmsCommandHandler(SessionStore session,
                             TelematicsRepository deviceSource,
                             SmsProvider smsProvider,
                             PhoneCache preferences)
    {
        this.session = session;
        this.deviceSource = deviceSource;
        this.smsProvider = smsProvider;
        this.preferences = preferences;

        // From construction on, the provider's onSmsTimeout and onSmsError calls arrive at this
        // handler.
        this.smsProvider.setListener(this);
    }

    /**
     * Returns the oldest pending name, or null when nothing is pending, so the provider callbacks
     * can skip answering.
     */
    private String firstPendingCommand()
    {
        if (pendingCommands.size() > 0)
            return pendingCommands.get(0);

        return null;
    }

    /**
     * Shared path for every supported command. The command is marked pending and announced before
     * the phone and access-code checks, so a failed check still yields a start followed by an
     * error answer. Example: with no phone number resolved, ValetOn is added to pending and
     * observers get onCommandStarted("ValetOn"). replyWithError then removes it and delivers
     * "Unknown phone".
     */
    private void invokeCommand(ISmsCommand command)
    {
        // The simple class name, e.g. "GuardOn", is the key stored in pendingCommands and passed
        // to observers; an answer clears it only if it carries the same name.
        String name = command.getClass().getSimpleName();
        Timber.d("invoke %s", name);
        notifyCommandInvoked(name);

        if (!hasPhoneNumber())
            replyWithError(name, "Unknown phone");
        else if (!hasAccessCode())
            replyWithError(name, "Unknown access code");
        else {
            // resolvePhoneNumber and loadAccessCode are evaluated again here, after the checks, so
            // the provider gets the values current at send time.
            smsProvider.setPhoneNumber(resolvePhoneNumber());
            smsProvider.setAccessCode(loadAccessCode());
            smsProvider.sendCommand(command.getCommandCode(), command.getParameter(), command.getSuffix());
        }
    }

    /**
     * True only for non-null, non-empty strings; used when choosing among SIM numbers and stored
     * names.
     */
    private static boolean hasText(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Wraps the error as a response for the session's device, so it follows the same route as any
     * other answer and clears the named pending command.
     */
    private void replyWithError(String command, String error)
    {
        Timber.d("invoke of " + command + " " + error);

        CommandState state = new CommandState();
        state.setCommand(command);
        state.setText(error);

        CommandStateResponse res = new CommandStateResponse();
        res.setDeviceId(session.getDeviceId());
        res.setCommandState(state);

        this.handleResponse(res);
    }

    /**
     * Queues the name first, then calls onCommandStarted on each observer in registration order.
     */
    private void notifyCommandInvoked(String command)
    {
        Timber.d("notifyCommandInvoked %s", command);
        pendingCommands.add(command);
        ArrayList<CommandObserver> ol = listeners;
        if (ol != null)
        {
            // The observer count is read once, before the loop.
            int sz = ol.size();
            for(int i = 0; i < sz; ++i)
                ol.get(i).onCommandStarted(command);
        }
        else
        {
            Timber.d("notifyCommandInvoked mListeners is null");
        }
    }

    /**
     * Each supported operation sends exactly one command class; clearAll, for example, sends
     * AllSensorsTillGuardOn.
     */
    @Override
    public void clearAll() {
        invokeCommand(new AllSensorsTillGuardOn());
    }

    /**
     * Answers for a device id other than the session's are ignored: nothing leaves the pending
     * list and no observer is called. On a match, the first pending entry equal to the command
     * name is removed (nothing happens if none exists). Each observer then gets onCommandSucceeded
     * with the name and text, whether the text is a result or an error.
     */
    private void handleResponse(CommandStateResponse commandStateResponse) {
        if (commandStateResponse.getDeviceId() ==
                session.getDeviceId()) {
            String command = commandStateResponse.getCommandState().getCommand();
            String text = commandStateResponse.getCommandState().getText();
            pendingCommands.remove(command);
            ArrayList<CommandObserver> ol = listeners;
            if (ol != null)
            {
                int sz = ol.size();
                for(int i = 0; i < sz; ++i)
                    ol.get(i).onCommandSucceeded(command, text);
            }
        }
    }

    @Override
    public void configureNotificationsUser3(String phone, String profile) {
        replyUnsupportedCommand();
    }

    @Override
    public void configureLimits(Integer fuelTankSize, Integer speedLimit, Integer voltageLimit) {
        replyUnsupportedCommand();
    }

    @Override
    public void addTask(Task task) {
        replyUnsupportedCommand();
    }

    @Override
    public void pause() {
        invokeCommand(new AllSensorsTillGuardOff());
    }

    /**
     * puk and distance are not used; only ValetOn is sent.
     */
    @Override
    public void valetOn(String puk, Integer distance) {
        invokeCommand(new ValetOn());
    }

    /**
     * Treats the text as a command name: a matching pending entry is dropped without notifying any
     * observer, and null text is ignored.
     */
    @Override
    public void onErrorMessage(String text) {
        if (text != null) {
            if (pendingCommands.contains(text))
                pendingCommands.remove(text);
        }
    }

    @Override
    public void onFlush() {
        invokeCommand(new AutolaunchOn());
    }

    @Override
    public void soundAlarmOn() {
        replyUnsupportedCommand();
    }

    @Override
    public void requestState() {
        replyUnsupportedCommand();
    }

    /**
     * A provider failure is attached to the oldest pending command and delivered through
     * replyWithError; with nothing pending, it is dropped.
     */
    @Override
    public void onSmsError(String text) {
        if (firstPendingCommand() != null)
            replyWithError(firstPendingCommand(), text);
    }

    @Override
    public void refresh() {
        replyUnsupportedCommand();
    }

    @Override
    public void onDone() {
        replyUnsupportedCommand();
    }

    @Override
    public void enableComfortCold() {
        replyUnsupportedCommand();
    }

    @Override
    public void cancelAll() {
        invokeCommand(new GsmBlockOff());
    }

    /**
     * An empty access code counts as absent; each check reads preferences through loadAccessCode.
     */
    public boolean hasAccessCode()
    {
        return loadAccessCode() != null && !loadAccessCode().isEmpty();
    }

    /**
     * Resolves the device's number on each call, so the result follows the current device and
     * stored preferences.
     */
    public boolean hasPhoneNumber()
    {
        return resolvePhoneNumber() != null && !resolvePhoneNumber().isEmpty();
    }

    @Override
    public void onClose() {
        replyUnsupportedCommand();
    }

    /**
     * Unsupported operations never produce an SMS; observers receive the fixed name "SMS" with the
     * localized unsupported text. The pending removal in handleResponse only affects an entry
     * named "SMS".
     */
    private void replyUnsupportedCommand() {
        Timber.d("unsupportedCommand");

        CommandState state = new CommandState();
        state.setCommand("SMS");
        state.setText(MainApp.getAppString(R.string.unsupportedCommand));

        CommandStateResponse res = new CommandStateResponse();
        res.setDeviceId(session.getDeviceId());
        res.setCommandState(state);

        this.handleResponse(res);
    }

    @Override
    public void configurePreHeater(Integer time, Integer temperature, Integer delay) {
        replyUnsupportedCommand();
    }

    @Override
    public void configureRoaming(Boolean criticalVoice, Boolean criticalSms, Boolean infoVoice, Boolean infoSms, Boolean internet, Boolean internetSim2) {
        replyUnsupportedCommand();
    }

    @Override
    public void onSync() {
        invokeCommand(new AlarmOff());
    }

    @Override
    public void onRetry() {
        replyUnsupportedCommand();
    }

    @Override
    public void onReset() {
        invokeCommand(new GuardOff());
    }

    @Override
    public void configureNotificationsUser2(String phone, String profile) {
        replyUnsupportedCommand();
    }

    @Override
    public void onConnected() {
        replyUnsupportedCommand();
    }

    @Override
    public void configureSeasonalComfort(String seasonalComfortSetting, String seasonalComfortTurnMode, String fanPower, String driverSeatCooling, String frontPassSeatCooling, String rearLeftSeatCooling, String rearRightSeatCooling, String heatPower, String driverSeatHeating, String frontPassSeatHeating, String rearLeftSeatHeating, String rearRightSeatHeating, String extraHeating, String frontWindowHeating, String rearWindowHeating, String mirrorHeating, String wheelHeating) {
        replyUnsupportedCommand();
    }

    @Override
    public void configureSensors(String sensor, Boolean trigEnable, Integer trigSensitivity, Boolean warnEnable, Integer warnSensitivity) {
        replyUnsupportedCommand();
    }

    @Override
    public void onCommandQueued(String s) {
    }

    @Override
    public void onUpdate() {
        replyUnsupportedCommand();
    }

    @Override
    public void onStop() {
        invokeCommand(new GsmBlockOn());
    }

    @Override
    public void onPauseRequested() {
        replyUnsupportedCommand();
    }

    @Override
    public void onResumeRequested() {
        invokeCommand(new HeaterOn());
    }

    @Override
    public void onDisconnect() {
        invokeCommand(new TrunkOpen());
    }

    @Override
    public void configureNotificationsUser1(String phone, String profile) {
        replyUnsupportedCommand();
    }

    @Override
    public void changeAccessCode(int oldPin, int newPin) {
        replyUnsupportedCommand();
    }

    @Override
    public void configureFan(Integer time) {
        replyUnsupportedCommand();
    }

    /**
     * Answers the oldest pending command with the localized timeout text; SmsIntentProvider calls
     * this right after launching the messaging app.
     */
    @Override
    public void onSmsTimeout() {
        if (firstPendingCommand() != null)
            replyWithError(firstPendingCommand(),
                    MainApp.getAppString(R.string.smsTimeout));
    }

    @Override
    public void onTick() {
        invokeCommand(new DvrOn());
    }

    @Override
    public void requestLbsUpdate() {
        invokeCommand(new UpdateLbs());
    }

    @Override
    public void sendStartTemperature(Integer temperature) {
        replyUnsupportedCommand();
    }

    @Override
    public void soundAlarmOff() {
        replyUnsupportedCommand();
    }

    @Override
    public void onRefreshRequired() {
        replyUnsupportedCommand();
    }

    @Override
    public void onFinish() {
        invokeCommand(new ParkingSearchOff());
    }

    @Override
    public void eraseErrorsExtended() {
        replyUnsupportedCommand();
    }

    @Override
    public void changeSimSettings(Integer balanceRequestPeriodHoursSim1, Integer balanceRequestPeriodHoursSim2, Integer payedActionsPeriodDaysSim1, Integer payedActionsPeriodDaysSim2, String simWorkMode) {
        replyUnsupportedCommand();
    }

    @Override
    public void configureHeater(int time, int temperature, String condition) {
        replyUnsupportedCommand();
    }

    @Override
    public void onCheck() {
        invokeCommand(new HeaterOff());
    }

    @Override
    public void eraseErrors() {
        replyUnsupportedCommand();
    }

    @Override
    public void modifyTask(Task task) {
        replyUnsupportedCommand();
    }

    @Override
    public void onLock() {
        invokeCommand(new AlarmOn());
    }

    /**
     * puk is not used; only ValetOff is sent.
     */
    @Override
    public void valetOff(String puk) {
        invokeCommand(new ValetOff());
    }

    @Override
    public void requestErrors() {
        replyUnsupportedCommand();
    }

    @Override
    public void onOpen() {
        invokeCommand(new GuardOn());
    }

    @Override
    public void sendStartConditions(Integer voltage, Integer temperature) {
        replyUnsupportedCommand();
    }

    @Override
    public void configureAutolaunch(int time, int temperature, String condition) {
        replyUnsupportedCommand();
    }

    /**
     * Removes the first element equal to the listener; an unknown listener is a no-op.
     */
    public void removeListener(CommandObserver listener)
    {
        ArrayList<CommandObserver> ol = listeners;

        if (ol != null)
        {
            int index = ol.indexOf(listener);
            if (index >= 0)
                listeners.remove(index);
        }
    }

    /**
     * Registering an observer twice has no effect, so it is called once per event.
     */
    public void addListener(CommandObserver listener)
    {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public void onWake() {
        invokeCommand(new TrunkClose());
    }

    @Override
    public void onSleep() {
        invokeCommand(new DvrOff());
    }

    @Override
    public void onInit() {
        invokeCommand(new AutolaunchOff());
    }

    @Override
    public void onTerminate() {
        invokeCommand(new ParkingSearchOn());
    }

    @Override
    public void deleteTask(Integer number) {
        replyUnsupportedCommand();
    }

    /**
     * Picks the number to text for deviceSource's current device and returns null when there is no
     * device or no usable number. For DualSim devices, the stored flag for the device id decides
     * which SIM is tried first: SIM1 when the flag is enabled, SIM2 when it is not. Then come
     * whichever SIM is set, then preferences.getName. Example: flag disabled, SIM2 empty, SIM1
     * set: the first two branches fail and the third returns SIM1.
     */
    public String resolvePhoneNumber()
    {
        Device device = deviceSource.currentDevice();
        String res = null;

        if (device != null)
        {
            if (device.supportsFunction("DualSim"))
            {
                if (preferences.isEnabled(device.getDeviceId()) && hasText(device.getSim1()))
                    res = device.getSim1();
                else if (!preferences.isEnabled(device.getDeviceId()) && hasText(device.getSim2()))
                    res = device.getSim2();
                else if (hasText(device.getSim1()))
                    res = device.getSim1();
                else if (hasText(device.getSim2()))
                    res = device.getSim2();
                else if (hasText(preferences.getName(device.getDeviceId())))
                    res = preferences.getName(device.getDeviceId());
            }
            else
            {
                // Single-SIM devices use getPhone, falling back to the stored preferences.getName
                // value.
                if (hasText(device.getPhone()))
                    res = device.getPhone();
                else if (hasText(preferences.getName(device.getDeviceId())))
                    res = preferences.getName(device.getDeviceId());
            }
        }

        return res;
    }

    /**
     * Keyed by the session's device id, while resolvePhoneNumber looks up deviceSource's current
     * device.
     */
    public String loadAccessCode()
    {
        return preferences.getPhone(session.getDeviceId());
    }

    /**
     * The same two conditions invokeCommand checks, exposed so callers can test readiness before
     * invoking a command.
     */
    public boolean isReadyToSend()
    {
        return hasPhoneNumber() && hasAccessCode();
    }
}
