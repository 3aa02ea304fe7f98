/*
 * Offers one public method per telematics API operation, and every method follows the same path.
 * ApiCall.Factory builds the call through the shared RequestBuilder, the ApiCall is passed with
 * the caller's listener to the inherited enqueue, and the ApiCall is returned at once. The
 * RequestBuilder is created once from the SessionStore given to the constructor, so every request
 * built by one instance uses that session. getService() supplies the TelematicsService for the
 * interface passed to the superclass constructor. The listener's type parameter fixes the response
 * body type of each operation.
 */
package ru.dranovik.tecapi.api;

import java.util.List;

import app.core.session.SessionStore;

import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.RequestBuilder;
import ru.dranovik.tecapi.api.response.base.BaseResponse;
import ru.dranovik.tecapi.api.response.telematics.GetAccountLatestPersonalDataResponse;
import ru.dranovik.tecapi.api.response.telematics.GetAccountPersonalDataStateResponse;
import ru.dranovik.tecapi.api.response.telematics.GetCustomNotificationsResponse;
import ru.dranovik.tecapi.api.response.telematics.GetDateTimeResponse;
import ru.dranovik.tecapi.api.response.telematics.GetDevicesResponse;
import ru.dranovik.tecapi.api.response.telematics.GetEventsResponse;
import ru.dranovik.tecapi.api.response.telematics.GetLogStatusResponse;
import ru.dranovik.tecapi.api.response.telematics.GetPointsOfTracksResponse;
import ru.dranovik.tecapi.api.response.telematics.GetTasksResponse;
import ru.dranovik.tecapi.api.response.telematics.GetTracksResponse;
import ru.dranovik.tecapi.api.response.telematics.GetUserNotificationsResponse;
import ru.dranovik.tecapi.api.response.telematics.GetUserProfilesResponse;
import ru.dranovik.tecapi.api.response.telematics.GetUsersOfDeviceResponse;
import ru.dranovik.tecapi.api.response.telematics.ProvideRegistrationCodeResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceManualSmsResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import ru.dranovik.tecapi.api.response.telematics.UnregisterDeviceResponse;
import ru.dranovik.tecapi.api.service.TelematicsService;

/**
 * Вызов запросов по API.
 */
public class Telematics extends ApiBase<TelematicsService> {

    /**
     * Shared by all methods of this instance and set only in the constructor; it ties every built
     * request to the session.
     */
    private RequestBuilder requestBuilder;

    /**
     * tag and the service interface go to ApiBase, then the RequestBuilder is made from session as
     * given.
     */
    public Telematics(String tag, SessionStore session) {
        super(tag, TelematicsService.class);
        requestBuilder = new RequestBuilder(session);
    }

    /**
     * The returned ApiCall is the same object handed to enqueue, so its getId identifies this
     * request to the caller.
     */
    public ApiCall getTasks(ApiListener<GetTasksResponse> callback) {
        ApiCall call = ApiCall.Factory.getTasks(getService(), requestBuilder);
        enqueue(call, callback);

        return call;
    }

    public ApiCall getUserNotifications(ApiListener<GetUserNotificationsResponse> callback) {
        ApiCall call = ApiCall.Factory.getUserNotifications(getService(), requestBuilder);
        enqueue(call, callback);

        return call;
    }

    public ApiCall getUserProfiles(ApiListener<GetUserProfilesResponse> callback) {
        ApiCall call = ApiCall.Factory.getUserProfiles(getService(), requestBuilder);
        enqueue(call, callback);

        return call;
    }

    public ApiCall getUsersOfDevice(ApiListener<GetUsersOfDeviceResponse> callback) {
        ApiCall call = ApiCall.Factory.getUsersOfDevice(getService(), requestBuilder);
        enqueue(call, callback);

        return call;
    }

    /**
     * The BaseResponse listener type means only the common response fields come back for this
     * operation.
     */
    public ApiCall hideDeviceRegistration(String deviceToken, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.hideDeviceRegistration(getService(), requestBuilder, deviceToken);
        enqueue(call, callback);

        return call;
    }

    /**
     * The arguments after deviceId are forwarded positionally in the same order: hours limit, user
     * access control, control, tracks and events, configuration.
     */
    public ApiCall modifyForeignDevice(String userId, Long deviceId, Integer accessTimeLimit, Boolean userAccessControl, Boolean control, Boolean tracksAndEvents, Boolean configuration, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.modifyForeignDevice(getService(), requestBuilder, userId, deviceId, accessTimeLimit, userAccessControl, control, tracksAndEvents, configuration);
        enqueue(call, callback);

        return call;
    }

