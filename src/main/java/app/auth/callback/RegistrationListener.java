package app.auth.callback;

public interface RegistrationListener {
    /**
     * SessionManager fills these from response c(), a() and b(), in that order.
     */
    void onRegistered(String profileId, String login, String loginType);

    void onError(int errorCode);
}
