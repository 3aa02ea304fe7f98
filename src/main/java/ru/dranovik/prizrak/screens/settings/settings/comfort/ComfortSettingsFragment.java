/*
 * Builds the comfort settings menu. getItems asks the Settings checks which comfort features the
 * current device and state support and returns the matching navigation items in a fixed order.
 * isAnySettingAvailable applies the same checks for callers that only need to know whether the
 * menu would have any entry. deviceStore must be injected before getItems runs.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AutolaunchSettingsScreen;
import ru.dranovik.prizrak.screens.FanSettingsScreen;
import ru.dranovik.prizrak.screens.HeaterSettingsScreen;
import ru.dranovik.prizrak.screens.PreheatSettingsScreen;
import ru.dranovik.prizrak.screens.SeasonalComfortSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.entity.telematics.state.Settings;

public class ComfortSettingsFragment extends NavToFragment {

    /**
     * These items are static, so every instance of this fragment shares them and the screen
     * objects they hold.
     */
    private final static SettingsItem engineStartItem =
        new SettingsItem(-1, R.string.settings_engine_start, new AutolaunchSettingsScreen());

    private final static SettingsItem enginePreheatItem =
            new SettingsItem(-1, R.string.settings_engine_preheat_start, new PreheatSettingsScreen());

    private final static SettingsItem seasonComfortItem =
            new SettingsItem(-1, R.string.settings_season_comfort, new SeasonalComfortSettingsScreen());

    private final static SettingsItem ventilationItem =
            new SettingsItem(-1, R.string.settings_ventilation, new FanSettingsScreen());

    private final static SettingsItem heaterItem =
            new SettingsItem(-1, R.string.settings_heater, new HeaterSettingsScreen());

    public TelematicsRepository deviceStore;

    @Override public String getTitle() {
        return getString(R.string.comfort);
    }

    /**
     * Returns an empty list when there is no current state, no device state, or no device.
     * Otherwise the order is engine start, preheat, seasonal comfort, ventilation, heater. For
     * example, if only autolaunch and heater-off are available, the result is [engineStartItem,
     * heaterItem]. The list is rebuilt on each call.
     */
    @Override public List<SettingsItem> getItems() {
        List<SettingsItem> result = new ArrayList<>();
        Device device = deviceStore.currentDevice();
        // currentState() is called twice, once for this check and once for the read below.
        if(deviceStore.currentState() != null) {
            DeviceState deviceState = deviceStore.currentState().getDeviceState();
            if (device != null && deviceState != null) {
                if (Settings.isAutolaunchAvailable(device, deviceState))
                    result.add(engineStartItem);
                if (Settings.isPreHeaterAvailable(device, deviceState))
                    result.add(enginePreheatItem);
                if (Settings.isStateKnown(deviceState))
                    result.add(seasonComfortItem);
                if (Settings.isValueActive(deviceState))
                    result.add(ventilationItem);
                if (Settings.isHeaterOffAvailable(device, deviceState))
                    result.add(heaterItem);
            }
        }
        return result;
    }

    /**
     * Uses the same five checks as getItems and stops at the first true one. A check added to
     * getItems must be added here too, or this method and the menu will disagree.
     */
    public static boolean isAnySettingAvailable(Device device, DeviceState deviceState) {
        return Settings.isAutolaunchAvailable(device, deviceState) || Settings.isPreHeaterAvailable(device, deviceState)
                || Settings.isStateKnown(deviceState) || Settings.isValueActive(deviceState)
                || Settings.isHeaterOffAvailable(device, deviceState);
    }
}
