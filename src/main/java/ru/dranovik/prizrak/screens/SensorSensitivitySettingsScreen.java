package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragment;

/**
 * Opens sensitivity settings for one sensor given by a string id.
 */
public class SensorSensitivitySettingsScreen extends c_2 {

	private String sensorId;

	public SensorSensitivitySettingsScreen(String sensorId) {

		// Stored as given; null or empty ids are not checked here.
		this.sensorId = sensorId;
	}

	@Override
	public Fragment c() {

		return SensorSensitivitySettingsFragment.newInstance(sensorId);
	}

}
