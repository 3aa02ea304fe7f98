package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.SignalRFuture;

/**
 * Stand-in for the classic ASP.NET SignalR Java client (see HubConnection): calls the hub's
 * methods and hands the server's pushes to the handlers registered for their method names.
 */
public class HubProxy {

    public interface SubscriptionHandler {
        void run();
    }

    public interface SubscriptionHandler1<E> {
        void run(E value);
    }

    private static final Gson gson = new Gson();

    private final HubConnection connection;
    private final String hubName;
    private final Map<String, SubscriptionHandler1<JsonArray>> handlers = new ConcurrentHashMap<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public void on(String method, SubscriptionHandler handler) {
        handlers.put(method, args -> handler.run());
    }

    /**
     * A String handler gets a JSON string argument as its text and any other JSON as written.
     */
    public <E> void on(String method, SubscriptionHandler1<E> handler, Class<E> type) {
        handlers.put(method, args -> {
            JsonElement arg = args.size() > 0 ? args.get(0) : null;
            if (type == String.class && arg != null && !arg.isJsonPrimitive() && !arg.isJsonNull()) {
                handler.run(type.cast(arg.toString()));
            } else {
                handler.run(gson.fromJson(arg, type));
            }
        });
    }

    public SignalRFuture<Void> invoke(String method, Object... args) {
        return connection.invoke(hubName, null, method, args);
    }

    public <E> SignalRFuture<E> invoke(Class<E> resultClass, String method, Object... args) {
        return connection.invoke(hubName, resultClass, method, args);
    }

    void dispatch(String method, JsonArray args) {
        SubscriptionHandler1<JsonArray> handler = handlers.get(method);
        if (handler != null) {
            handler.run(args);
        }
    }
}
