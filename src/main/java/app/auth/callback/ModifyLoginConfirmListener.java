/*
 * Reports whether a login change was confirmed, or an error code.
 */
package app.auth.callback;

public interface ModifyLoginConfirmListener {

    void onConfirmed(Boolean isSuccess);

    void onError(int errorCode);
}
