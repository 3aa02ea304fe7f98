/*
 * Receives phone, login and password results, coded errors, or warnings.
 */
package app.main.listeners;

public interface ResultListener {
    void onResult(String phone, String login, String password);
    void put(int errorCode, String errorMsg);
    void onWarning(String warningMsg);
}
