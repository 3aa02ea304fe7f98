/*
 * Wraps each Retrofit Call for the telematics API in an ApiCall that carries a process-wide
 * sequential id, a listener slot and a finished flag. The constructor is private, so the nested
 * Factory is the only way to create one. Each factory method asks the RequestBuilder for the
 * request object of one operation, copies the caller's arguments into it, passes it to the
 * matching TelematicsService method and wraps the resulting Call. The listener is attached
 * afterwards through setListener. The held Call can later be checked with isCallReleasable.
 */
package ru.dranovik.tecapi.api;

import android.net.Uri;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;

import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;
import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevicePermissions;
import ru.dranovik.tecapi.api.request.telematics.AddPersonalData;
import ru.dranovik.tecapi.api.request.telematics.ConfigureProfile;
import ru.dranovik.tecapi.api.request.telematics.ConfigureTrackLogging;
import ru.dranovik.tecapi.api.request.telematics.ConfigureUserNotifications;
import ru.dranovik.tecapi.api.request.telematics.GetCustomNotifications;
import ru.dranovik.tecapi.api.request.telematics.GetEventsByDates;
import ru.dranovik.tecapi.api.request.telematics.GetEventsByNumber;
import ru.dranovik.tecapi.api.request.telematics.GetPointsOfTracks;
import ru.dranovik.tecapi.api.request.telematics.GetTracks;
import ru.dranovik.tecapi.api.request.telematics.GetTracksByNumber;
import ru.dranovik.tecapi.api.request.telematics.HideDeviceRegistration;
import ru.dranovik.tecapi.api.request.telematics.ModifyForeignDevice;
import ru.dranovik.tecapi.api.request.telematics.ProvideRegistrationCode;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDevice;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceByCode;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceByUid;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceFromBridge;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceManualSms;
import ru.dranovik.tecapi.api.request.telematics.RemoveForeignDevice;
import ru.dranovik.tecapi.api.request.telematics.RequestBuilder;
import ru.dranovik.tecapi.api.request.telematics.SetCustomNotifications;
import ru.dranovik.tecapi.api.request.telematics.SetDateTime;
import ru.dranovik.tecapi.api.request.telematics.UnregisterDevice;
import ru.dranovik.tecapi.api.service.TelematicsService;

/**
 * Объединение всех часто используемых переменных. Создание вызова запроса по API.
 */
public class ApiCall {

    /**
     * Last id handed out, shared by all instances. It starts at 0, so the first ApiCall gets id 1,
     * the second 2, and so on. Because it is an int, the increment after Integer.MAX_VALUE wraps
     * to Integer.MIN_VALUE.
     */
    private static volatile int nextId;

    /**
     * Stored as a raw type because the body type differs per operation and is fixed only by the
     * generic setListener. It stays null until setListener is called.
     */
    private ApiListener listener;
    /**
     * Starts false; the shown code only reads it, through isFinished.
     */
    private boolean finished = false;
    /**
     * Assigned once in the constructor and distinct for every ApiCall in the process, so callers
     * can tell apart the calls returned to them by Telematics.
     */
    private int id;

    /**
     * The Retrofit call produced by one TelematicsService method. It is a raw type so that one
     * class can hold calls of every response type.
     */
    private Call call;

    ApiListener getListener() {
        return listener;
    }

    public int getId() {
        return id;
    }

    /**
     * Package-private, so only this package reaches the underlying Retrofit call.
     */
    Call getCall() {
        return call;
    }

    /**
     * True when no Call is held; otherwise the answer comes from call.isCanceled().
     */
    boolean isCallReleasable() {
        return call == null || call.isCanceled();
    }

    <ResponseBodyType> void setListener(ApiListener<ResponseBodyType> listener) {
        // The type parameter only checks, at the call site, that the listener suits the expected
        // body type. The field stores it raw, so the pairing of listener and call is not checked
        // here.
        this.listener = listener;
    }

    boolean isFinished() {
        return finished;
    }

