package app.auth.callback;

public interface RegistrationConfirmListener {
    /**
     * profileId comes from the response's profile, and sessionId from its session id.
     */
    void onConfirmed(String profileId, String sessionId);

    void onError(int errorCode);
}
