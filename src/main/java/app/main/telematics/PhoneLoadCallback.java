/*
 * Delivers a device phone string, or signals that none exists.
 */
package app.main.telematics;

public interface PhoneLoadCallback {

    void onPhoneLoaded(String devicePhone);

    void onPhoneEmpty();
}