    /**
     * Private, so instances come only from Factory, each wrapping the Call returned by one
     * TelematicsService method.
     */
    private ApiCall(Call call) {
        // The lock on the class object makes ++nextId atomic across threads. Volatile alone would
        // not: read, add and write are separate steps, and two threads could otherwise get the
        // same id.
        synchronized (ApiCall.class) {
            this.id = ++nextId;
        }
        this.call = call;
    }

    /**
     * Static helpers, one per API operation. Each takes the service and the RequestBuilder from
     * the caller, so ApiCall keeps no reference to either.
     */
    static class Factory {
        private static final Gson gson = new Gson();

        /**
         * The task number goes straight into builder.deleteTask, so there is no request object to
         * fill in afterwards.
         */
        static ApiCall deleteTask(TelematicsService service, RequestBuilder builder, Integer taskNumber) {
            return new ApiCall(
                    service.deleteTask(builder.deleteTask(taskNumber))
            );
        }

        static ApiCall getAccountPersonalDataState(TelematicsService service, RequestBuilder builder) {
            return new ApiCall(
                    service.getAccountPersonalDataState(builder.getAccountPersonalDataState())
            );
        }

        static ApiCall getAccountLatestPersonalData(TelematicsService service, RequestBuilder builder) {
            return new ApiCall(
                    service.getAccountLatestPersonalData(builder.getAccountLatestPersonalData())
            );
        }

        /**
         * pageNumber and pageSize are copied onto the built request unchanged, including null
         * values.
         */
        static ApiCall getCustomNotifications(TelematicsService service, RequestBuilder builder, Integer pageNumber, Integer pageSize) {
            GetCustomNotifications request = builder.getCustomNotifications();
            request.setPage(pageNumber);
            request.setPageSize(pageSize);
            return new ApiCall(
                    service.getCustomNotifications(request)
            );
        }

        /**
         * The list is placed on the request as passed; a null or empty list is not checked here.
         */
        static ApiCall setCustomNotifications(TelematicsService service, RequestBuilder builder, List<Alert> alerts) {
            SetCustomNotifications request = builder.setCustomNotifications();
            request.setAlerts(alerts);
            return new ApiCall(
                    service.setCustomNotifications(request)
            );
        }

        static ApiCall getDateTime(TelematicsService service, RequestBuilder builder) {
            return new ApiCall(
                    service.getDateTime(builder.getDateTime())
            );
        }

        /**
         * dateTime is sent as the caller's text, with no parsing or format check in this method.
         */
        static ApiCall setDateTime(TelematicsService service, RequestBuilder builder, String dateTime) {
            SetDateTime request = builder.setDateTime();
            request.setDateTime(dateTime);
            return new ApiCall(
                    service.setDateTime(request)
            );
        }

        static ApiCall getDevices(TelematicsService service, RequestBuilder builder) {
            return new ApiCall(
                    service.getDevices(builder.getDevices())
            );
        }

        /**
         * dateFrom becomes the search begin and dateTill the search end. Their order is not
         * validated, so a reversed range is sent as is.
         */
        static ApiCall getEventsByDates(TelematicsService service, RequestBuilder builder, String dateFrom, String dateTill) {
            GetEventsByDates request = builder.getEventsByDates();
            request.setSearchDateBegin(dateFrom);
            request.setSearchDateEnd(dateTill);
            return new ApiCall(
                    service.getEventsByDates(request)
            );
        }

        /**
         * Field names change here: skip is stored as numberFrom and take as count. For example,
         * skip 10 and take 50 set numberFrom 10 and count 50.
         */
        static ApiCall getEventsByNumber(TelematicsService service, RequestBuilder builder, Integer skip, Integer take) {
            GetEventsByNumber request = builder.getEventsByNumber();
            request.setNumberFrom(skip);
            request.setCount(take);
            return new ApiCall(
                    service.getEventsByNumber(request)
            );
        }

        static ApiCall getLogStatus(TelematicsService service, RequestBuilder builder) {
            return new ApiCall(
                    service.getLogStatus(builder.getLogStatus())
            );
        }

