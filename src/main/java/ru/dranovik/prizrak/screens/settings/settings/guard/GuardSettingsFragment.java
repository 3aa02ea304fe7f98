/*
 * Builds the guard settings menu as a list of navigation items. getItems asks the injected
 * TelematicsRepository for the current device and offers the sensors screen only when the device
 * supports sensor sensitivity settings, while the alarm screen is always offered. The repository
 * field is filled by GuardSettingsFragmentMembers before use.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.SensorsSettingsScreen;
import ru.dranovik.prizrak.screens.SirenSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.Settings;

public class GuardSettingsFragment extends NavToFragment {
	/**
	 * Both items are static, so every instance of this fragment shares the same two SettingsItem
	 * objects and their screens.
	 */
	private static final SettingsItem sensorsItem = new SettingsItem(-1, R.string.settings_sensors, new SensorsSettingsScreen());
	private static final SettingsItem alarmItem = new SettingsItem(-1, R.string.settings_alarm, new SirenSettingsScreen());

	/**
	 * Filled by GuardSettingsFragmentMembers; getItems reads it without a null check, so it must
	 * be injected before the list is built.
	 */
	public TelematicsRepository deviceViewModel;

	@Override
	public List<SettingsItem> getItems() {
        List<SettingsItem> result = new ArrayList<>();
        Device d = deviceViewModel.currentDevice();
        // A missing device skips the sensors entry rather than failing, so the list holds one item
        // (alarm) or two (sensors first, then alarm).
        if( d !=null && Settings.hasSensorSensitivitySettings(d)) {
            result.add(sensorsItem);
        }
		result.add(alarmItem);
		return result;
	}

	@Override
	public String getTitle() {
		return getString(R.string.guard_settings);
	}
}
