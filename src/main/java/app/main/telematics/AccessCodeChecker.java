/*
 * Reads a device state response and tells a registered callback whether the current device still
 * uses its default access code. A response counts only when its device id matches the repository's
 * current device and the state carries the flag. The callback hears about the default case once
 * per device id. A later custom-code response clears that id, so a return to the default code is
 * reported again.
 */
package app.main.telematics;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class AccessCodeChecker {
    private final TelematicsRepository api;
    /**
     * Device ids already reported as using the default code; onCustomAccessCode removes an id from
     * here.
     */
    private final List<Long> checkedIds = new ArrayList<>();

    private volatile boolean inProgress;
    private AccessCodeCallback callback;

    public interface AccessCodeCallback {

        void onDefaultAccessCode(Long deviceId);

        void onCustomAccessCode(Long deviceId);
    }

    public AccessCodeChecker(TelematicsRepository api) {
        this.api = api;
    }

    public void setCallback(AccessCodeCallback callback) {
        this.callback = callback;
    }

    public void checkAccessCode(GetStateResponse stateData) {
        // Returns without touching the flag when a check is already running or there is no
        // response.
        if (inProgress || stateData == null) {
            return;
        }
        inProgress = true;
        DeviceState deviceState = stateData.getDeviceState();
        Long responseId = stateData.getDeviceId();
        Device device = api.currentDevice();
        if (deviceState != null && responseId != null && deviceState.isDefaultAccessCode() != null) {
            if (device != null && responseId.equals(device.getDeviceId())) {
                Boolean isDefaultAccessCode = deviceState.isDefaultAccessCode();
                Timber.d("checkIsDefaultAccessCode deviceId=%d, isDefault=%b", responseId, isDefaultAccessCode);
                if (callback != null) {
                    if (isDefaultAccessCode) {
                        // Example: two default responses for id 7 fire onDefaultAccessCode once; a
                        // custom response for id 7 between them lets it fire again.
                        if (!checkedIds.contains(responseId)) {
                            checkedIds.add(responseId);
                            callback.onDefaultAccessCode(responseId);
                        }
                    } else {
                        checkedIds.remove(responseId);
                        callback.onCustomAccessCode(responseId);
                    }
                }
            }
        }
        inProgress = false;
    }

    public void clearCallback() {
        callback = null;
    }
}
