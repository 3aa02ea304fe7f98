/*
 * Declares the telematics HTTP API as a Retrofit interface. Retrofit builds the implementation at
 * run time. Each method writes its request object as the JSON body of a POST to a relative path
 * and returns an unexecuted Call whose response is decoded into the declared type. No method holds
 * state or depends on another. A caller builds the request object, invokes the method, then runs
 * the Call with execute() or enqueue(). Every path equals the simple name of its request class,
 * and several endpoints share a response type, most often BaseResponse.
 */
package ru.dranovik.tecapi.api.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import ru.dranovik.tecapi.api.request.telematics.AddPersonalData;
import ru.dranovik.tecapi.api.request.telematics.AddTask;
import ru.dranovik.tecapi.api.request.telematics.ConfigureProfile;
import ru.dranovik.tecapi.api.request.telematics.ConfigureTrackLogging;
import ru.dranovik.tecapi.api.request.telematics.ConfigureUserNotifications;
import ru.dranovik.tecapi.api.request.telematics.DeleteTask;
import ru.dranovik.tecapi.api.request.telematics.GetAccountLatestPersonalData;
import ru.dranovik.tecapi.api.request.telematics.GetAccountPersonalDataState;
import ru.dranovik.tecapi.api.request.telematics.GetCustomNotifications;
import ru.dranovik.tecapi.api.request.telematics.GetDateTime;
import ru.dranovik.tecapi.api.request.telematics.GetDevices;
import ru.dranovik.tecapi.api.request.telematics.GetEventsByDates;
import ru.dranovik.tecapi.api.request.telematics.GetEventsByNumber;
import ru.dranovik.tecapi.api.request.telematics.GetLogStatus;
import ru.dranovik.tecapi.api.request.telematics.GetPointsOfTracks;
import ru.dranovik.tecapi.api.request.telematics.GetTasks;
import ru.dranovik.tecapi.api.request.telematics.GetTracks;
import ru.dranovik.tecapi.api.request.telematics.GetTracksByNumber;
import ru.dranovik.tecapi.api.request.telematics.GetUserNotifications;
import ru.dranovik.tecapi.api.request.telematics.GetUserProfiles;
import ru.dranovik.tecapi.api.request.telematics.GetUsersOfDevice;
import ru.dranovik.tecapi.api.request.telematics.HideDeviceRegistration;
import ru.dranovik.tecapi.api.request.telematics.ModifyForeignDevice;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.request.telematics.ProvideRegistrationCode;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDevice;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceByCode;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceByUid;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceFromBridge;
import ru.dranovik.tecapi.api.request.telematics.RegistrationDeviceManualSms;
import ru.dranovik.tecapi.api.request.telematics.RemoveForeignDevice;
import ru.dranovik.tecapi.api.request.telematics.SetCustomNotifications;
import ru.dranovik.tecapi.api.request.telematics.SetDateTime;
import ru.dranovik.tecapi.api.request.telematics.UnregisterDevice;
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

public interface TelematicsService {
    @Headers("Content-Type: application/json")
    @POST("ProvideRegistrationCode")
    Call<ProvideRegistrationCodeResponse> provideRegistrationCode(@Body ProvideRegistrationCode body);

    /**
     * A returned Call can be executed only once; to send the same request again, for example after
     * a failure, call clone() on it or invoke the method anew.
     */
    @Headers("Content-Type: application/json")
    @POST("GetUsersOfDevice")
    Call<GetUsersOfDeviceResponse> getUsersOfDevice(@Body GetUsersOfDevice body);

    @Headers("Content-Type: application/json")
    @POST("GetLogStatus")
    Call<GetLogStatusResponse> getLogStatus(@Body GetLogStatus body);

    /**
     * Like twelve other methods here, the result is typed only as BaseResponse, so a caller can
     * read no more than BaseResponse exposes.
     */
    @Headers("Content-Type: application/json")
    @POST("SetCustomNotifications")
    Call<BaseResponse> setCustomNotifications(@Body SetCustomNotifications body);

    @Headers("Content-Type: application/json")
    @POST("SetDateTime")
    Call<BaseResponse> setDateTime(@Body SetDateTime body);

    @Headers("Content-Type: application/json")
    @POST("ConfigureProfile")
    Call<BaseResponse> configureProfile(@Body ConfigureProfile body);

    @Headers("Content-Type: application/json")
    @POST("ConfigureUserNotifications")
    Call<BaseResponse> configureUserNotifications(@Body ConfigureUserNotifications body);

    /**
     * The by-code, plain and by-uid registration calls all decode into RegistrationDeviceResponse,
     * so one response handler can serve all three.
     */
    @Headers("Content-Type: application/json")
    @POST("RegistrationDeviceByCode")
    Call<RegistrationDeviceResponse> registrationDeviceByCode(@Body RegistrationDeviceByCode body);

    @Headers("Content-Type: application/json")
    @POST("GetUserNotifications")
    Call<GetUserNotificationsResponse> getUserNotifications(@Body GetUserNotifications body);

