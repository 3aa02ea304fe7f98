/*
 * Delivers profile and session ids once password recovery completes, or an error.
 */
package app.auth.callback;

public interface ForgotPassFinishListener {
    void onFinished(String profileId, String sessionId);

    void onError(int errorCode);
}