    /**
     * Routed to the service's modifyTask operation through Factory.updateTask.
     */
    public ApiCall updateTask(Task updatedTask, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.updateTask(getService(), requestBuilder, updatedTask);
        enqueue(call, callback);

        return call;
    }

    /**
     * The four flags form the same permissions object as in modifyForeignDevice, but no user or
     * device is given.
     */
    public ApiCall provideRegistrationCode(Integer accessTimeLimitHours, Boolean userAccessControl, Boolean control, Boolean tracksAndEvents, Boolean configuration, ApiListener<ProvideRegistrationCodeResponse> callback) {
        ApiCall call = ApiCall.Factory.provideRegistrationCode(getService(), requestBuilder, accessTimeLimitHours, userAccessControl, control, tracksAndEvents, configuration);
        enqueue(call, callback);

        return call;
    }

    /**
     * Factory.registerDevice always sets force to true, so an unforced registration cannot be sent
     * through this method.
     */
    public ApiCall registerDevice(String code, Long deviceId, ApiListener<RegistrationDeviceResponse> callback) {
        ApiCall call = ApiCall.Factory.registerDevice(getService(), requestBuilder, code, deviceId);
        enqueue(call, callback);

        return call;
    }

    /**
     * regCode is passed separately from newDevice; the Factory reads only name, color and photo
     * from newDevice.
     */
    public ApiCall registerByCode(NewDevice newDevice, String regCode, ApiListener<RegistrationDeviceResponse> callback) {
        ApiCall call = ApiCall.Factory.registerByCode(getService(), requestBuilder, newDevice, regCode);
        enqueue(call, callback);

        return call;
    }

    /**
     * Unlike registerDevice, force is taken from newDevice here.
     */
    public ApiCall registerByUid(NewDevice newDevice, ApiListener<RegistrationDeviceResponse> callback) {
        ApiCall call = ApiCall.Factory.registerByUid(getService(), requestBuilder, newDevice);
        enqueue(call, callback);

        return call;
    }

    /**
     * Seven String values go through positionally. Swapping two of them, for example name and
     * serialNo, still compiles but sends each value in the other's field.
     */
    public ApiCall registerFromBridge(String authPass, String securePass, String deviceToken, String name, String serialNo, String phone, String color, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.registerFromBridge(getService(), requestBuilder, authPass, securePass, deviceToken, name, serialNo, phone, color);
        enqueue(call, callback);

        return call;
    }

    /**
     * Has its own response type; registerDevice, registerByCode and registerByUid share
     * RegistrationDeviceResponse, and registerFromBridge uses BaseResponse.
     */
    public ApiCall registerManualSms(NewDevice newDevice, ApiListener<RegistrationDeviceManualSmsResponse> callback) {
        ApiCall call = ApiCall.Factory.registerManualSms(getService(), requestBuilder, newDevice);
        enqueue(call, callback);

        return call;
    }

    /**
     * Takes the same userId and deviceId pair as modifyForeignDevice, without any permissions.
     */
    public ApiCall removeForeignDevice(String userId, Long deviceId, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.removeForeignDevice(getService(), requestBuilder, userId, deviceId);
        enqueue(call, callback);

        return call;
    }

    /**
     * The whole alert list goes out in a single request.
     */
    public ApiCall setCustomNotifications(List<Alert> alerts, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.setCustomNotifications(getService(), requestBuilder, alerts);
        enqueue(call, callback);

        return call;
    }

    /**
     * dateTime is passed as text, with no parsing in this class.
     */
    public ApiCall setDateTime(String dateTime, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.setDateTime(getService(), requestBuilder, dateTime);
        enqueue(call, callback);

        return call;
    }

    /**
     * devId is a primitive long, so a null id cannot reach this call.
     */
    public ApiCall unregisterDevice(long devId, ApiListener<UnregisterDeviceResponse> callback) {
        ApiCall call = ApiCall.Factory.unregisterDevice(getService(), requestBuilder, devId);
        enqueue(call, callback);

        return call;
    }

    /**
     * Every device id in lstDev gets the same imsiPersData in one request.
     */
    public ApiCall addPersonalData(List<Long> lstDev, SimPersonalData imsiPersData, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.addPersonalData(getService(), requestBuilder, lstDev, imsiPersData);
        enqueue(call, callback);

        return call;
    }

    public ApiCall addTask(Task newTask, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.addTask(getService(), requestBuilder, newTask);
        enqueue(call, callback);

        return call;
    }

    /**
     * newDevice must be non-null. The Factory reads its photo Uri before enqueue, so that read
     * runs on the calling thread.
     */
    public ApiCall configureProfile(NewDevice newDevice, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.configureProfile(getService(), requestBuilder, newDevice);
        enqueue(call, callback);

        return call;
    }