    @Headers("Content-Type: application/json")
    @POST("ConfigureTrackLogging")
    Call<BaseResponse> configureTrackLogging(@Body ConfigureTrackLogging body);

    @Headers("Content-Type: application/json")
    @POST("GetAccountPersonalDataState")
    Call<GetAccountPersonalDataStateResponse> getAccountPersonalDataState(@Body GetAccountPersonalDataState body);

    /**
     * The two personal data reads each have their own response type, while addPersonalData returns
     * BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("AddPersonalData")
    Call<BaseResponse> addPersonalData(@Body AddPersonalData body);

    /**
     * Shares GetEventsResponse with getEventsByDates, so only the request object differs between
     * the two ways of asking for events.
     */
    @Headers("Content-Type: application/json")
    @POST("GetEventsByNumber")
    Call<GetEventsResponse> getEventsByNumber(@Body GetEventsByNumber body);

    @Headers("Content-Type: application/json")
    @POST("GetCustomNotifications")
    Call<GetCustomNotificationsResponse> getCustomNotifications(@Body GetCustomNotifications body);

    @Headers("Content-Type: application/json")
    @POST("GetDevices")
    Call<GetDevicesResponse> getDevices(@Body GetDevices body);

    @Headers("Content-Type: application/json")
    @POST("GetAccountLatestPersonalData")
    Call<GetAccountLatestPersonalDataResponse> getAccountLatestPersonalData(@Body GetAccountLatestPersonalData body);

    @Headers("Content-Type: application/json")
    @POST("DeleteTask")
    Call<BaseResponse> deleteTask(@Body DeleteTask body);

    @Headers("Content-Type: application/json")
    @POST("RemoveForeignDevice")
    Call<BaseResponse> removeForeignDevice(@Body RemoveForeignDevice body);

    /**
     * getTracks and getTracksByNumber both decode into GetTracksResponse; the points of tracks
     * come from getPointsOfTracks with its own GetPointsOfTracksResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("GetTracks")
    Call<GetTracksResponse> getTracks(@Body GetTracks body);

    @Headers("Content-Type: application/json")
    @POST("AddTask")
    Call<BaseResponse> addTask(@Body AddTask body);

    @Headers("Content-Type: application/json")
    @POST("GetTasks")
    Call<GetTasksResponse> getTasks(@Body GetTasks body);

    @Headers("Content-Type: application/json")
    @POST("GetUserProfiles")
    Call<GetUserProfilesResponse> getUserProfiles(@Body GetUserProfiles body);

    @Headers("Content-Type: application/json")
    @POST("HideDeviceRegistration")
    Call<BaseResponse> hideDeviceRegistration(@Body HideDeviceRegistration body);

    /**
     * Unlike removeForeignDevice and hideDeviceRegistration, which return BaseResponse,
     * unregisterDevice decodes into its own UnregisterDeviceResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("UnregisterDevice")
    Call<UnregisterDeviceResponse> unregisterDevice(@Body UnregisterDevice body);

    /**
     * Of the registrationDevice methods, this is the only one typed as BaseResponse; the others
     * return RegistrationDeviceResponse or RegistrationDeviceManualSmsResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("RegistrationDeviceFromBridge")
    Call<BaseResponse> registrationDeviceFromBridge(@Body RegistrationDeviceFromBridge body);

    @Headers("Content-Type: application/json")
    @POST("RegistrationDevice")
    Call<RegistrationDeviceResponse> registrationDevice(@Body RegistrationDevice body);

    @Headers("Content-Type: application/json")
    @POST("ModifyForeignDevice")
    Call<BaseResponse> modifyForeignDevice(@Body ModifyForeignDevice body);

    /**
     * getDateTime has its own GetDateTimeResponse while setDateTime returns BaseResponse;
     * getCustomNotifications and setCustomNotifications split the same way.
     */
    @Headers("Content-Type: application/json")
    @POST("GetDateTime")
    Call<GetDateTimeResponse> getDateTime(@Body GetDateTime body);

    @Headers("Content-Type: application/json")
    @POST("GetTracksByNumber")
    Call<GetTracksResponse> getTracksByNumber(@Body GetTracksByNumber body);

    @Headers("Content-Type: application/json")
    @POST("GetPointsOfTracks")
    Call<GetPointsOfTracksResponse> getPointsOfTracks(@Body GetPointsOfTracks body);

    @Headers("Content-Type: application/json")
    @POST("RegistrationDeviceManualSms")
    Call<RegistrationDeviceManualSmsResponse> registrationDeviceManualSms(@Body RegistrationDeviceManualSms body);

    @Headers("Content-Type: application/json")
    @POST("RegistrationDeviceByUid")
    Call<RegistrationDeviceResponse> registrationDeviceByUid(@Body RegistrationDeviceByUid body);

    @Headers("Content-Type: application/json")
    @POST("GetEventsByDates")
    Call<GetEventsResponse> getEventsByDates(@Body GetEventsByDates body);

    /**
     * addTask, modifyTask and deleteTask all return BaseResponse, and task lists come from
     * getTasks as GetTasksResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("ModifyTask")
    Call<BaseResponse> modifyTask(@Body ModifyTask body);
}
