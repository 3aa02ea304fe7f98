/*
 * Delivers profile and session ids after a login, or an error code.
 */
package app.auth.callback;

public interface AuthListener {
    void onAuthenticated(String profileId, String sessionId);

    void onError(int errorCode);
}
