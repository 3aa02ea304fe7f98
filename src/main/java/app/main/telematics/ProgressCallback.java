/*
 * Delivers a progress message, or the empty-devices signal.
 */
package app.main.telematics;

public interface ProgressCallback {

    void onProgressMessage(String progress);

    void onDevicesEmpty();
}
