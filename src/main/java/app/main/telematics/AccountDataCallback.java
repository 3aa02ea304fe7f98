/*
 * Receives the SIM data list for the account's devices, or a load error.
 */
package app.main.telematics;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.DeviceSimData;

public interface AccountDataCallback {

    void onAccountDataLoaded(List<DeviceSimData> simDataList);

    void onAccountDataError();
}
