package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment;

/**
 * Opens the voltage autolaunch settings; each createFragment() call returns a new fragment.
 */
public class AutolaunchOnByVoltageSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new AutolaunchOnByVoltageSettingsFragment();
	}

}
