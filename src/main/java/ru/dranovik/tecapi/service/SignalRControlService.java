/*
 * Keeps one SignalR hub connection to a telematics server. It sends each device command as a hub
 * invocation named after its request class, and turns incoming "Event" JSON into device state,
 * command state, command completion and registration updates. Those updates go into the device
 * repository cache and out to the registered CommandObserver listeners. Lifecycle ON_START builds
 * a fresh connection and network monitor, and ON_STOP tears both down. Once start() completes,
 * connectToSocket sends "Connect" with the session id, guarded by connectInProgress.
 * pendingCommands links the names sent by invokeRequest to later server replies and to resends in
 * onErrorMessage.
 */
package ru.dranovik.tecapi.service;

import timber.log.Timber;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dranovik.black.R;
import app.main.telematics.TelematicsRepository;
import app.network.ConnectivityReceiver;
import app.core.session.ReflectionCache;
import app.core.session.SessionStore;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

import org.json.JSONException;
import org.json.JSONObject;

import ru.dranovik.tecapi.api.entity.telematics.CommandCompletion;
import ru.dranovik.tecapi.api.entity.telematics.CommandState;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.RegistrationState;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.base.BaseRequest;
import ru.dranovik.tecapi.api.request.telematics.AlarmOff;
import ru.dranovik.tecapi.api.request.telematics.AlarmOn;
import ru.dranovik.tecapi.api.request.telematics.AllSensorsTillGuardOff;
import ru.dranovik.tecapi.api.request.telematics.AllSensorsTillGuardOn;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOff;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOn;
import ru.dranovik.tecapi.api.request.telematics.ChangeAccessCode;
import ru.dranovik.tecapi.api.request.telematics.ChangeSimSettings;
import ru.dranovik.tecapi.api.request.telematics.CheckSession;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunch;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartConditions;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunchStartTemperature;
import ru.dranovik.tecapi.api.request.telematics.ConfigureFan;
import ru.dranovik.tecapi.api.request.telematics.ConfigureHeater;
import ru.dranovik.tecapi.api.request.telematics.ConfigureLimits;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser1;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser2;
import ru.dranovik.tecapi.api.request.telematics.ConfigureNotificationsUser3;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;
import ru.dranovik.tecapi.api.request.telematics.ConfigureRoaming;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSeasonalComfort;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSensors;
import ru.dranovik.tecapi.api.request.telematics.FanOff;
import ru.dranovik.tecapi.api.request.telematics.FanOn;
import ru.dranovik.tecapi.api.request.telematics.GsmBlockOff;
import ru.dranovik.tecapi.api.request.telematics.GsmBlockOn;
import ru.dranovik.tecapi.api.request.telematics.GuardOff;
import ru.dranovik.tecapi.api.request.telematics.GuardOn;
import ru.dranovik.tecapi.api.request.telematics.HeaterOff;
import ru.dranovik.tecapi.api.request.telematics.HeaterOn;
import ru.dranovik.tecapi.api.request.telematics.ParkingSearchOff;
import ru.dranovik.tecapi.api.request.telematics.ParkingSearchOn;
import ru.dranovik.tecapi.api.request.telematics.PreHeatOff;
import ru.dranovik.tecapi.api.request.telematics.PreHeatOn;
import ru.dranovik.tecapi.api.request.telematics.RequestBuilder;
import ru.dranovik.tecapi.api.request.telematics.SeasonalComfortOff;
import ru.dranovik.tecapi.api.request.telematics.SeasonalComfortOn;
import ru.dranovik.tecapi.api.request.telematics.ValetOff;
import ru.dranovik.tecapi.api.request.telematics.ValetOn;
import ru.dranovik.tecapi.api.request.telematics.VideoRecorderOff;
import ru.dranovik.tecapi.api.request.telematics.VideoRecorderOn;
import ru.dranovik.tecapi.api.response.base.BaseResponse;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.api.response.telematics.CommandCompletionResponse;
import ru.dranovik.tecapi.api.response.telematics.CommandStateResponse;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class SignalRControlService implements CommandService, TelematicsRepository.DeviceListener, ConnectivityReceiver.ConnectivityListener, LifecycleObserver {
    private final Context context;
    private final TelematicsRepository deviceRepository;
    private final SessionStore sessionStore;
    private final RequestBuilder requestBuilder;
    /**
     * Set by connectToSocket and cleared on its done, error or synchronous exception. The initial
     * start, the error retry, the network-available path and registration events all call
     * connectToSocket, and this flag stops them from overlapping Connect invocations.
     */
    private volatile boolean connectInProgress;
    /**
     * Both hub fields stay null until the first connect() that runs while logged in, and each such
     * call replaces them. isConnected and isConnecting treat null as not connected.
     */
    private HubConnection mHubConnection;
    private HubProxy mHubProxy;
    private final String hubUrl;
    private final String hubName;
    private final String authToken;
    private final String clientId;
    /**
     * Boxed, but unboxed directly in several if conditions, so it must not be null or those checks
     * throw NullPointerException.
     */
    private final Boolean raiseDisconnectEnabled;
    /**
     * Holds the simple names of requests sent and not yet answered. Each send adds one entry and
     * each reply removes one, so sending HeaterOn twice leaves two entries until two replies
     * arrive.
     */
    private final List<String> pendingCommands = Collections.synchronizedList(new ArrayList<>());
    /**
     * A plain list with no locking; addListener keeps entries unique by equals, and every notify
     * loop reads its size once before iterating.
     */
    private final ArrayList<CommandService.CommandObserver> listeners = new ArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this service,
     * while retryHandler is bound to the main looper explicitly.
     */
    private final Handler pingHandler = new Handler();
    private final Runnable pingRunnable = () -> ping();
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    private ConnectivityReceiver networkMonitor;

    /**
     * Only stores collaborators; no connection is opened until onCreate or onForeground runs. The
     * RequestBuilder receives the same sessionStore used elsewhere in this class.
     */
    public SignalRControlService(Application application, TelematicsRepository deviceRepository, SessionStore sessionStore, String hubUrl, String hubName, String authToken, String clientId, Boolean raiseDisconnectEnabled) {
        this.context = application;
        this.deviceRepository = deviceRepository;
        this.sessionStore = sessionStore;
        this.requestBuilder = new RequestBuilder(sessionStore);
        this.hubUrl = hubUrl;
        this.hubName = hubName;
        this.authToken = authToken;
        this.clientId = clientId;
        this.raiseDisconnectEnabled = raiseDisconnectEnabled;
    }

    // Diagnostic hook; intentionally does nothing.
    private void logEvent(String message) {
    }

    /**
     * Example: Connected to Reconnecting stops the ping chain and, if a current device exists,
     * clears the cached connection flags of every device. Connecting to Connected starts the ping
     * chain, but only when raiseDisconnectEnabled is true.
     */
    private void onStateChanged(ConnectionState oldState, ConnectionState newState) {
        logEvent(String.format("SignalR connection oldState=%s; newState=%s", oldState, newState));
        Timber.d("HubConnection [%s] StateChanged oldState=%s; newState=%s", mHubConnection, oldState, newState);
        if (oldState == ConnectionState.Connected && newState != ConnectionState.Connected) {
            stopPing();
            if (deviceRepository.currentDevice() != null) {
                Timber.d("State was Connected and become %s. So we should set Connected states of all cached devices to null", newState);
                resetDeviceStates();
            }
        }
        if (raiseDisconnectEnabled && oldState != ConnectionState.Connected && newState == ConnectionState.Connected) {
            startPing();
        }
    }

    /**
     * Completion of a start() issued by restartAfterError; the hub is started again, so Connect
     * must be sent again as well.
     */
    private void onStartDoneAfterError(Void ignored) {
        Timber.d("start() was done, send Connect to socket [Error]");
        connectToSocket();
    }

    /**
     * Runs 3000 ms after an UnknownHostException. The state is checked again because a network
     * callback or another start may have connected in the meantime, and an offline device skips
     * the attempt.
     */
    private void restartAfterError() {
        Timber.d("start() was initiated from state %s [Error] after delay 3000 ms", mHubConnection.getState());
        if (!isConnected() && isNetworkAvailable()) {
            mHubConnection.start().onError(error -> Timber.e(error)).done(result -> onStartDoneAfterError(result));
        }
    }

    /**
     * Only UnknownHostException schedules a retry; any other error is just logged and left to the
     * network callbacks. The retry is queued only when the hub is neither connecting nor connected
     * and a network is active.
     */
    private void onConnectionError(Throwable throwable) {
        logEvent("SignalR HubConnection Error");
        Timber.d("HubConnection Error:");
        Timber.e(throwable);
        if (throwable instanceof UnknownHostException) {
            boolean connecting = isConnecting();
            boolean connected = isConnected();
            Timber.d("HubConnection UnknownHostException isConnecting=%b, isConnected=%b", connecting, connected);
            if (!connecting && !connected && isNetworkAvailable()) {
                Timber.d("HubConnection UnknownHostException try start() again");
                Timber.d("start() was post delayed from state %s [Error]", mHubConnection.getState());
                retryHandler.postDelayed(() -> restartAfterError(), 3000L);
            }
        }
    }

    /**
     * First start() of a freshly built connection has finished, so the session is registered with
     * the hub.
     */
    private void onStartDone(Void ignored) {
        logEvent("SignalR connection done");
        Timber.d("start() was done, send Connect to socket [Initial]");
        connectToSocket();
    }

    /**
     * The hub replied to the invocation itself. An ok result is only logged, and the name stays in
     * pendingCommands until a server event arrives. Any other result text goes to observers as the
     * failure message.
     */
    private void onInvokeResult(String requestName, BaseResponse response) {
        String errorMessage = response.getResult();
        if (Result.isOk(errorMessage)) {
            Timber.d("invoke of %s successful.", requestName);
        } else {
            Timber.d("invoke of %s fail: %s", requestName, errorMessage);
            notifyCommandFailed(requestName, errorMessage);
        }
    }

    /**
     * Transport-level failure. The message is the localized CONNECTION_ERROR string, a space, then
     * the throwable's message, so a null message appears as the text "null".
     */
    private void onInvokeError(String requestName, Throwable throwable) {
        Timber.d("invoke onError: %s", requestName);
        Timber.e(throwable);
        notifyCommandFailed(requestName, context.getString(R.string.CONNECTION_ERROR) + " " + throwable.getMessage());
    }

    /**
     * Clears the guard so a later connectToSocket call can try again.
     */
    private void onConnectError(Throwable throwable) {
        Timber.e(throwable);
        connectInProgress = false;
    }

    private void onConnectDone(Void ignored) {
        connectInProgress = false;
    }

    private void onStartDoneAfterNetwork(Void ignored) {
        Timber.d("start() was done, send Connect to socket [networkAvailable]");
        connectToSocket();
    }

    /**
     * A successful ping schedules the next one, so pings run every 60 s as a chain. The error path
     * does not reschedule, so after a failed ping the chain stays stopped until the next
     * transition into Connected.
     */
    private void onPingResult(String methodName, Boolean result) {
        Timber.d("invokePing %s result=%b", methodName, result);
        startPing();
    }

    /**
     * Ignored unless the device id equals the session's device id; the id is unboxed, so a reply
     * without one throws. The name is removed from pendingCommands in all cases, but listeners are
     * called through onCommandFailed with the result text only when the command is not
     * ChangeOnlineFrameSettings.
     */
    private void notifyCommandCompletion(CommandCompletionResponse completionResponse) {
        if (completionResponse.getDeviceId().longValue() == sessionStore.getDeviceId()) {
            String commandName = completionResponse.getCommandCompletion().getCommand();
            String result = completionResponse.getCommandCompletion().getResult();
            pendingCommands.remove(commandName);
            if (listeners != null) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    if (!"ChangeOnlineFrameSettings".equals(commandName)) {
                        listeners.get(i).onCommandFailed(commandName, result);
                    }

                }
            }
        }
    }

    /**
     * The name is recorded before the hub invoke, so a quick reply or a resend check in
     * onErrorMessage can find it.
     */
    private void notifyCommandStarted(String commandName) {
        pendingCommands.add(commandName);
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onCommandStarted(commandName);
            }
        }
    }

    /**
     * Applies both to server command_state events and to local failures built by
     * notifyCommandFailed. Both are filtered by the session device id, drop one pending entry, and
     * reach every listener with the state text.
     */
    private void notifyCommandState(CommandStateResponse stateResponse) {
        if (stateResponse.getDeviceId().longValue() == sessionStore.getDeviceId()) {
            String commandName = stateResponse.getCommandState().getCommand();
            String result = stateResponse.getCommandState().getText();
            pendingCommands.remove(commandName);
            if (listeners != null) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    listeners.get(i).onCommandSucceeded(commandName, result);
                }
            }
        }
    }

    /**
     * Not filtered by the current device, so observers receive connection changes for any device
     * in the account.
     */
    private void notifyConnectedState(long deviceId, Boolean connectedState) {
        Timber.d("notifyGetState [onConnectedState %d, %b]", deviceId, connectedState);
        if (listeners != null) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onTimeChanged(deviceId, connectedState);
            }
        }
    }

    /**
     * Example: with session device 5, a state for device 7 skips onStateReceived but, if it
     * carries a connected flag, still reaches onTimeChanged. Device id 0 or a null connected flag
     * suppresses that second call.
     */
    private void notifyGetState(GetStateResponse stateResponse) {
        if (stateResponse != null && stateResponse.getDeviceId().longValue() == sessionStore.getDeviceId()) {
            Timber.d("notifyGetState [onGetState]" + stateResponse.toString());
            if (listeners != null) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    listeners.get(i).onStateReceived(stateResponse);
                }
            }
        }
        if (stateResponse != null && stateResponse.getDeviceId().longValue() != 0 && stateResponse.getDeviceState() != null && stateResponse.getDeviceState().getConnected() != null) {
            notifyConnectedState(stateResponse.getDeviceId(), stateResponse.getDeviceState().getConnected());
        }
    }

    /**
     * Returns silently when logged out, which leaves any earlier hub fields in place. Otherwise a
     * new HubConnection and proxy replace the old ones. The previous connection is not stopped
     * here; reconnect and onDestroy do that.
     */
    private void connect() {
        if (!sessionStore.isLoggedIn()) {
            return;
        }
        logEvent("SignalR start connection");
        Timber.d("connectToHub");

        // The Android platform component must be loaded before a HubConnection is constructed.
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
        // The logger lambda forwards every client log line to Timber at debug level, whatever its
        // level.
        mHubConnection = new HubConnection(hubUrl, null, true, (message, logLevel) -> Timber.d(message));
        mHubProxy = mHubConnection.createHubProxy(hubName);

        // Registered on each connect; onDestroy removes it again.
        deviceRepository.addListener(this);

        // The handlers are attached before start() so the very first state transitions and errors
        // are observed.
        mHubConnection.closed(() -> Timber.d("HubConnection Closed"));
        mHubConnection.stateChanged((oldState, newState) -> onStateChanged(oldState, newState));
        mHubConnection.error(error -> onConnectionError(error));

        // Server events arrive as one raw JSON string, and handleEvent works out their types from
        // the keys.
        mHubProxy.on("Event", (String event) -> handleEvent(event), String.class);
        if (raiseDisconnectEnabled) {
            mHubProxy.on("RaiseDisconnect", () -> onRaiseDisconnect());
        }

        Timber.d("start() was initiated from state %s [Initial]", mHubConnection.getState());
        // A failed start is only logged here; recovery comes from the error() callback, the
        // network-available callback, or the next foreground cycle.
        mHubConnection.start().onError(error -> Timber.e(error)).done(result -> onStartDone(result));
    }

    /**
     * Called on every ON_START through onForeground, so each foreground cycle builds a new
     * connection and a new network receiver.
     */
    public void onCreate() {
        Timber.d("onCreate");
        connect();
        registerNetworkMonitor();
    }

    /**
     * The monitor is unregistered and a pending retry dropped first, so neither can restart the
     * connection that is being stopped. An exception from stop is logged and does not abort
     * teardown.
     */
    public void onDestroy() {
        Timber.d("onDestroy");
        unregisterNetworkMonitor();
        stopPing();
        retryHandler.removeCallbacksAndMessages(null);
        deviceRepository.removeListener(this);
        if (mHubConnection != null) {
            Timber.d("onDestroy mHubConnection stop");
            try {
                mHubConnection.stop();
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * Tied to the observed lifecycle owner's start and stop events, so the hub lives only while
     * that owner is started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        Timber.d("onForeground");
        onCreate();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        Timber.d("onBackground");
        onDestroy();
    }

    /**
     * The old hub is stopped in any state, a connecting one included, so it does not run on beside
     * the new one. Cached state is pushed to observers before the new connection is built, so the
     * UI refreshes at once.
     */
    public void reconnect() {
        logEvent("SignalR reconnect");
        Timber.d("reconnect() %d", sessionStore.getDeviceId());
        if (mHubConnection != null) {
            mHubConnection.stop();
        }
        notifyGetState(deviceRepository.currentState());
        connect();
    }

    /**
     * Skipped while a Connect is in flight or when logged out. The session id and an empty long
     * array are the hub arguments.
     */
    private void connectToSocket() {
        if (connectInProgress || !sessionStore.isLoggedIn()) {
            return;
        }
        try {
            SignalRFuture<Void> promise;
            connectInProgress = true;
            if (raiseDisconnectEnabled) {
                promise = mHubProxy.invoke("Connect", sessionStore.getSessionId(), new long[0]);
            } else {
                promise = mHubProxy.invoke("Connect", sessionStore.getSessionId(), new long[0]);
            }
            promise.onError(error -> onConnectError(error)).done(result -> onConnectDone(result));
        } catch (Exception ex) {
            Timber.e(ex);
            connectInProgress = false;
        }
    }

    /**
     * One event can match several types, and each match is parsed separately from the same JSON.
     * Types are handled in the list order from parseEventClasses: state first, then command state,
     * completion and registration. So observers see onStateReceived before onCommandSucceeded for
     * a combined event.
     */
    private void handleEvent(String jsonEvent) {
        Timber.d("Start handleEvent");
        List<Class> classes = parseEventClasses(jsonEvent);
        if (classes == null || classes.isEmpty()) {
            return;
        }
        Timber.d("Founded classes: [" + TextUtils.join("; ", classes) + "]");
        for (Class c : classes) {
            if (c == CommandStateResponse.class) {
                CommandStateResponse cmdState = new Gson().fromJson(jsonEvent, CommandStateResponse.class);
                notifyCommandState(cmdState);
            }
            if (c == CommandCompletionResponse.class) {
                CommandCompletionResponse cmdState = new Gson().fromJson(jsonEvent, CommandCompletionResponse.class);
                notifyCommandCompletion(cmdState);
            }
            if (c == GetStateResponse.class) {
                GetStateResponse getState = new Gson().fromJson(jsonEvent, GetStateResponse.class);
                // Events with device id 0 are dropped. The id is unboxed, so a state without one
                // throws NullPointerException.
                if (getState != null && getState.getDeviceId().longValue() != 0) {
                    // An existing cache entry is merged in place from the raw JSON, which keeps
                    // fields absent from this event. connection_state is copied across separately.
                    // A device seen for the first time gets the whole parsed response cached.
                    if (deviceRepository.getState(getState.getDeviceId()) != null) {
                        Timber.d("DeviceState cache exists. Update existing object.");
                        deviceRepository.getState(getState.getDeviceId()).updateDeviceState(jsonEvent);
                        if (getState.getConnectionState() != null) {
                            deviceRepository.getState(getState.getDeviceId()).getDeviceState().setConnectionState(getState.getConnectionState());
                        }
                    } else {
                        Timber.d("DeviceState cache null. Create new one.");
                        deviceRepository.cacheState(getState);
                    }
                    if (getState.getDeviceState() != null) {
                        // Geo data is cached whenever the event carries a device_state object.
                        deviceRepository.cacheGeo(getState.getDeviceId(), getState.getDeviceState().getGeo());
                    }
                    // Reads back from the cache so observers get the merged object rather than the
                    // partial one just parsed.
                    notifyGetState(deviceRepository.getState(getState.getDeviceId()));
                    Timber.d("DeviceState cache updated: " + deviceRepository.currentState());

                }
            }

            if (c == RegistrationState.class) {
                RegistrationState regState = new Gson().fromJson(jsonEvent, RegistrationState.class);
                notifyRegistration(regState);
            }

        }
    }

    /**
     * Never returns null; unparsable or unrecognised JSON gives an empty list. device_state and
     * the other three keys must hold JSON objects, while connection_state only needs to be
     * present, whatever its value.
     */
    private List<Class> parseEventClasses(String jsonEvent) {
        List<Class> classes = new ArrayList<>();
        if (hasJsonObject(jsonEvent, "device_state") || hasJsonKey(jsonEvent, "connection_state")) {
            classes.add(GetStateResponse.class);
        }
        if (hasJsonObject(jsonEvent, "command_state")) {
            classes.add(CommandStateResponse.class);
        }
        if (hasJsonObject(jsonEvent, "command_completion")) {
            classes.add(CommandCompletionResponse.class);
        }
        if (hasJsonObject(jsonEvent, "registration")) {
            classes.add(RegistrationState.class);
        }

        return classes;
    }

    /**
     * Observers get onDeviceChanged only when the registration object is present. Connect is then
     * sent again, unless one is already in flight or the session is logged out.
     */
    private void notifyRegistration(RegistrationState registrationState) {
        if (registrationState != null && registrationState.getRegistration() != null) {
            Device device = registrationState.getRegistration();
            if (listeners != null) {
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    listeners.get(i).onDeviceChanged(device);
                }
            }
            connectToSocket();
        }
    }

    /**
     * getJSONObject throws JSONException when the key is missing or its value is not an object,
     * and malformed JSON throws too. All of these cases return false.
     */
    private boolean hasJsonObject(String jsonString, String objectName) {
        boolean hasObject = false;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            JSONObject innerObj = jObject.getJSONObject(objectName);
            if (innerObj != null) {
                hasObject = true;
            }
        } catch (JSONException e) {
        }
        return hasObject;
    }

    /**
     * true for a key present with any value, JSON null included; false for malformed JSON.
     */
    private boolean hasJsonKey(String jsonString, String keyName) {
        boolean hasObject = false;
        try {
            JSONObject jObject = new JSONObject(jsonString);
            hasObject = jObject.has(keyName);
        } catch (JSONException e) {
        }
        return hasObject;
    }

    /**
     * Clearing the handler first keeps at most one ping queued, so repeated Connected transitions
     * do not stack pings. The delay is 60 * 1000 = 60000 ms.
     */
    private void startPing() {
        Timber.d("startPing");
        pingHandler.removeCallbacksAndMessages(null);
        pingHandler.postDelayed(pingRunnable, 60 * 1000L);
    }

    private void stopPing() {
        Timber.d("stopPing");
        pingHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The hub method name is the request's simple class name, and a Boolean reply is expected.
     * When not connected nothing is sent and nothing is rescheduled, which ends the chain.
     */
    private void ping() {
        if (isConnected()) {
            CheckSession session = requestBuilder.checkSession();
            String requestName = session.getClass().getSimpleName();
            Timber.d("invokePing %s", requestName);
            try {
                mHubProxy.invoke(Boolean.class, requestName, session).done(result -> onPingResult(requestName, result)).onError(error -> {
                    Timber.d("invokePing onError: %s", requestName);
                    Timber.e(error);
                });
            } catch (Exception ex) {
                Timber.w(ex);
            }
        } else {
            Timber.d("invokePing omit - not connected");
        }
    }

    /**
     * The server-initiated disconnect signal is only logged; the connection is left as it is.
     */
    private void onRaiseDisconnect() {
        Timber.d("RaiseDisconnect");
    }

    /**
     * A new receiver is created on each onCreate. unregisterNetworkMonitor nulls the field, so a
     * second teardown is a no-op.
     */
    private void registerNetworkMonitor() {
        networkMonitor = new ConnectivityReceiver();
        ConnectivityReceiver.register(context, networkMonitor);
        networkMonitor.addListener(this);
    }

    private void unregisterNetworkMonitor() {
        if (networkMonitor != null) {
            networkMonitor.removeListener(this);
            ConnectivityReceiver.unregister(context, networkMonitor);
            networkMonitor = null;
        }
    }

    /**
     * The hub method is the request's simple class name, for example a HeaterOn request invokes
     * "HeaterOn". When not connected the failure goes out at once and no pending entry is added.
     * On a synchronous invoke exception, the failure path removes the entry that
     * notifyCommandStarted just added.
     */
    private void invokeRequest(BaseRequest request) {
        String requestName = request.getClass().getSimpleName();

        Timber.d("invoke %s", requestName);

        if (!isConnected()) {
            notifyCommandFailed(requestName, context.getString(R.string.CONNECTION_ERROR));
            return;
        }

        notifyCommandStarted(requestName);
        try {
            mHubProxy.invoke(BaseResponse.class, requestName, request).done(result -> onInvokeResult(requestName, result)).onError(error -> onInvokeError(requestName, error));
        } catch (Exception ex) {
            Timber.w(ex);
            notifyCommandFailed(requestName, context.getString(R.string.CONNECTION_ERROR));
        }
    }

    /**
     * The failure is built as a command state for the session device, so it passes the device
     * filter in notifyCommandState. There it drops one pending entry and reaches listeners with
     * the error text.
     */
    private void notifyCommandFailed(String command, String errorMessage) {
        CommandState commandState = new CommandState();
        commandState.setCommand(command);
        commandState.setText(errorMessage);

        CommandStateResponse resp = new CommandStateResponse();
        resp.setDeviceId(sessionStore.getDeviceId());
        resp.setCommandState(commandState);

        notifyCommandState(resp);

        Timber.d("invoke of " + command + " failed :" + errorMessage);
    }

    /**
     * For each device, observers first get connected=false. Then the cached connection state and
     * connected flag are cleared and the state is pushed again. notifyGetState delivers the full
     * state only for the current device, and the cleared flag adds no second onTimeChanged.
     */
    private void resetDeviceStates() {
        List<Device> allDevices = deviceRepository.devices();
        if (allDevices != null && !allDevices.isEmpty()) {
            for (Device device : allDevices) {
                notifyConnectedState(device.getDeviceId(), false);
                GetStateResponse deviceGetState = deviceRepository.getState(device.getDeviceId());
                if (deviceGetState != null && deviceGetState.getDeviceState() != null) {
                    deviceGetState.getDeviceState().setConnectionState(null);
                    deviceGetState.getDeviceState().setConnected(null);
                    notifyGetState(deviceGetState);
                }
            }
        }
    }

    @Override
    public void onDeviceUpdated(Device device) {
    }

    @Override
    public void onDemoModeChanged(boolean demoMode) {
    }

    /**
     * Pushes the cached state of the newly selected device so observers refresh without waiting
     * for a server event.
     */
    @Override
    public void onCurrentDeviceChanged(Device device) {
        Timber.d("onCurrentDeviceChanged " + sessionStore.getDeviceId());
        notifyGetState(deviceRepository.currentState());
    }

    /**
     * Only restarts a connection that connect() built before; while logged out nothing is built,
     * so nothing starts here. After start, Connect is sent again.
     */
    @Override
    public void onNetworkAvailable() {
        Timber.d("networkAvailable");
        boolean isConnecting = isConnecting();
        boolean isConnected = isConnected();
        Timber.d("networkAvailable isConnecting=%b, isConnected=%b", isConnecting, isConnected);
        if (mHubConnection != null && !isConnecting && !isConnected) {
            mHubConnection.start().onError(error -> Timber.e(error)).done(result -> onStartDoneAfterNetwork(result));
        }
    }

    /**
     * The connection object is kept after stop so onNetworkAvailable can start it again.
     */
    @Override
    public void onNetworkUnavailable() {
        Timber.d("networkUnavailable");
        if (mHubConnection != null) {
            mHubConnection.stop();
        }
    }

    public boolean isConnecting() {
        return mHubConnection != null && mHubConnection.getState().equals(ConnectionState.Connecting);
    }

    /**
     * Also requires the proxy, so invokeRequest and ping never call a null proxy.
     */
    public boolean isConnected() {
        return mHubConnection != null && mHubProxy != null && mHubConnection.getState().equals(ConnectionState.Connected);
    }

    /**
     * Reads the active network from ConnectivityManager; a null network or one not connected
     * counts as unavailable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    public void addListener(CommandService.CommandObserver listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes by equals, one occurrence; an unknown listener is ignored.
     */
    public void removeListener(CommandService.CommandObserver listener) {
        if (listeners != null) {
            int index = listeners.indexOf(listener);
            if (index >= 0) {
                listeners.remove(index);
            }
        }
    }

    /**
     * Each command method below builds its request with requestBuilder and hands it to
     * invokeRequest, so all of them share the connected check, pending tracking and failure
     * reporting.
     */
    @Override
    public void pause() {
        invokeRequest(requestBuilder.allSensorsTillGuardOff());
    }

    @Override
    public void clearAll() {
        invokeRequest(requestBuilder.allSensorsTillGuardOn());
    }

    @Override
    public void onFlush() {
        invokeRequest(requestBuilder.autolaunchOn());
    }

    @Override
    public void onInit() {
        invokeRequest(requestBuilder.autolaunchOff());
    }

    @Override
    public void onResumeRequested() {
        invokeRequest(requestBuilder.heaterOn());
    }

    @Override
    public void onCheck() {
        invokeRequest(requestBuilder.heaterOff());
    }

    @Override
    public void onOpen() {
        invokeRequest(requestBuilder.guardOn());
    }

    @Override
    public void onReset() {
        invokeRequest(requestBuilder.guardOff());
    }

    @Override
    public void onLock() {
        invokeRequest(requestBuilder.alarmOn());
    }

    @Override
    public void onSync() {
        invokeRequest(requestBuilder.alarmOff());
    }

    @Override
    public void onStop() {
        invokeRequest(requestBuilder.gsmBlockOn());
    }

    @Override
    public void cancelAll() {
        invokeRequest(requestBuilder.gsmBlockOff());
    }

    @Override
    public void onTerminate() {
        invokeRequest(requestBuilder.parkingSearchOn());
    }

    @Override
    public void onFinish() {
        invokeRequest(requestBuilder.parkingSearchOff());
    }

    @Override
    public void onPauseRequested() {
        invokeRequest(requestBuilder.fanOn());
    }

    @Override
    public void onClose() {
        invokeRequest(requestBuilder.fanOff());
    }

    @Override
    public void onConnected() {
        invokeRequest(requestBuilder.preHeatOn());
    }

    @Override
    public void onRefreshRequired() {
        invokeRequest(requestBuilder.preHeatOff());
    }

    @Override
    public void refresh() {
        invokeRequest(requestBuilder.seasonalComfortOn());
    }

    @Override
    public void enableComfortCold() {
        invokeRequest(requestBuilder.seasonalComfortOff());
    }

    @Override
    public void onTick() {
        invokeRequest(requestBuilder.videoRecorderOn());
    }

    @Override
    public void onSleep() {
        invokeRequest(requestBuilder.videoRecorderOff());
    }

    @Override
    public void onUpdate() {
        invokeRequest(requestBuilder.autolaunchProlongate());
    }

    @Override
    public void onDone() {
        invokeRequest(requestBuilder.heaterProlongate());
    }

    @Override
    public void onDisconnect() {
        invokeRequest(requestBuilder.trunkOpen());
    }

    @Override
    public void onWake() {
        invokeRequest(requestBuilder.trunkClose());
    }

    @Override
    public void requestLbsUpdate() {
        invokeRequest(requestBuilder.updateLbs());
    }

    @Override
    public void soundAlarmOn() {
        invokeRequest(requestBuilder.soundAlarmOn());
    }

    @Override
    public void soundAlarmOff() {
        invokeRequest(requestBuilder.soundAlarmOff());
    }

    @Override
    public void eraseErrors() {
        invokeRequest(requestBuilder.checkControlErase());
    }

    /**
     * Sends the same request as eraseErrors.
     */
    @Override
    public void eraseErrorsExtended() {
        invokeRequest(requestBuilder.checkControlErase());
    }

    @Override
    public void requestErrors() {
        invokeRequest(requestBuilder.checkControlRequestErrors());
    }

    @Override
    public void requestState() {
        invokeRequest(requestBuilder.requestCachedState());
    }

    @Override
    public void onRetry() {
        // Rebuilds the hub connection rather than sending a request.
        reconnect();
    }

    @Override
    public void deleteTask(Integer number) {
        invokeRequest(requestBuilder.deleteTask(number));
    }

    @Override
    public void configureFan(Integer time) {
        // Setters must run before invokeRequest, because the request object itself is passed to
        // the hub as the argument.
        ConfigureFan request = requestBuilder.configureFan();
        request.setTime(time);
        invokeRequest(request);
    }

    @Override
    public void changeAccessCode(int oldPin, int newPin) {
        ChangeAccessCode request = requestBuilder.changeAccessCode();
        request.setOldPin(oldPin);
        request.setNewPin(newPin);
        invokeRequest(request);
    }

    @Override
    public void sendStartTemperature(Integer temperature) {
        ConfigureAutolaunchStartTemperature request = requestBuilder.configureAutolaunchStartTemperature();
        request.setTemperature(temperature);
        invokeRequest(request);
    }

    @Override
    public void sendStartConditions(Integer voltage, Integer temperature) {
        ConfigureAutolaunchStartConditions request = requestBuilder.configureAutolaunchStartConditions();
        request.setVoltage(voltage);
        request.setTemperature(temperature);
        invokeRequest(request);
    }

    @Override
    public void valetOn(String puk, Integer distance) {
        ValetOn request = requestBuilder.valetOn();
        request.setPuk(puk);
        request.setDistance(distance);
        invokeRequest(request);
    }

    @Override
    public void configureAutolaunch(int time, int temperature, String condition) {
        ConfigureAutolaunch request = requestBuilder.configureAutolaunch();
        request.setTime(time);
        request.setTemperature(temperature);
        request.setCondition(condition);
        invokeRequest(request);
    }

    /**
     * Builds a completion with result "completed" for the repository's current device id. It is
     * handled like a server completion, so it has effect only when that id equals the session's
     * device id.
     */
    @Override
    public void onCommandQueued(String command) {
        CommandCompletion commandCompletion = new CommandCompletion();
        commandCompletion.setCommand(command);
        commandCompletion.setResult("completed");

        CommandCompletionResponse reply = new CommandCompletionResponse();
        reply.setCommandCompletion(commandCompletion);
        reply.setDeviceId(deviceRepository.currentDeviceId());

        notifyCommandCompletion(reply);
    }

    @Override
    public void configureHeater(int time, int temperature, String condition) {
        ConfigureHeater request = requestBuilder.configureHeater();
        request.setTime(time);
        request.setTemperature(temperature);
        request.setCondition(condition);
        invokeRequest(request);
    }

    @Override
    public void configureNotificationsUser3(String phone, String profile) {
        ConfigureNotificationsUser3 request = requestBuilder.configureNotificationsUser3();
        request.setPhone(phone);
        request.setProfile(profile);
        invokeRequest(request);
    }

    @Override
    public void configureNotificationsUser1(String phone, String profile) {
        ConfigureNotificationsUser1 request = requestBuilder.configureNotificationsUser1();
        request.setPhone(phone);
        request.setProfile(profile);
        invokeRequest(request);
    }

    @Override
    public void configureNotificationsUser2(String phone, String profile) {
        ConfigureNotificationsUser2 request = requestBuilder.configureNotificationsUser2();
        request.setPhone(phone);
        request.setProfile(profile);
        invokeRequest(request);
    }

    // Resends a command that is still waiting for its result.
    @Override
    public void onErrorMessage(String errorMessage) {
        // errorMessage carries a command name, and only names still pending are resent. The entry
        // is removed first and the resend adds it back through notifyCommandStarted, so one entry
        // remains. Pending names outside this list, such as configure requests, are just removed.
        if (errorMessage != null && pendingCommands.contains(errorMessage)) {
            pendingCommands.remove(errorMessage);
            if (ReflectionCache.matchesSimpleName(errorMessage, AutolaunchOn.class)) {
                onFlush();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, AutolaunchOff.class)) {
                onInit();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, HeaterOn.class)) {
                onResumeRequested();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, HeaterOff.class)) {
                onCheck();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, GuardOn.class)) {
                onOpen();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, GuardOff.class)) {
                onReset();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, AlarmOn.class)) {
                onLock();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, AlarmOff.class)) {
                onSync();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, GsmBlockOn.class)) {
                onStop();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, GsmBlockOff.class)) {
                cancelAll();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, ParkingSearchOn.class)) {
                onTerminate();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, ParkingSearchOff.class)) {
                onFinish();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, FanOn.class)) {
                onPauseRequested();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, FanOff.class)) {
                onClose();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, PreHeatOn.class)) {
                onConnected();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, PreHeatOff.class)) {
                onRefreshRequired();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, SeasonalComfortOn.class)) {
                refresh();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, SeasonalComfortOff.class)) {
                enableComfortCold();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, AllSensorsTillGuardOn.class)) {
                clearAll();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, AllSensorsTillGuardOff.class)) {
                pause();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, VideoRecorderOn.class)) {
                onTick();
            }
            if (ReflectionCache.matchesSimpleName(errorMessage, VideoRecorderOff.class)) {
                onSleep();
            }
        }
    }

    @Override
    public void addTask(Task task) {
        invokeRequest(requestBuilder.addTask(task));
    }

    @Override
    public void modifyTask(Task task) {
        invokeRequest(requestBuilder.modifyTask(task));
    }

    @Override
    public void valetOff(String puk) {
        ValetOff request = requestBuilder.valetOff();
        request.setPuk(puk);
        invokeRequest(request);
    }

    /**
     * All five values go into one request, so every SIM setting is sent together even when only
     * one changed.
     */
    @Override
    public void changeSimSettings(Integer balanceRequestPeriodHoursSim1, Integer balanceRequestPeriodHoursSim2, Integer payedActionsPeriodDaysSim1, Integer payedActionsPeriodDaysSim2, String simWorkMode) {
        ChangeSimSettings request = requestBuilder.changeSimSettings();
        request.setBalanceRequestPeriodHoursSim1(balanceRequestPeriodHoursSim1);
        request.setBalanceRequestPeriodHoursSim2(balanceRequestPeriodHoursSim2);
        request.setPayedActionsPeriodDaysSim1(payedActionsPeriodDaysSim1);
        request.setPayedActionsPeriodDaysSim2(payedActionsPeriodDaysSim2);
        request.setSimWorkMode(simWorkMode);
        invokeRequest(request);
    }

    /**
     * Configures one sensor per call; the trigger and warning settings travel together in a single
     * request.
     */
    @Override
    public void configureSensors(String sensor, Boolean trigEnable, Integer trigSensitivity, Boolean warnEnable, Integer warnSensitivity) {
        ConfigureSensors request = requestBuilder.configureSensors();
        request.setSensor(sensor);
        request.setTrigEnable(trigEnable);
        request.setTrigSensitivity(trigSensitivity);
        request.setWarnEnable(warnEnable);
        request.setWarnSensitivity(warnSensitivity);
        invokeRequest(request);
    }

    /**
     * Six roaming flags are set on one request and sent in a single invocation.
     */
    @Override
    public void configureRoaming(Boolean criticalVoice, Boolean criticalSms, Boolean infoVoice, Boolean infoSms, Boolean internet, Boolean internetSim2) {
        ConfigureRoaming request = requestBuilder.configureRoaming();
        request.setCriticalVoice(criticalVoice);
        request.setCriticalSms(criticalSms);
        request.setInfoVoice(infoVoice);
        request.setInfoSms(infoSms);
        request.setInternet(internet);
        request.setInternetSim2(internetSim2);
        invokeRequest(request);
    }

    @Override
    public void configureLimits(Integer fuelTankSize, Integer speedLimit, Integer voltageLimit) {
        ConfigureLimits request = requestBuilder.configureLimits();
        request.setFuelTankSize(fuelTankSize);
        request.setSpeedLimit(speedLimit);
        request.setVoltageLimit(voltageLimit);
        invokeRequest(request);
    }

    /**
     * time, temperature and delay are copied unchanged; no range is checked here before sending.
     */
    @Override
    public void configurePreHeater(Integer time, Integer temperature, Integer delay) {
        ConfigurePreHeater request = requestBuilder.configurePreHeater();
        request.setTime(time);
        request.setTemperature(temperature);
        request.setDelay(delay);
        invokeRequest(request);
    }

    @Override
    public void configureSeasonalComfort(String seasonalComfortSetting, String seasonalComfortTurnMode, String fanPower, String driverSeatCooling, String frontPassSeatCooling, String rearLeftSeatCooling, String rearRightSeatCooling, String heatPower, String driverSeatHeating, String frontPassSeatHeating, String rearLeftSeatHeating, String rearRightSeatHeating, String extraHeating, String frontWindowHeating, String rearWindowHeating, String mirrorHeating, String wheelHeating) {
        // Seventeen values are copied one to one onto the request; none is checked or defaulted
        // here, so null arguments are sent as they are.
        ConfigureSeasonalComfort request = requestBuilder.configureSeasonalComfort();
        request.setSeasonalComfortSetting(seasonalComfortSetting);
        request.setSeasonalComfortTurnMode(seasonalComfortTurnMode);
        request.setFanPower(fanPower);
        request.setDriverSeatCooling(driverSeatCooling);
        request.setFrontPassSeatCooling(frontPassSeatCooling);
        request.setRearLeftSeatCooling(rearLeftSeatCooling);
        request.setRearRightSeatCooling(rearRightSeatCooling);
        request.setHeatPower(heatPower);
        request.setDriverSeatHeating(driverSeatHeating);
        request.setFrontPassSeatHeating(frontPassSeatHeating);
        request.setRearLeftSeatHeating(rearLeftSeatHeating);
        request.setRearRightSeatHeating(rearRightSeatHeating);
        request.setExtraHeating(extraHeating);
        request.setFrontWindowHeating(frontWindowHeating);
        request.setRearWindowHeating(rearWindowHeating);
        request.setMirrorHeating(mirrorHeating);
        request.setWheelHeating(wheelHeating);
        invokeRequest(request);
    }
}
