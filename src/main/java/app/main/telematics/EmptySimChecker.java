/*
 * Decides synchronously whether a device has any phone number stored and reports its id to a
 * registered callback as empty or present. Devices supporting the DualSim function count as empty
 * only when both SIM numbers are null or empty. Other devices are judged by their single phone
 * field. A null device produces no callback.
 */
package app.main.telematics;

import timber.log.Timber;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class EmptySimChecker {
    /**
     * Stays set until the method ends, so a nested check started from inside a callback returns at
     * once.
     */
    private volatile boolean inProgress;
    private EmptySimCallback callback;

    public interface EmptySimCallback {

        void onSimPresent(Long deviceId);

        void onSimEmpty(Long deviceId);
    }

    public void setCallback(EmptySimCallback callback) {
        this.callback = callback;
    }

    public void checkEmptySim(Device device) {
        Timber.d("checkEmptySimPhones checkAlreadyInProgress=%b", inProgress);
        if (inProgress)
            return;
        inProgress = true;
        if (device != null) {
            Timber.d( "name=%s, deviceId=%d, phone=%s, sim1=%s, sim2=%s, dualSim=%b",
                    device.getName(), device.getDeviceId(), device.getPhone(), device.getSim1(), device.getSim2(),
                    device.supportsFunction("DualSim"));

            Long deviceId = device.getDeviceId();
            boolean phoneEmpty;
            if (device.supportsFunction("DualSim")) {
                // Example: sim1 empty and sim2 set gives phoneEmpty false.
                phoneEmpty = (device.getSim1() == null || device.getSim1().isEmpty())
                        && ((device.getSim2() == null || device.getSim2().isEmpty()));
            } else {
                phoneEmpty = device.getPhone() == null || device.getPhone().isEmpty();
            }
            Timber.d("phoneEmpty=%b", phoneEmpty);
            if (callback != null) {
                if (phoneEmpty) {
                    callback.onSimEmpty(deviceId);
                } else {
                    callback.onSimPresent(deviceId);
                }
            }
        }
        inProgress = false;
    }

    public void clearCallback() {
        callback = null;
    }
}
