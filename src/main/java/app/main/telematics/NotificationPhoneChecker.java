/*
 * Checks once per device id whether the current device has at least one of three user profile
 * phones set. It asks the repository and receives the reply through its own UserProfilesCallback
 * methods. checkPhone records the device id and marks it checked before sending the request, and
 * the reply is reported to a PhoneCheckCallback under that recorded id. The inProgress flag blocks
 * new checks until a reply or an error arrives.
 */
package app.main.telematics;

import timber.log.Timber;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public class NotificationPhoneChecker implements UserProfilesCallback {
    private Context context;
    private TelematicsRepository api;
    /**
     * Id the pending request was made for; the reply is reported under it even if the current
     * device has changed since.
     */
    private Long currentPhoneId;
    private List<Long> checkedIds = new ArrayList<>();
    private volatile boolean inProgress;
    private PhoneCheckCallback callback;

    public interface PhoneCheckCallback {

        void onPhoneMissing(Long deviceId);

        void onPhoneFound(Long deviceId);
    }

    public NotificationPhoneChecker(TelematicsRepository api, Application application) {
        this.api = api;
        this.context = application;
    }

    private boolean isNullOrEmpty(String phone) {
        return phone == null || phone.isEmpty();
    }

    @Override
    public void onUserProfilesLoaded(String profile1Phone, String profile1UserName, String profile2Phone, String profile2UserName, String profile3Phone, String profile3UserName) {
        Timber.d("onGetUserProfiles response");
        // Missing only when all three phones are null or empty; one non-empty phone counts as
        // found.
        if (isNullOrEmpty(profile1Phone) && isNullOrEmpty(profile2Phone) && isNullOrEmpty(profile3Phone)) {
            Timber.d("all phones empty");
            if (callback != null)
                callback.onPhoneMissing(currentPhoneId);
        } else {
            if (callback != null)
                callback.onPhoneFound(currentPhoneId);
        }
        inProgress = false;
    }

    @Override
    public void onUserProfilesError(String error) {
        Timber.d("onGetUserProfilesError");
        inProgress = false;
    }

    public void setCallback(PhoneCheckCallback callback) {
        this.callback = callback;
    }

    public void checkPhone() {
        Timber.d("checkNotificationPhone");
        Device device = api.currentDevice();
        if (inProgress || device == null || checkedIds.contains(device.getDeviceId())) {
            Timber.d("checkNotificationPhone ignore");
            return; // already loading, or not loaded, or already checked
        }
        inProgress = true;
        Timber.d("checkNotificationPhone start %d ", device.getDeviceId());
        currentPhoneId = device.getDeviceId();
        checkedIds.add(currentPhoneId);
        api.loadUserProfiles(this);
    }

    public boolean isPhoneChecked() {
        Long currentId = api.currentDeviceId();
        // Example: current id 5 already checked with no request pending gives true; a null, zero
        // or negative id gives false.
        return !inProgress && currentId != null && currentId > 0 && checkedIds.contains(currentId);
    }

    public void clearCallback() {
        callback = null;
    }


}
