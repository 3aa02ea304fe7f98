/*
 * Wraps another AuthServiceDataSource and forwards every call to it with the same arguments, in
 * the same order, with the same callback. It adds no checks or threading of its own, so when
 * callbacks fire and on which thread depend wholly on the wrapped source. With
 * TECAuthServiceDataSource, results arrive later on a network worker thread, after the method has
 * already returned.
 */
package ru.dranovik.tecapi.api.jsonrpc;

public class AuthServiceDataRepository implements AuthServiceDataSource {

    /**
     * Set once in the constructor; any AuthServiceDataSource fits here, including another
     * repository.
     */
    private AuthServiceDataSource dataSource;

    public AuthServiceDataRepository(AuthServiceDataSource dataSource) {
        // There is no null check, so a null source only fails, with a NullPointerException, at the
        // first forwarded call.
        this.dataSource = dataSource;
    }

    @Override
    public void modifyLogin(String sessionId, String newLogin, String password, ModifyLoginCallback callback) {
        // The interface name modifyLogin is kept here; when the wrapped source is
        // TECAuthServiceDataSource, it maps this call to the UpdateLogin request.
        dataSource.modifyLogin(sessionId, newLogin, password, callback);
    }

    @Override
    public void removeProfile(String sessionId, String password, RemovedSessionsCallback callback) {
        dataSource.removeProfile(sessionId, password, callback);
    }

    @Override
    public void createSession(String profileId, String password, Boolean forever, AuthCallback callback) {
        dataSource.createSession(profileId, password, forever, callback);
    }

    @Override
    public void restorePasswordConfirm(String profileId, String code, String password, ForgotPassFinishCallback callback) {
        dataSource.restorePasswordConfirm(profileId, code, password, callback);
    }

    @Override
    public void restorePassword(String login, ForgotPassCallback callback) {
        dataSource.restorePassword(login, callback);
    }

    @Override
    public void updateImage(String sessionId, String base64Jpeg, PersonalDataCallback callback) {
        // The image string is handed on untouched; no encoding or size check happens at this
        // layer.
        dataSource.updateImage(sessionId, base64Jpeg, callback);
    }

    @Override
    public void confirmRegistration(String profileId, String code, Boolean forever, RegistrationConfirmCallback callback) {
        dataSource.confirmRegistration(profileId, code, forever, callback);
    }

    @Override
    public void updatePassword(String sessionId, String password, String newPassword, ModifyPasswordCallback callback) {
        dataSource.updatePassword(sessionId, password, newPassword, callback);
    }

    @Override
    public void loginDemo(AuthCallback callback) {
        // Takes no credentials; only the callback is passed on.
        dataSource.loginDemo(callback);
    }

    @Override
    public void checkSession(String sessionId, AuthCallback callback) {
        dataSource.checkSession(sessionId, callback);
    }

    @Override
    public void updateNick(String sessionId, String nick, PersonalDataCallback callback) {
        dataSource.updateNick(sessionId, nick, callback);
    }

    @Override
    public void checkPasswordCode(String profileId, String code, ForgotPassConfirmCallback callback) {
        dataSource.checkPasswordCode(profileId, code, callback);
    }

    @Override
    public void setPushToken(String sessionId, String installationId, String token, SetPushTokenCallback callback) {
        dataSource.setPushToken(sessionId, installationId, token, callback);
    }

    @Override
    public void updateLoginConfirm(String profileId, String code, String login, ModifyLoginConfirmCallback callback) {
        dataSource.updateLoginConfirm(profileId, code, login, callback);
    }

    @Override
    public void removeSession(String sessionId, RemovedSessionsCallback callback) {
        // removeSession and removeProfile share RemovedSessionsCallback, so the receiver gets an
        // Integer through onSessionsRemoved either way.
        dataSource.removeSession(sessionId, callback);
    }

    @Override
    public void authorize(String login, String password, Boolean forever, AuthCallback callback) {
        dataSource.authorize(login, password, forever, callback);
    }

    @Override
    public void createProfile(String password, Boolean forever, AuthCallback callback) {
        dataSource.createProfile(password, forever, callback);
    }

    @Override
    public void getProfile(String sessionId, PersonalDataCallback callback) {
        dataSource.getProfile(sessionId, callback);
    }

    @Override
    public void register(String login, String password, RegistrationCallback callback) {
        dataSource.register(login, password, callback);
    }
}
