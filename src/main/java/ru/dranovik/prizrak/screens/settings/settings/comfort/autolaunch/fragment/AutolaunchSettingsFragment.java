/*
 * Lists the autostart settings screens available for the current device: an off-conditions entry
 * when the device supports the "AutolaunchOffSettings" function, plus temperature and battery
 * entries when the device state has the matching autostart task enabled.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AutolaunchOffSettingsScreen;
import ru.dranovik.prizrak.screens.AutolaunchOnByTempSettingsScreen;
import ru.dranovik.prizrak.screens.AutolaunchOnByVoltageSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class AutolaunchSettingsFragment extends NavToFragment {

    TelematicsRepository deviceStore;

    /**
     * New items are built on each call. The device check and the state check are independent, so,
     * for example, a device without the off function but with both task flags on yields
     * [temperature, battery]. With no device and no state, the list is empty.
     */
    @Override public List<SettingsItem> getItems() {
        List<SettingsItem> result = new ArrayList<>();
        if(deviceStore.currentDevice() != null) {
            if (deviceStore.currentDevice().supportsFunction("AutolaunchOffSettings"))
                result.add(new SettingsItem(-1, R.string.off_conditions, new AutolaunchOffSettingsScreen()));
        }

        if(deviceStore.currentState() != null && deviceStore.currentState().getDeviceState() != null) {
            DeviceState validatarState = deviceStore.currentState().getDeviceState();
            if (validatarState.isAutolaunchTaskByTempEnabled())
                result.add(new SettingsItem(-1, R.string.settings_engine_start_temp, new AutolaunchOnByTempSettingsScreen()));
            if (validatarState.isAutolaunchTaskByVoltEnabled())
                result.add(new SettingsItem(-1, R.string.settings_engine_start_akb, new AutolaunchOnByVoltageSettingsScreen()));
        }

        return result;
    }

    @Override public String getTitle() {
        return getString(R.string.settings_engine_start);
    }
}
