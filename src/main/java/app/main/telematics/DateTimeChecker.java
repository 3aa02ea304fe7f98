/*
 * Checks once per device id whether the current device has a last track date, by asking the
 * repository. The answer arrives through this class's own DateTimeCallback methods. A null answer
 * for the device that was asked about, when it is still current, leads to a loadTrackDateRange
 * call with the current time and null. The inProgress flag blocks new checks until either callback
 * runs.
 */
package app.main.telematics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DateTimeChecker implements DateTimeCallback {

    TelematicsRepository api;
    private Long deviceId;
    private List<Long> checkedIds = new ArrayList<>();
    private volatile boolean inProgress;

    public DateTimeChecker(TelematicsRepository api) {
        this.api = api;
    }

    @Override
    public void onDateTime(Date dateTime) {
        if (dateTime == null) {
            if (api.currentDevice() != null) {
                Long currentId = api.currentDevice().getDeviceId();
                // Compares against the id recorded when the request was sent, so an answer for a
                // device that is no longer current is ignored.
                if (deviceId.equals(currentId)) {
                    Timber.d("Datetime not defined for deviceId=%d", currentId);
                    api.loadTrackDateRange(Calendar.getInstance().getTime(), null);
                }
            }
        } else {
            Timber.d("Datetime is %s", dateTime.toGMTString());
        }
        inProgress = false;
    }

    @Override
    public void onDateTimeError() {
        Timber.d("onGetDateTimeError");
        inProgress = false;
    }

    public void checkDateTime() {
        Timber.d("checkDateTime");
        Device device = api.currentDevice();
        if (inProgress || device == null || checkedIds.contains(device.getDeviceId())) {
            Timber.d("checkDateTime ignore");
            return; // already loading, or not loaded, or already checked
        }
        inProgress = true;
        Timber.d("checkDateTime start %d ", device.getDeviceId());
        deviceId = device.getDeviceId();
        // The id is marked as checked before any reply, so a failed request is not retried for
        // that device.
        checkedIds.add(deviceId);
        api.loadLastTrackDate(this);
    }
}
