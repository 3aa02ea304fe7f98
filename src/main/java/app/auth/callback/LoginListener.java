/*
 * Delivers two tokens on a result, or a separate empty-devices signal.
 */
package app.auth.callback;

public interface LoginListener {
    void onResult(String sessionToken, String profileToken);

    void onDevicesEmpty();
}
