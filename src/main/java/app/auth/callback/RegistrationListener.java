package app.auth.callback;

public interface RegistrationListener {
    /**
     * SessionManager fills these from the response's profile id, login and login type.
     */
    void onRegistered(String profileId, String login, String loginType);

    void onError(int errorCode);
}
