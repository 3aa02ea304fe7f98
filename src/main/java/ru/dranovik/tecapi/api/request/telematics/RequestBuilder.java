/*
 * Builds telematics request objects already filled in with the identifiers held by a SessionStore,
 * with one factory method per request type. Each method reads lkId, sessionId and deviceId from
 * the session at the moment it is called, so a request reflects the session as it is when the
 * request is built, not when the builder was made. The interface language is fixed once, in the
 * constructor, and only the event and track-point requests receive it. A few methods also take a
 * value from the caller, such as a task id or a Task, and pass it straight through.
 */
package ru.dranovik.tecapi.api.request.telematics;

import java.util.Locale;

import app.core.session.SessionStore;

import ru.dranovik.tecapi.api.entity.telematics.Task;

public class RequestBuilder {

    /**
     * Source of the identifiers. It is kept by reference, queried on every factory call and never
     * null-checked, so a null session fails with a NullPointerException only when the first
     * request is built.
     */
    private SessionStore session;

    /**
     * Holds either "RU" or "EN", as set by the constructor; no method changes it afterwards.
     */
    private String language;

    public RequestBuilder(SessionStore session) {
        this.session = session;

        // getLanguage() returns a lowercase code such as "ru", so it is uppercased before the
        // comparison. The default locale is read only here, so a later change to it does not
        // affect this builder.
        String lang = Locale.getDefault().getLanguage().toUpperCase();
        // Only Russian is kept as it is; any other language, for example "de" becoming "DE", falls
        // through to "EN".
        if ("RU".equals(lang)) {
            language = lang;
        } else {
            language = "EN";
        }
    }

