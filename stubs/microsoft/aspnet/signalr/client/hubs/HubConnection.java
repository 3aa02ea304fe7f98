package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.SignalRFuture;

/**
 * Stand-in for the classic ASP.NET SignalR Java client (microsoft.aspnet.signalr.client), which no
 * registry serves. It keeps the members the app calls and carries hub calls and server pushes over
 * a simple HTTP protocol that the project's stand-in server answers:
 *
 * - base: the URL given, with "/signalr" appended when useDefaultUrl is set; hub: the proxy's name.
 * - POST base/hub/connect (empty body): the answer's body is the connection id, as plain text.
 * - POST base/hub/invoke?connection=ID with {"method": name, "args": [json, ...]}: the answer's body
 *   is the method's result as JSON (empty or null for none). A non-2xx status fails the call.
 * - GET base/hub/poll?connection=ID, a long poll: a JSON array of server pushes
 *   {"method": name, "args": [json, ...]}, such as "Event" with one string or object argument; an
 *   empty array when nothing came. The client polls again at once while connected.
 *
 * A failed connect or poll reports the error and leaves the connection Disconnected; start() may
 * be called again.
 */
public class HubConnection {

    public enum LogLevel { Information }

    public interface Logger {
        void log(String message, LogLevel level);
    }

    public interface StateChangedCallback {
        void stateChanged(ConnectionState oldState, ConnectionState newState);
    }

    private static final Gson gson = new Gson();

    private final String baseUrl;
    private final Logger logger;
    private final Map<String, HubProxy> proxies = new HashMap<>();
    private final ExecutorService invoker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "signalr-invoke");
        thread.setDaemon(true);
        return thread;
    });
    private volatile ConnectionState state = ConnectionState.Disconnected;
    private volatile String connectionId;
    private volatile HttpURLConnection pollRequest;
    private Runnable closedCallback;
    private StateChangedCallback stateChangedCallback;
    private SignalRFuture.ErrorCallback errorCallback;

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.baseUrl = useDefaultUrl ? base + "/signalr" : base;
        this.logger = logger;
    }

    public HubProxy createHubProxy(String hubName) {
        HubProxy proxy = new HubProxy(this, hubName);
        proxies.put(hubName, proxy);
        return proxy;
    }

    public void closed(Runnable callback) {
        closedCallback = callback;
    }

    public void stateChanged(StateChangedCallback callback) {
        stateChangedCallback = callback;
    }

    public void error(SignalRFuture.ErrorCallback callback) {
        errorCallback = callback;
    }

    public ConnectionState getState() {
        return state;
    }

    public SignalRFuture<Void> start() {
        SignalRFuture<Void> future = new SignalRFuture<>();
        setState(ConnectionState.Connecting);
        Thread thread = new Thread(() -> {
            try {
                // Every hub of this connection shares the one connection id.
                String hub = proxies.keySet().iterator().next();
                String id = post(hubUrl(hub, "connect"), "").trim();
                connectionId = id;
                log("Connected " + id);
                setState(ConnectionState.Connected);
                for (HubProxy proxy : proxies.values()) {
                    startPolling(proxy, id);
                }
                future.setResult(null);
            } catch (Exception e) {
                setState(ConnectionState.Disconnected);
                reportError(e);
                future.triggerError(e);
            }
        }, "signalr-start");
        thread.start();
        return future;
    }

    public void stop() {
        connectionId = null;
        HttpURLConnection request = pollRequest;
        if (request != null) {
            request.disconnect();
        }
        if (state != ConnectionState.Disconnected) {
            setState(ConnectionState.Disconnected);
            if (closedCallback != null) {
                closedCallback.run();
            }
        }
    }

    <E> SignalRFuture<E> invoke(String hubName, Class<E> resultClass, String method, Object... args) {
        SignalRFuture<E> future = new SignalRFuture<>();
        String id = connectionId;
        invoker.execute(() -> {
            try {
                JsonObject call = new JsonObject();
                call.addProperty("method", method);
                JsonArray jsonArgs = new JsonArray();
                for (Object arg : args) {
                    jsonArgs.add(gson.toJsonTree(arg));
                }
                call.add("args", jsonArgs);
                String answer = post(hubUrl(hubName, "invoke") + "?connection=" + encode(id), call.toString());
                future.setResult(resultClass == null || answer.trim().isEmpty() ? null : gson.fromJson(answer, resultClass));
            } catch (Exception e) {
                future.triggerError(e);
            }
        });
        return future;
    }

    private void startPolling(HubProxy proxy, String id) {
        Thread thread = new Thread(() -> {
            while (id.equals(connectionId)) {
                try {
                    JsonArray pushes = JsonParser.parseString(get(hubUrl(proxy.getHubName(), "poll") + "?connection=" + encode(id))).getAsJsonArray();
                    for (JsonElement push : pushes) {
                        JsonObject message = push.getAsJsonObject();
                        proxy.dispatch(message.get("method").getAsString(), message.has("args") ? message.getAsJsonArray("args") : new JsonArray());
                    }
                } catch (Exception e) {
                    if (id.equals(connectionId)) {
                        connectionId = null;
                        setState(ConnectionState.Disconnected);
                        reportError(e);
                        if (closedCallback != null) {
                            closedCallback.run();
                        }
                    }
                }
            }
        }, "signalr-poll");
        thread.setDaemon(true);
        thread.start();
    }

    private String hubUrl(String hubName, String action) {
        return baseUrl + "/" + hubName + "/" + action;
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    private String post(String url, String body) throws IOException {
        HttpURLConnection request = (HttpURLConnection) new URL(url).openConnection();
        request.setRequestMethod("POST");
        request.setDoOutput(true);
        request.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = request.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return read(request);
    }

    private String get(String url) throws IOException {
        HttpURLConnection request = (HttpURLConnection) new URL(url).openConnection();
        request.setReadTimeout(0);
        pollRequest = request;
        return read(request);
    }

    private static String read(HttpURLConnection request) throws IOException {
        int status = request.getResponseCode();
        if (status < 200 || status >= 300) {
            throw new IOException("HTTP " + status + " from " + request.getURL());
        }
        try (InputStream in = request.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            request.disconnect();
        }
    }

    private void setState(ConnectionState newState) {
        ConnectionState oldState = state;
        state = newState;
        if (oldState != newState && stateChangedCallback != null) {
            stateChangedCallback.stateChanged(oldState, newState);
        }
    }

    private void reportError(Throwable e) {
        log("Error " + e);
        if (errorCallback != null) {
            errorCallback.onError(e);
        }
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message, LogLevel.Information);
        }
    }
}