        /**
         * trackIds goes onto the request unchanged; a null or empty list is not rejected here.
         */
        static ApiCall getPointsOfTracks(TelematicsService service, RequestBuilder builder, List<Long> trackIds) {
            GetPointsOfTracks request = builder.getPointsOfTracks();
            request.setTrackIds(trackIds);
            return new ApiCall(
                    service.getPointsOfTracks(request)
            );
        }

        static ApiCall getTasks(TelematicsService service, RequestBuilder builder) {
            return new ApiCall(
                    service.getTasks(builder.getTasks())
            );
        }

        /**
         * Same date-range mapping as getEventsByDates, but on a GetTracks request.
         */
        static ApiCall getTracks(TelematicsService service, RequestBuilder builder, String dateFrom, String dateTill) {
            GetTracks request = builder.getTracks();
            request.setSearchDateBegin(dateFrom);
            request.setSearchDateEnd(dateTill);
            return new ApiCall(
                    service.getTracks(request)
            );
        }

        /**
         * Unlike getEventsByNumber, skip and take keep their names on the request: skip 20 and
         * take 10 set skip 20 and take 10.
         */
        static ApiCall getTracksByNumber(TelematicsService service, RequestBuilder builder, Integer skip, Integer take) {
            GetTracksByNumber request = builder.getTracksByNumber();
            request.setSkip(skip);
            request.setTake(take);
            return new ApiCall(
                    service.getTracksByNumber(request)
            );
        }

        static ApiCall getUserNotifications(TelematicsService service, RequestBuilder builder) {
            return new ApiCall(
                    service.getUserNotifications(builder.getUserNotifications())
            );
        }

        static ApiCall getUserProfiles(TelematicsService service, RequestBuilder builder) {
            return new ApiCall(
                    service.getUserProfiles(builder.getUserProfiles())
            );
        }

        static ApiCall getUsersOfDevice(TelematicsService service, RequestBuilder builder) {
            return new ApiCall(
                    service.getUsersOfDevice(builder.getUsersOfDevice())
            );
        }

        /**
         * Every device id in lstDev is paired with the single SimPersonalData object in one
         * AddPersonalData request.
         */
        static ApiCall addPersonalData(TelematicsService service, RequestBuilder builder, List<Long> lstDev, SimPersonalData imsiPersData) {
            AddPersonalData request = builder.addPersonalData();
            request.setDevices(lstDev);
            request.setPersonalData(imsiPersData);
            return new ApiCall(
                    service.addPersonalData(request)
            );
        }

        /**
         * The Task is handed whole to builder.addTask rather than set on a request afterwards.
         */
        static ApiCall addTask(TelematicsService service, RequestBuilder builder, Task newTask) {
            return new ApiCall(
                    service.addTask(builder.addTask(newTask))
            );
        }

        /**
         * Copies id, name, phone, color and custom fields from newDevice. newDevice must be
         * non-null, or the first getter throws NullPointerException.
         */
        static ApiCall configureProfile(TelematicsService service, RequestBuilder builder, NewDevice newDevice) {
            ConfigureProfile request = builder.configureProfile();
            request.setDeviceId(newDevice.getDeviceId());
            request.setName(newDevice.getName());
            request.setPhone(newDevice.getPhone());
            request.setColor(newDevice.getColor());
            // The photo is read and set only when a Uri is present and is not Uri.EMPTY. Otherwise
            // setPhoto is not called; a device whose photo is Uri.EMPTY, for example, is sent
            // without one. The read happens here, on the calling thread, before the Call exists.
            if (newDevice.getPhoto() != null && !Uri.EMPTY.equals(newDevice.getPhoto())) {
                request.setPhoto(app.core.session.UriUtils.readUriAsBase64(newDevice.getPhoto()));
            }
            request.setCustomFields(newDevice.getCustomFields());
            return new ApiCall(
                    service.configureProfile(request)
            );
        }

