/*
 * Three-way session check result: valid, invalid, or failed with an error code.
 */
package app.auth.callback;

public interface SessionCheckListener {
    void onSessionValid();

    void onSessionInvalid();

    void onSessionError(int errorCode);
}
