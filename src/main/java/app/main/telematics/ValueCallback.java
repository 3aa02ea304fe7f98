/*
 * Delivers a string value, or signals that no value exists.
 */
package app.main.telematics;

public interface ValueCallback {

    void onValue(String dateTime);

    void onValueEmpty();
}
