/*
 * Route to the sensitivity settings of one sensor, identified by a string id that createFragment()
 * forwards unchanged to SensorSensitivitySettingsFragment.newInstance.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragment;

public class SensorSensitivitySettingsScreen extends RouterScreen {

	/**
	 * Stored without a null check.
	 */
	private String sensorId;

	public SensorSensitivitySettingsScreen(String sensorId) {

		this.sensorId = sensorId;
	}

	@Override
	public Fragment createFragment() {

		return SensorSensitivitySettingsFragment.newInstance(sensorId);
	}

}
