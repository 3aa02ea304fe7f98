/*
 * Signals a confirmed logout after local session data is cleared, or an error.
 */
package app.auth.callback;

public interface RemovedSessionsListener {
    void onSessionsRemoved();

    void onError(int errorCode);
}
