package app.auth.callback;

public interface ModifyLoginListener {

    /**
     * Arguments come from the response's profile id, login and login type, in that order.
     */
    void onLoginChanged(String profileId, String changedLoginType, String deliveryDescription);

    void onError(int errorCode);

}
