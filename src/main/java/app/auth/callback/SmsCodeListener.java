/*
 * Receives profile and session ids after requestSmsCode succeeds, or an error code.
 */
package app.auth.callback;

public interface SmsCodeListener {
    void onCodeSent(String profileId, String sessionId);

    void onError(int errorCode);
}
