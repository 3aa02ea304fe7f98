/*
 * Delivers a string result, or the empty-devices signal.
 */
package app.main.telematics;

public interface StringCallback {

    void onStringResult(String result);

    void onDevicesEmpty();
}
