/*
 * Sends the authentication service's JSON-RPC 2.0 calls over HTTP and hands parsed results back
 * through callbacks. Each operation builds a map of named parameters and passes it to sendRequest,
 * together with a method name and the expected result class, and sendRequest queues a task on the
 * executor. On the worker thread the task opens a JSONRPC2Session, sends the request and gives the
 * response to JSONRPC2ResponseCallback, which parses the result with Gson and calls onSuccess or
 * onError. Callbacks therefore run on the worker thread, not the caller's. The gson field is
 * shared: sendRequest replaces it on the calling thread and handleResponse reads it on the worker.
 */
package ru.dranovik.tecapi.api.jsonrpc;

import android.os.Build;

import com.google.gson.Gson;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Request;
import com.thetransactioncompany.jsonrpc2.JSONRPC2Response;
import com.thetransactioncompany.jsonrpc2.client.JSONRPC2Session;
import com.thetransactioncompany.jsonrpc2.client.JSONRPC2SessionException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.RegistrationResponse;

class JSONRpcClient {

    /**
     * Parsed into a URL anew on every request, so a malformed value is reported per call through
     * onError, not at construction.
     */
    private String endpoint;
    private ThreadPoolExecutor executor;
    private Gson gson;

    JSONRpcClient(String endpoint) {
        this.endpoint = endpoint;
        // With an unbounded LinkedBlockingQueue the pool never grows past one thread. Core size 0
        // makes execute start a single worker when none exists, and the maximum of 4 would only
        // come into use if the queue refused a task, which it does not. Requests therefore run one
        // at a time in submission order, and an idle worker ends after 5 seconds and is recreated
        // by the next request.
        executor = new ThreadPoolExecutor(0, 4, 5, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    private class JSONRPC2ResponseCallback<T> {

        private JSONRpcClientCallback<T> callback;
        /**
         * The class Gson builds from the result; for example, Integer.class turns a result of 2
         * into Integer 2.
         */
        private Class<T> resultClass;

        JSONRPC2ResponseCallback(JSONRpcClientCallback<T> callback, Class<T> resultClass) {
            this.callback = callback;
            this.resultClass = resultClass;
        }

        /**
         * Local failures, such as a bad URL, a session error or a parse error, reach onError with
         * a null error object, which JSONCallback turns into -32603.
         */
        void fail(Exception e) {
            Timber.e(e);
            callback.onError(null, e);
        }

        /**
         * One branch parses response.getResult() as text into resultClass, so that class must match the
         * returned JSON shape; the other hands onError a JSONRPC2Error and a null exception.
         */
        void handleResponse(JSONRPC2Response response) {
            if (response.indicatesSuccess()) {
                T result;
                try {
                    // If getResult() returns null, toString throws a NullPointerException, which
                    // the catch below reports just like a Gson parse error.
                    result =
                            gson.fromJson(response.getResult().toString(), resultClass);
                } catch (RuntimeException e) {
                    fail(e);
                    return;
                }
                // onSuccess runs outside the try, so an exception thrown by the receiver is not
                // reported back to it as a parse failure.
                callback.onSuccess(result);
            } else {
                callback.onError(response.getError(), null);
            }
        }
    }

    /**
     * The endpoint parameter shadows the field, and every caller passes the field. callback is a
     * raw type, so the compiler does not check the chosen result class against the receiver's
     * type.
     */
    private void sendRequest(String endpoint, String method, Map<String, Object> params, JSONRPC2ResponseCallback callback) {
        // A fresh Gson replaces the shared field before the task is queued, so the field is
        // already set when any worker parses a response.
        gson = new Gson();

        executor.execute(() -> {
            URL endPointUrl;
            try {
                endPointUrl = new URL(endpoint);
            } catch (MalformedURLException e) {
                Timber.e(e);
                callback.fail(e);
                return;
            }

            // Each request gets its own session object; nothing is reused between calls.
            JSONRPC2Session session = new JSONRPC2Session(endPointUrl);

            JSONRPC2Request request;

            // Every request carries id 1. Ids are not needed to match replies, because each
            // request has its own session and send returns that request's reply.
            int requestID = 1;

            // Only loginDemo passes null, which produces a request with no params member.
            if (params != null) {
                request = new JSONRPC2Request(method, params, requestID);
            } else {
                request = new JSONRPC2Request(method, requestID);
            }

            JSONRPC2Response response;

            try {
                // Only the method name is logged: params and results can carry passwords and session ids
                Timber.d(method);
                // send blocks this worker until the reply arrives, and later requests wait in the
                // queue meanwhile.
                response = session.send(request);
                callback.handleResponse(response);

            } catch (JSONRPC2SessionException e) {
                // Transport and protocol failures from send arrive here and reach the receiver
                // through fail.
                Timber.e(e);
                callback.fail(e);
            }
        });
    }

    /**
     * Each operation below maps its Java arguments to snake_case keys and picks the class the
     * reply is parsed into. The key names and method strings must match the service exactly.
     */
    void checkSession(String sessionId, JSONRpcClientCallback<AuthResponse> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("session_id", sessionId);
        sendRequest(endpoint, "CheckSession", requestParams, new JSONRPC2ResponseCallback<>(callback, AuthResponse.class));
    }

    void loginDemo(JSONRpcClientCallback<AuthResponse> callback) {
        sendRequest(endpoint, "Demo", null, new JSONRPC2ResponseCallback<>(callback, AuthResponse.class));
    }

    /**
     * The reply is parsed as a RegistrationResponse, the same type register returns.
     */
    void restorePassword(String login, JSONRpcClientCallback<RegistrationResponse> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("login", login);
        sendRequest(endpoint, "RestorePassword", requestParams, new JSONRPC2ResponseCallback<>(callback, RegistrationResponse.class));
    }

    /**
     * Parsed as Boolean, so a JSON true or false reply becomes onSuccess(true) or
     * onSuccess(false).
     */
    void checkPasswordCode(String profileId, String code, JSONRpcClientCallback<Boolean> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("profile_id", profileId);
        requestParams.put("code", code);
        sendRequest(endpoint, "CheckPasswordCode", requestParams, new JSONRPC2ResponseCallback<>(callback, Boolean.class));
    }

    void restorePasswordConfirm(String profileId, String code, String password, JSONRpcClientCallback<AuthResponse> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("profile_id", profileId);
        requestParams.put("code", code);
        // The new password goes under new_password, not under password.
        requestParams.put("new_password", password);
        sendRequest(endpoint, "RestorePasswordConfirm", requestParams, new JSONRPC2ResponseCallback<>(callback, AuthResponse.class));
    }

    void getProfile(String sessionId, JSONRpcClientCallback<PersonalData> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("session_id", sessionId);
        sendRequest(endpoint, "GetProfile", requestParams, new JSONRPC2ResponseCallback<>(callback, PersonalData.class));
    }

    void authorize(String login, String password, Boolean forever, JSONRpcClientCallback<AuthResponse> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("login", login);
        requestParams.put("password", password);
        // forever is put even when null, since HashMap accepts null values.
        requestParams.put("forever", forever);
        sendRequest(endpoint, "Authorization", requestParams, new JSONRPC2ResponseCallback<>(callback, AuthResponse.class));
    }

    void createSession(String profileId, String password, Boolean forever, JSONRpcClientCallback<AuthResponse> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("profile_id", profileId);
        requestParams.put("password", password);
        requestParams.put("forever", forever);
        sendRequest(endpoint, "CreateSession", requestParams, new JSONRPC2ResponseCallback<>(callback, AuthResponse.class));
    }

    void removeSession(String sessionId, JSONRpcClientCallback<Integer> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("session_id", sessionId);
        sendRequest(endpoint, "RemoveSession", requestParams, new JSONRPC2ResponseCallback<>(callback, Integer.class));
    }

    void updateLogin(String sessionId, String newLogin, String password, JSONRpcClientCallback<RegistrationResponse> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("session_id", sessionId);
        // The new login goes under the plain login key, next to the current password for the same
        // session.
        requestParams.put("login", newLogin);
        requestParams.put("password", password);
        sendRequest(endpoint, "UpdateLogin", requestParams, new JSONRPC2ResponseCallback<>(callback, RegistrationResponse.class));
    }

    void updateLoginConfirm(String profileId, String code, String login, JSONRpcClientCallback<Boolean> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("profile_id", profileId);
        requestParams.put("code", code);
        requestParams.put("login", login);
        sendRequest(endpoint, "UpdateLoginConfirm", requestParams, new JSONRPC2ResponseCallback<>(callback, Boolean.class));
    }

    void updatePassword(String sessionId, String password, String newPassword, JSONRpcClientCallback<Boolean> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("session_id", sessionId);
        requestParams.put("password", password);
        // Both the current password and the new one are sent, under password and new_password.
        requestParams.put("new_password", newPassword);
        sendRequest(endpoint, "UpdatePassword", requestParams, new JSONRPC2ResponseCallback<>(callback, Boolean.class));
    }

    /**
     * This method takes a JSONCallback rather than any JSONRpcClientCallback, so only JSONCallback
     * subclasses can be passed.
     */
    void register(String login, String password, JSONCallback<RegistrationResponse> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("login", login);
        requestParams.put("password", password);
        sendRequest(endpoint, "Registration", requestParams, new JSONRPC2ResponseCallback<>(callback, RegistrationResponse.class));
    }

    void confirmRegistration(String profileId, String code, Boolean forever, JSONRpcClientCallback<AuthResponse> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("profile_id", profileId);
        requestParams.put("code", code);
        requestParams.put("forever", forever);
        sendRequest(endpoint, "RegistrationConfirm", requestParams, new JSONRPC2ResponseCallback<>(callback, AuthResponse.class));
    }

    void createProfile(String password, Boolean forever, JSONRpcClientCallback<AuthResponse> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("password", password);
        requestParams.put("forever", forever);
        sendRequest(endpoint, "CreateProfile", requestParams, new JSONRPC2ResponseCallback<>(callback, AuthResponse.class));
    }

    void removeProfile(String sessionId, String password, JSONRpcClientCallback<Integer> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("session_id", sessionId);
        requestParams.put("password", password);
        sendRequest(endpoint, "RemoveProfile", requestParams, new JSONRPC2ResponseCallback<>(callback, Integer.class));
    }

    void setPushToken(String sessionId, String installationId, String token, JSONRpcClientCallback<Boolean> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("session_id", sessionId);
        requestParams.put("installation_id", installationId);
        // device_title is built from android.os.Build as "<manufacturer> <model> (Android
        // <release>)", and platform is fixed to android.
        requestParams.put("device_title", Build.MANUFACTURER + " " + Build.MODEL + " (" + "Android " + Build.VERSION.RELEASE + ")");
        requestParams.put("token", token);
        requestParams.put("platform", "android");
        sendRequest(endpoint, "SetPushToken", requestParams, new JSONRPC2ResponseCallback<>(callback, Boolean.class));
    }

    void updateImage(String sessionId, String image, JSONRpcClientCallback<PersonalData> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("session_id", sessionId);
        requestParams.put("image", image);
        // The image string goes under image unchanged, and the reply is parsed as PersonalData.
        sendRequest(endpoint, "UpdateImage", requestParams, new JSONRPC2ResponseCallback<>(callback, PersonalData.class));
    }

    void updateNick(String sessionId, String nick, JSONRpcClientCallback<PersonalData> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("session_id", sessionId);
        requestParams.put("nick", nick);
        // The reply is parsed as PersonalData, as it is for GetProfile and UpdateImage.
        sendRequest(endpoint, "UpdateNick", requestParams, new JSONRPC2ResponseCallback<>(callback, PersonalData.class));
    }
}
