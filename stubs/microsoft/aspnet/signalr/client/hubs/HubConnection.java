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
 * the plain long-poll protocol of the project's stand-in hub (stubs/server/Hub.java):
 *
 * - base: the URL given, with "/signalr" appended when useDefaultUrl is set; hub: the proxy's name.
 * - POST base/start?hub=HUB: {"ConnectionId": id}.
 * - POST base/send?connectionId=ID with {"I": call id, "H": hub, "M": method, "A": [json, ...]}:
 *   {"I", "R": result} or {"I", "E": error}; an error or a non-2xx status fails the call.
 * - GET base/poll?connectionId=ID, a long poll: {"M": [{"H": hub, "M": name, "A": [...]}, ...]},
 *   such as "Event" with one string argument; empty when nothing came. The client polls again at
 *   once while connected.
 * - POST base/abort?connectionId=ID ends the connection.
 *
 * A failed connect or poll reports the error and leaves the connection Disconnected; start() may
 * be called again. stop() while connecting ends the start: it neither connects nor completes.
 */
public class HubConnection {

    /**
     * Only Information exists here and every message is logged at it; the classic client also has
     * Critical and Verbose levels.
     */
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
    private int callCount;
    private volatile HttpURLConnection pollRequest;
    private Runnable closedCallback;
    private StateChangedCallback stateChangedCallback;
    private SignalRFuture.ErrorCallback errorCallback;

    /**
     * The queryString argument is dropped: the classic client adds it to the query of its requests
     * to the server, while this stub sends none.
     */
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
                String id = JsonParser.parseString(post(baseUrl + "/start?hub=" + encode(hub), ""))
                        .getAsJsonObject().get("ConnectionId").getAsString();
                if (state != ConnectionState.Connecting) {
                    // stop() came while starting: the new connection ends at once.
                    post(baseUrl + "/abort?connectionId=" + encode(id), "");
                    return;
                }
                connectionId = id;
                log("Connected " + id);
                setState(ConnectionState.Connected);
                startPolling(id);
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
        String id = connectionId;
        connectionId = null;
        if (id != null) {
            invoker.execute(() -> {
                try {
                    post(baseUrl + "/abort?connectionId=" + encode(id), "");
                } catch (IOException e) {
                    log("Error " + e);
                }
            });
        }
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
                call.addProperty("I", String.valueOf(++callCount));
                call.addProperty("H", hubName);
                call.addProperty("M", method);
                JsonArray jsonArgs = new JsonArray();
                for (Object arg : args) {
                    jsonArgs.add(gson.toJsonTree(arg));
                }
                call.add("A", jsonArgs);
                JsonObject answer = JsonParser.parseString(post(baseUrl + "/send?connectionId=" + encode(id), call.toString())).getAsJsonObject();
                if (answer.has("E")) {
                    throw new IOException(answer.get("E").getAsString());
                }
                JsonElement result = answer.get("R");
                future.setResult(resultClass == null || result == null || result.isJsonNull() ? null : gson.fromJson(result, resultClass));
            } catch (Exception e) {
                future.triggerError(e);
            }
        });
        return future;
    }

    private void startPolling(String id) {
        Thread thread = new Thread(() -> {
            while (id.equals(connectionId)) {
                try {
                    JsonArray pushes = JsonParser.parseString(get(baseUrl + "/poll?connectionId=" + encode(id)))
                            .getAsJsonObject().getAsJsonArray("M");
                    for (JsonElement push : pushes) {
                        JsonObject message = push.getAsJsonObject();
                        HubProxy proxy = message.has("H") && proxies.containsKey(message.get("H").getAsString())
                                ? proxies.get(message.get("H").getAsString()) : proxies.values().iterator().next();
                        proxy.dispatch(message.get("M").getAsString(), message.has("A") ? message.getAsJsonArray("A") : new JsonArray());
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
