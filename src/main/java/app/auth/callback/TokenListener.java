/*
 * Delivers a session token, and separately signals success without any data.
 */
package app.auth.callback;

public interface TokenListener {
    void onToken(String sessionToken);

    void onSuccess();
}
