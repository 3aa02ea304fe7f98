package app.auth.callback;

/**
 * Filled from the response's profile id, login and login type, in that order.
 */
public interface ForgotPassListener {
    void onCodeSent(String temporarySessionId, String destinationDescription, String captionText);

    void onError(int errorCode);
}
