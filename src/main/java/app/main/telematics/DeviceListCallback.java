/*
 * Delivers account and language with own and shared device lists, or an empty signal.
 */
package app.main.telematics;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public interface DeviceListCallback {

    void onDevicesLoaded(String account, String language, List<Device> ownDevices, List<Device> sharedDevices);

    void onDevicesEmpty();
}