        /**
         * logsEnabled is a boxed Boolean, so null reaches the request unchanged.
         */
        static ApiCall configureTrackLogging(TelematicsService service, RequestBuilder builder, Boolean logsEnabled) {
            ConfigureTrackLogging request = builder.configureTrackLogging();
            request.setLogsEnabled(logsEnabled);
            return new ApiCall(
                    service.configureTrackLogging(request)
            );
        }

        static ApiCall configureUserNotifications(TelematicsService service, RequestBuilder builder, String notifyType, Boolean phoneOnly, Boolean smsOnly, Boolean emailOnly) {
            ConfigureUserNotifications request = builder.configureUserNotifications();
            request.setType(notifyType);
            request.setEmail(phoneOnly);
            request.setSms(smsOnly);
            request.setPush(emailOnly);
            return new ApiCall(
                    service.configureUserNotifications(request)
            );
        }

        /**
         * deviceId is a primitive long here, so it cannot be null, unlike the Long deviceId of
         * removeForeignDevice.
         */
        static ApiCall unregisterDevice(TelematicsService service, RequestBuilder builder, long deviceId) {
            UnregisterDevice request = builder.unregisterDevice();
            request.setDeviceId(deviceId);
            return new ApiCall(
                    service.unregisterDevice(request)
            );
        }

        /**
         * Maps to modifyTask on both the builder and the service, with the Task handed to the
         * builder whole.
         */
        static ApiCall updateTask(TelematicsService service, RequestBuilder builder, Task updatedTask) {
            return new ApiCall(
                    service.modifyTask(builder.modifyTask(updatedTask))
            );
        }

        /**
         * userId goes to fromLkId and deviceId to setDeviceId, as in modifyForeignDevice.
         */
        static ApiCall removeForeignDevice(TelematicsService service, RequestBuilder builder, String userId, Long deviceId) {
            RemoveForeignDevice request = builder.removeForeignDevice();
            request.setFromLkId(userId);
            request.setDeviceId(deviceId);
            return new ApiCall(
                    service.removeForeignDevice(request)
            );
        }

        /**
         * userId, deviceId and the access time limit in hours are set on the request itself. The
         * four permission flags are packed into a new UserOfDevicePermissions object.
         */
        static ApiCall modifyForeignDevice(TelematicsService service, RequestBuilder builder, String userId, Long deviceId, Integer accessTimeLimit, Boolean userAccessControl, Boolean control, Boolean tracksAndEvents, Boolean configuration) {
            ModifyForeignDevice request = builder.modifyForeignDevice();
            request.setFromLkId(userId);
            request.setDeviceId(deviceId);
            request.setAccessTimeLimitHours(accessTimeLimit);
            UserOfDevicePermissions permissions = new UserOfDevicePermissions();
            permissions.setUserAccessControl(userAccessControl);
            permissions.setControl(control);
            permissions.setTracksAndEvents(tracksAndEvents);
            permissions.setConfiguration(configuration);
            request.setPermissions(permissions);
            return new ApiCall(
                    service.modifyForeignDevice(request)
            );
        }

        /**
         * deviceToken is the only value copied from the caller.
         */
        static ApiCall hideDeviceRegistration(TelematicsService service, RequestBuilder builder, String deviceToken) {
            HideDeviceRegistration request = builder.hideDeviceRegistration();
            request.setDeviceToken(deviceToken);
            return new ApiCall(
                    service.hideDeviceRegistration(request)
            );
        }

        /**
         * Builds the same UserOfDevicePermissions shape as modifyForeignDevice. Apart from the
         * flags, only the time limit in hours is set; there is no user or device.
         */
        static ApiCall provideRegistrationCode(TelematicsService service, RequestBuilder builder, Integer accessTimeLimitHours, Boolean userAccessControl, Boolean control,  Boolean tracksAndEvents, Boolean configuration) {
            ProvideRegistrationCode request = builder.provideRegistrationCode();
            request.setAccessTimeLimitHours(accessTimeLimitHours);
            UserOfDevicePermissions permissions = new UserOfDevicePermissions();
            permissions.setUserAccessControl(userAccessControl);
            permissions.setControl(control);
            permissions.setTracksAndEvents(tracksAndEvents);
            permissions.setConfiguration(configuration);
            request.setPermissions(permissions);
            return new ApiCall(
                    service.provideRegistrationCode(request)
            );
        }

