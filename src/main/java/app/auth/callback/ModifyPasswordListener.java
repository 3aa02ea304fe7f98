/*
 * Reports the outcome flag of a password change, or an error code.
 */
package app.auth.callback;

public interface ModifyPasswordListener {

    void onPasswordChanged(Boolean isSuccess);

    void onError(int errorCode);

}
