/*
 * Builds the engine-start preheat menu from the injected TelematicsRepository. getItems returns up
 * to three entries, leading to the delay, temperature and time screens. The delay entry appears
 * only for a device that reports support for PreHeaterSettingDelay.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.PreheatDelaySettingsScreen;
import ru.dranovik.prizrak.screens.PreheatTempSettingsScreen;
import ru.dranovik.prizrak.screens.PreheatTimeSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public class PreheatSettingsFragment extends NavToFragment {

    TelematicsRepository deviceState;

    @Override
    public String getTitle() {
        return getString(R.string.settings_engine_start);
    }

    @Override
    public List<SettingsItem> getItems() {
        List<SettingsItem> items = new ArrayList<>();

        // If there is no current device, or the device lacks that function, the list holds only
        // the temperature and time entries, in that order. Otherwise the delay entry comes first,
        // giving three entries.
        if (deviceState.currentDevice() != null && deviceState.currentDevice().supportsFunction("PreHeaterSettingDelay")) {
            items.add(new SettingsItem(-1, R.string.settings_engine_manual_preheat_wait_settings, new PreheatDelaySettingsScreen()));
        }
        items.add(new SettingsItem(-1, R.string.settings_engine_manual_preheat_temp, new PreheatTempSettingsScreen()));
        items.add(new SettingsItem(-1, R.string.settings_engine_manual_preheat_time, new PreheatTimeSettingsScreen()));

        return items;
    }
}
