/*
 * Delivers a status string, or signals an empty status.
 */
package app.main.telematics;

public interface StatusCallback {

    void onStatus(String status);

    void onStatusEmpty();
}
