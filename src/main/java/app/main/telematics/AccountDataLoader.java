/*
 * Requests the SIM personal data state of the account's devices from the repository. The
 * repository replies through this class's own AccountDataCallback methods. Each entry is then
 * forwarded to a SimDataCallback as available or missing.
 */
package app.main.telematics;

import timber.log.Timber;
import android.app.Application;
import android.content.Context;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.DeviceSimData;

public class AccountDataLoader implements AccountDataCallback {
    private final Context context;
    private final TelematicsRepository api;
    private SimDataCallback callback;
    /**
     * Set by load; only onAccountDataError resets it.
     */
    private volatile boolean inProgress;

    public interface SimDataCallback {

        void onSimDataAvailable(Long deviceId);

        void onSimDataMissing(Long deviceId);
    }

    public AccountDataLoader(TelematicsRepository api, Application application) {
        this.api = api;
        this.context = application;
    }

    public void setCallback(SimDataCallback callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        callback = null;
    }

    /**
     * Asks once for every device's SIM personal data state; only a failed request lets a later
     * call ask again.
     */
    public void load() {
        if (inProgress) return;
        inProgress = true;
        api.loadDeviceSimData(this);
    }

    @Override
    public void onAccountDataLoaded(List<DeviceSimData> simDataArray) {
        Timber.d("onGetAccountPersonalDataState response");
        // Each entry yields one call: onSimDataMissing when personal data is not entered, else
        // onSimDataAvailable. An empty list or an unset callback yields none.
        for (DeviceSimData simData : simDataArray) {
            if (!simData.getPersonalDataEntered()) {
                if (callback != null)
                    callback.onSimDataMissing(simData.getDeviceId());
            } else {
                if (callback != null)
                    callback.onSimDataAvailable(simData.getDeviceId());
            }
        }
    }

    @Override
    public void onAccountDataError() {
        Timber.d("onGetAccountPersonalDataStateError");
        inProgress = false;
    }
}
