package app.auth.callback;

public interface RegistrationConfirmListener {
    /**
     * profileId comes from response.a().h(), and sessionId from response.b().
     */
    void onConfirmed(String profileId, String sessionId);

    void onError(int errorCode);
}
