/*
 * Unlike the library's SignalRFuture, which implements java.util.concurrent.Future, this stub has
 * no get, cancel or isDone, so a caller can reach the outcome only through the done and onError
 * callbacks.
 */
package microsoft.aspnet.signalr.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the classic ASP.NET SignalR Java client (see hubs/HubConnection): the result of an
 * asynchronous hub operation. Callbacks added after it has finished run at once.
 */
public class SignalRFuture<V> {

    public interface Action<V> {
        void run(V value) throws Exception;
    }

    public interface ErrorCallback {
        void onError(Throwable error);
    }

    private final List<Action<V>> doneActions = new ArrayList<>();
    private final List<ErrorCallback> errorCallbacks = new ArrayList<>();
    private boolean finished;
    private V result;
    private Throwable error;

    public SignalRFuture<V> done(Action<V> action) {
        boolean runNow;
        synchronized (this) {
            runNow = finished && error == null;
            if (!finished) {
                doneActions.add(action);
            }
        }
        if (runNow) {
            runDone(action, result);
        }
        return this;
    }

    public SignalRFuture<V> onError(ErrorCallback callback) {
        boolean runNow;
        synchronized (this) {
            runNow = finished && error != null;
            if (!finished) {
                errorCallbacks.add(callback);
            }
        }
        if (runNow) {
            callback.onError(error);
        }
        return this;
    }

    public void setResult(V value) {
        List<Action<V>> actions;
        synchronized (this) {
            finished = true;
            result = value;
            actions = new ArrayList<>(doneActions);
        }
        for (Action<V> action : actions) {
            runDone(action, value);
        }
    }

    public void triggerError(Throwable throwable) {
        List<ErrorCallback> callbacks;
        synchronized (this) {
            finished = true;
            error = throwable;
            callbacks = new ArrayList<>(errorCallbacks);
        }
        for (ErrorCallback callback : callbacks) {
            callback.onError(throwable);
        }
    }

    private void runDone(Action<V> action, V value) {
        try {
            action.run(value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
