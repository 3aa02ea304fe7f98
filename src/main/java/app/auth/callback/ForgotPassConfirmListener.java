/*
 * Reports whether a password-recovery code was accepted, or an error code.
 */
package app.auth.callback;

public interface ForgotPassConfirmListener {
    void onConfirmed2(Boolean passwordChanged);

    void onError(int errorCode);
}