        static ApiCall registerDevice(TelematicsService service, RequestBuilder builder, String code, Long deviceId) {
            RegistrationDevice request = builder.registrationDevice();
            request.setCode(code);
            request.setDeviceId(deviceId);
            // force is always true here, whereas registerByUid and registerManualSms take it from
            // NewDevice.getForce().
            request.setForce(true);
            return new ApiCall(
                    service.registrationDevice(request)
            );
        }

        /**
         * Only name, color, the separate regCode argument and an optional photo are sent; no other
         * NewDevice field is read.
         */
        static ApiCall registerByCode(TelematicsService service, RequestBuilder builder, NewDevice newDevice, String regCode) {
            RegistrationDeviceByCode request = builder.registrationDeviceByCode();
            request.setName(newDevice.getName());
            request.setColor(newDevice.getColor());
            request.setRegistrationCode(regCode);
            if (newDevice.getPhoto() != null && !Uri.EMPTY.equals(newDevice.getPhoto())) {
                request.setPhoto(app.core.session.UriUtils.readUriAsBase64(newDevice.getPhoto()));
            }
            return new ApiCall(
                    service.registrationDeviceByCode(request)
            );
        }

        static ApiCall registerByUid(TelematicsService service, RequestBuilder builder, NewDevice newDevice) {
            RegistrationDeviceByUid request = builder.registrationDeviceByUid();
            request.setName(newDevice.getName());
            // The device's serial number is stored in the request's uid field.
            request.setUid(newDevice.getSerialNumber());
            request.setCode(newDevice.getCode());
            request.setForce(newDevice.getForce());
            request.setColor(newDevice.getColor());
            // The photo follows the same null and Uri.EMPTY rule as configureProfile, and is read
            // synchronously before the Call is built.
            if (newDevice.getPhoto() != null && !Uri.EMPTY.equals(newDevice.getPhoto())) {
                request.setPhoto(app.core.session.UriUtils.readUriAsBase64(newDevice.getPhoto()));
            }
            return new ApiCall(
                    service.registrationDeviceByUid(request)
            );
        }

        /**
         * Takes every value as a separate String instead of a NewDevice, and sends no photo. Each
         * argument is set on the request field with the matching name.
         */
        static ApiCall registerFromBridge(TelematicsService service, RequestBuilder builder, String authPass, String securePass, String deviceToken, String name, String serialNo, String phone, String color) {
            RegistrationDeviceFromBridge request = builder.registrationDeviceFromBridge();
            request.setAuthPass(authPass);
            request.setSecurePass(securePass);
            request.setDeviceToken(deviceToken);
            request.setName(name);
            request.setSerialNo(serialNo);
            request.setPhone(phone);
            request.setColor(color);
            return new ApiCall(
                    service.registrationDeviceFromBridge(request)
            );
        }

        /**
         * Like registerByUid, but sends the phone number instead of a serial number; code, force
         * and color come from newDevice as there.
         */
        static ApiCall registerManualSms(TelematicsService service, RequestBuilder builder, NewDevice newDevice) {
            RegistrationDeviceManualSms request = builder.registrationDeviceManualSms();
            request.setName(newDevice.getName());
            request.setPhone(newDevice.getPhone());
            request.setCode(newDevice.getCode());
            request.setForce(newDevice.getForce());
            request.setColor(newDevice.getColor());
            // Same photo rule as the other registration methods: it is skipped for a null Uri or
            // Uri.EMPTY.
            if (newDevice.getPhoto() != null && !Uri.EMPTY.equals(newDevice.getPhoto())) {
                request.setPhoto(app.core.session.UriUtils.readUriAsBase64(newDevice.getPhoto()));
            }
            return new ApiCall(
                    service.registrationDeviceManualSms(request)
            );
        }
    }

}