    public ApiCall configureTrackLogging(Boolean logsEnabled, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.configureTrackLogging(getService(), requestBuilder, logsEnabled);
        enqueue(call, callback);

        return call;
    }

    /**
     * notifyType and the three flags are forwarded to the Factory in this order.
     */
    public ApiCall configureUserNotifications(String notifyType, Boolean phoneOnly, Boolean smsOnly, Boolean emailOnly, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.configureUserNotifications(getService(), requestBuilder, notifyType, phoneOnly, smsOnly, emailOnly);
        enqueue(call, callback);

        return call;
    }

    /**
     * taskNumber is the number of the task to delete, and the result arrives as a plain
     * BaseResponse.
     */
    public ApiCall deleteTask(Integer taskNumber, ApiListener<BaseResponse> callback) {
        ApiCall call = ApiCall.Factory.deleteTask(getService(), requestBuilder, taskNumber);
        enqueue(call, callback);

        return call;
    }

    /**
     * Needs no argument besides the listener; the session comes from the RequestBuilder.
     */
    public ApiCall getAccountLatestPersonalData(ApiListener<GetAccountLatestPersonalDataResponse> callback) {
        ApiCall call = ApiCall.Factory.getAccountLatestPersonalData(getService(), requestBuilder);
        enqueue(call, callback);

        return call;
    }

    public ApiCall getAccountPersonalDataState(ApiListener<GetAccountPersonalDataStateResponse> callback) {
        ApiCall call = ApiCall.Factory.getAccountPersonalDataState(getService(), requestBuilder);
        enqueue(call, callback);

        return call;
    }

    /**
     * pageNumber and pageSize are boxed, so null values are forwarded rather than replaced with
     * defaults.
     */
    public ApiCall getCustomNotifications(Integer pageNumber, Integer pageSize, ApiListener<GetCustomNotificationsResponse> callback) {
        ApiCall call = ApiCall.Factory.getCustomNotifications(getService(), requestBuilder, pageNumber, pageSize);
        enqueue(call, callback);

        return call;
    }

    public ApiCall getDateTime(ApiListener<GetDateTimeResponse> callback) {
        ApiCall call = ApiCall.Factory.getDateTime(getService(), requestBuilder);
        enqueue(call, callback);

        return call;
    }

    public ApiCall getDevices(ApiListener<GetDevicesResponse> callback) {
        ApiCall call = ApiCall.Factory.getDevices(getService(), requestBuilder);
        enqueue(call, callback);

        return call;
    }

    /**
     * Shares GetEventsResponse with getEventsByNumber, so one listener type handles both ways of
     * selecting events.
     */
    public ApiCall getEventsByDates(String dateFrom, String dateTill, ApiListener<GetEventsResponse> callback) {
        ApiCall call = ApiCall.Factory.getEventsByDates(getService(), requestBuilder, dateFrom, dateTill);
        enqueue(call, callback);

        return call;
    }

    /**
     * Inside the Factory, skip becomes the request's numberFrom and take its count.
     */
    public ApiCall getEventsByNumber(Integer skip, Integer take, ApiListener<GetEventsResponse> callback) {
        ApiCall call = ApiCall.Factory.getEventsByNumber(getService(), requestBuilder, skip, take);
        enqueue(call, callback);

        return call;
    }

    /**
     * trackIds is forwarded as given; a null or empty list is not checked here.
     */
    public ApiCall getPointsOfTracks(List<Long> trackIds, ApiListener<GetPointsOfTracksResponse> callback) {
        ApiCall call = ApiCall.Factory.getPointsOfTracks(getService(), requestBuilder, trackIds);
        enqueue(call, callback);

        return call;
    }

    /**
     * Shares GetTracksResponse with getTracksByNumber.
     */
    public ApiCall getTracks(String dateFrom, String dateTill, ApiListener<GetTracksResponse> callback) {
        ApiCall call = ApiCall.Factory.getTracks(getService(), requestBuilder, dateFrom, dateTill);
        enqueue(call, callback);

        return call;
    }

    /**
     * skip and take keep their names on the request.
     */
    public ApiCall getTracksByNumber(Integer skip, Integer take, ApiListener<GetTracksResponse> callback) {
        ApiCall call = ApiCall.Factory.getTracksByNumber(getService(), requestBuilder, skip, take);
        enqueue(call, callback);

        return call;
    }

    /**
     * Takes only a listener and answers with GetLogStatusResponse. configureTrackLogging is the
     * method that sends logsEnabled.
     */
    public ApiCall getLogStatus(ApiListener<GetLogStatusResponse> callback) {
        ApiCall call = ApiCall.Factory.getLogStatus(getService(), requestBuilder);
        enqueue(call, callback);

        return call;
    }
}
