/*
 * Contract for account and session operations against the authentication service. Every operation
 * returns void and reports through its callback, either by a success method specific to that
 * callback or by onError(int) inherited from ErrorCallback. Several operations share a callback
 * type, so one AuthCallback can serve authorize, checkSession, loginDemo, createSession and
 * createProfile alike.
 */
package ru.dranovik.tecapi.api.jsonrpc;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.RegistrationResponse;

public interface AuthServiceDataSource {

    interface ErrorCallback {
        /**
         * errCode is the JSON-RPC error code sent by the server, or -32603 when no error object
         * was received, as JSONCallback maps it.
         */
        void onError(int errCode);
    }

    interface AuthCallback extends ErrorCallback {
        void onAuthorized(AuthResponse response);
    }

    interface RegistrationCallback extends ErrorCallback {
        void onRegistered(RegistrationResponse response);
    }

    interface PersonalDataCallback extends ErrorCallback {
        void onPersonalData(PersonalData personalData);
    }

    interface RegistrationConfirmCallback extends ErrorCallback {
        void onRegistrationConfirmed(AuthResponse response);
    }

    interface ModifyPasswordCallback extends ErrorCallback {
        /**
         * Boolean results here and in the other Boolean callbacks are the service's result as
         * parsed by Gson. A successful reply of false still arrives through this method, not
         * through onError.
         */
        void onPasswordModified(Boolean success);
    }

    interface ModifyLoginCallback extends ErrorCallback {
        void onLoginModified(RegistrationResponse response);
    }

    interface ForgotPassConfirmCallback extends ErrorCallback {
        void onPasswordCodeChecked(Boolean success);
    }

    interface ForgotPassFinishCallback extends ErrorCallback {
        void onPasswordRestored(AuthResponse response);
    }

    interface ForgotPassCallback extends ErrorCallback {
        void onPasswordRestoreRequested(RegistrationResponse response);
    }

    interface RemovedSessionsCallback extends ErrorCallback {
        /**
         * Shared by removeSession and removeProfile; the Integer is the service's numeric result
         * as parsed.
         */
        void onSessionsRemoved(Integer sessions);
    }

    interface SetPushTokenCallback extends ErrorCallback {
        void onPushTokenSet(Boolean success);
    }

    interface ModifyLoginConfirmCallback extends ErrorCallback{
        void onLoginUpdateConfirmed(Boolean success);
    }

    /**
     * forever is a boxed Boolean passed through unchanged, so a null reaches the request
     * parameters as null.
     */
    void authorize(String login, String password, Boolean forever, AuthCallback callback);

    void checkSession(String sessionId, AuthCallback callback);

    void loginDemo(AuthCallback callback);

    void restorePassword(String login, ForgotPassCallback callback);

    /**
     * checkPasswordCode and restorePasswordConfirm identify the account by profileId and code
     * instead of a session id.
     */
    void checkPasswordCode(String profileId, String code, ForgotPassConfirmCallback callback);

    void restorePasswordConfirm(String profileId, String code, String password, ForgotPassFinishCallback callback);

    void getProfile(String sessionId, PersonalDataCallback callback);

    void modifyLogin(String sessionId, String newLogin, String password, ModifyLoginCallback callback);

    void createSession(String profileId, String password, Boolean forever, AuthCallback callback);

    void removeSession(String sessionId, RemovedSessionsCallback callback);

    void updateLoginConfirm(String profileId, String code, String login, ModifyLoginConfirmCallback callback);

    void updatePassword(String sessionId, String password, String newPassword, ModifyPasswordCallback callback);

    void register(String login, String password, RegistrationCallback callback);

    void confirmRegistration(String profileId, String code, Boolean forever, RegistrationConfirmCallback callback);

    void createProfile(String password, Boolean forever, AuthCallback callback);

    void removeProfile(String sessionId, String password, RemovedSessionsCallback callback);

    void setPushToken(String sessionId, String installationId, String token, SetPushTokenCallback callback);

    /**
     * The image travels as a String; the repository and the TEC source name this parameter
     * base64Jpeg.
     */
    void updateImage(String sessionId, String image, PersonalDataCallback callback);

    void updateNick(String sessionId, String nick, PersonalDataCallback callback);

}