    // Requests:
    public ConfigureProfile configureProfile() {
        // Most factories here follow this pattern: the three session identifiers in the order
        // lkId, sessionId, deviceId, each read fresh from the session.
        return new ConfigureProfile(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public TrunkClose trunkClose() {
        return new TrunkClose(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ConfigureRoaming configureRoaming() {
        return new ConfigureRoaming(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public TrunkOpen trunkOpen() {
        return new TrunkOpen(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ConfigureSeasonalComfort configureSeasonalComfort() {
        return new ConfigureSeasonalComfort(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public UnregisterDevice unregisterDevice() {
        return new UnregisterDevice(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ConfigureSensors configureSensors() {
        return new ConfigureSensors(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public UpdateLbs updateLbs() {
        return new UpdateLbs(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ConfigureTrackLogging configureTrackLogging() {
        return new ConfigureTrackLogging(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ValetOff valetOff() {
        return new ValetOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ConfigureUserNotifications configureUserNotifications() {
        return new ConfigureUserNotifications(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ValetOn valetOn() {
        return new ValetOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    /**
     * taskId follows the three session identifiers and is passed through unchecked, including when
     * it is null.
     */
    public DeleteTask deleteTask(Integer taskId) {
        return new DeleteTask(session.getLkId(), session.getSessionId(), session.getDeviceId(), taskId);
    }
    public VideoRecorderOff videoRecorderOff() {
        return new VideoRecorderOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public FanOff fanOff() {
        return new FanOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public VideoRecorderOn videoRecorderOn() {
        return new VideoRecorderOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public FanOn fanOn() {
        return new FanOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    /**
     * Personal-data requests are built from the session id alone; lkId and deviceId are not
     * passed.
     */
    public GetAccountLatestPersonalData getAccountLatestPersonalData() {
        return new GetAccountLatestPersonalData(session.getSessionId());
    }
    public GetAccountPersonalDataState getAccountPersonalDataState() {
        return new GetAccountPersonalDataState(session.getSessionId());
    }
    public GetCustomNotifications getCustomNotifications() {
        return new GetCustomNotifications(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public GetDateTime getDateTime() {
        return new GetDateTime(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    /**
     * Account-level request: it takes lkId and sessionId but not the session's deviceId.
     */
    public GetDevices getDevices() {
        return new GetDevices(session.getLkId(), session.getSessionId());
    }
    public GetEventsByDates getEventsByDates() {
        // Event queries also carry the language fixed in the constructor, as the fourth argument.
        return new GetEventsByDates(session.getLkId(), session.getSessionId(), session.getDeviceId(), language);
    }
    public GetEventsByNumber getEventsByNumber() {
        return new GetEventsByNumber(session.getLkId(), session.getSessionId(), session.getDeviceId(), language);
    }
    public GetLogStatus getLogStatus() {
        return new GetLogStatus(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public GetPointsOfTracks getPointsOfTracks() {
        // Like the event requests, this one gets the language as its fourth argument.
        return new GetPointsOfTracks(session.getLkId(), session.getSessionId(), session.getDeviceId(), language);
    }
    public GetTasks getTasks() {
        return new GetTasks(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public GetTracks getTracks() {
        return new GetTracks(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public GetTracksByNumber getTracksByNumber() {
        return new GetTracksByNumber(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public GetUserNotifications getUserNotifications() {
        return new GetUserNotifications(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public GetUserProfiles getUserProfiles() {
        return new GetUserProfiles(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public GetUsersOfDevice getUsersOfDevice() {
        return new GetUsersOfDevice(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public GsmBlockOff gsmBlockOff() {
        return new GsmBlockOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public GsmBlockOn gsmBlockOn() {
        return new GsmBlockOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    /**
     * Like the other personal-data requests, it is built from the session id only.
     */
    public AddPersonalData addPersonalData() {
        return new AddPersonalData(session.getSessionId());
    }
    public GuardOff guardOff() {
        return new GuardOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    /**
     * The Task comes after the three identifiers; the builder itself neither copies it nor checks
     * it, including for null.
     */
    public AddTask addTask(Task task) {
        return new AddTask(session.getLkId(), session.getSessionId(), session.getDeviceId(), task);
    }
    public GuardOn guardOn() {
        return new GuardOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public AlarmOff alarmOff() {
        return new AlarmOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public HeaterOff heaterOff() {
        return new HeaterOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public AlarmOn alarmOn() {
        return new AlarmOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public HeaterOn heaterOn() {
        return new HeaterOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public AllSensorsTillGuardOff allSensorsTillGuardOff() {
        return new AllSensorsTillGuardOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public HeaterProlongate heaterProlongate() {
        return new HeaterProlongate(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public AllSensorsTillGuardOn allSensorsTillGuardOn() {
        return new AllSensorsTillGuardOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    /**
     * Device-registration and foreign-device requests, like this one, leave out deviceId and take
     * only lkId and sessionId.
     */
    public HideDeviceRegistration hideDeviceRegistration() {
        return new HideDeviceRegistration(session.getLkId(), session.getSessionId());
    }
    public AutoCheckErrorOff autoCheckErrorOff() {
        return new AutoCheckErrorOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ModifyForeignDevice modifyForeignDevice() {
        return new ModifyForeignDevice(session.getLkId(), session.getSessionId());
    }
    public AutoCheckErrorOn autoCheckErrorOn() {
        return new AutoCheckErrorOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    /**
     * Same argument order as addTask: the Task comes after the three session identifiers.
     */
    public ModifyTask modifyTask(Task task) {
        return new ModifyTask(session.getLkId(), session.getSessionId(), session.getDeviceId(), task);
    }
    public AutolaunchOff autolaunchOff() {
        return new AutolaunchOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ParkingSearchOff parkingSearchOff() {
        return new ParkingSearchOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public AutolaunchOn autolaunchOn() {
        return new AutolaunchOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ParkingSearchOn parkingSearchOn() {
        return new ParkingSearchOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public AutolaunchProlongate autolaunchProlongate() {
        return new AutolaunchProlongate(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public PreHeatOff preHeatOff() {
        return new PreHeatOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ChangeAccessCode changeAccessCode() {
        return new ChangeAccessCode(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public PreHeatOn preHeatOn() {
        return new PreHeatOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ChangeSimSettings changeSimSettings() {
        return new ChangeSimSettings(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ProvideRegistrationCode provideRegistrationCode() {
        return new ProvideRegistrationCode(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public CheckControlErase checkControlErase() {
        return new CheckControlErase(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    /**
     * No deviceId here, unlike most requests; each RegistrationDevice variant below uses the same
     * two-argument form.
     */
    public RegistrationDevice registrationDevice() {
        return new RegistrationDevice(session.getLkId(), session.getSessionId());
    }
    public CheckControlRequestErrors checkControlRequestErrors() {
        return new CheckControlRequestErrors(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public RegistrationDeviceByCode registrationDeviceByCode() {
        return new RegistrationDeviceByCode(session.getLkId(), session.getSessionId());
    }
    /**
     * The session check uses only lkId and sessionId.
     */
    public CheckSession checkSession() {
        return new CheckSession(session.getLkId(), session.getSessionId());
    }
    public RegistrationDeviceByUid registrationDeviceByUid() {
        return new RegistrationDeviceByUid(session.getLkId(), session.getSessionId());
    }
    public ConfigureAutolaunch configureAutolaunch() {
        return new ConfigureAutolaunch(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public RegistrationDeviceFromBridge registrationDeviceFromBridge() {
        return new RegistrationDeviceFromBridge(session.getLkId(), session.getSessionId());
    }
    public ConfigureAutolaunchStartConditions configureAutolaunchStartConditions() {
        return new ConfigureAutolaunchStartConditions(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public RegistrationDeviceManualSms registrationDeviceManualSms() {
        return new RegistrationDeviceManualSms(session.getLkId(), session.getSessionId());
    }
    public ConfigureAutolaunchStartTemperature configureAutolaunchStartTemperature() {
        return new ConfigureAutolaunchStartTemperature(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public RemoveForeignDevice removeForeignDevice() {
        return new RemoveForeignDevice(session.getLkId(), session.getSessionId());
    }
    public ConfigureFan configureFan() {
        return new ConfigureFan(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public RequestCachedState requestCachedState() {
        return new RequestCachedState(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ConfigureHeater configureHeater() {
        return new ConfigureHeater(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public SeasonalComfortOff seasonalComfortOff() {
        return new SeasonalComfortOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ConfigureLimits configureLimits() {
        return new ConfigureLimits(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public SeasonalComfortOn seasonalComfortOn() {
        return new SeasonalComfortOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    /**
     * The three numbered user-notification requests differ only in type; each is built from the
     * same three identifiers.
     */
    public ConfigureNotificationsUser1 configureNotificationsUser1() {
        return new ConfigureNotificationsUser1(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public SetCustomNotifications setCustomNotifications() {
        return new SetCustomNotifications(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ConfigureNotificationsUser2 configureNotificationsUser2() {
        return new ConfigureNotificationsUser2(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public SetDateTime setDateTime() {
        return new SetDateTime(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ConfigureNotificationsUser3 configureNotificationsUser3() {
        return new ConfigureNotificationsUser3(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public SoundAlarmOff soundAlarmOff() {
        return new SoundAlarmOff(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public ConfigurePreHeater configurePreHeater() {
        return new ConfigurePreHeater(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
    public SoundAlarmOn soundAlarmOn() {
        return new SoundAlarmOn(session.getLkId(), session.getSessionId(), session.getDeviceId());
    }
}
