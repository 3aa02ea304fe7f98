/*
 * Receives a single Device object through one method.
 */
package app.main.telematics;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public interface DeviceCallback {

    void onDevice(Device device);
}
