package app.main.telematics;

/**
 * Reports whether an action was done or failed, with no details.
 */
public interface ActionsCallback {

    void onActionDone();

    void onActionFailed();
}
