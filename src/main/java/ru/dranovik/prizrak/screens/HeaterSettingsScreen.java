package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment.HeaterSettingsFragment;

/**
 * Opens the heater settings; each createFragment() call returns a new fragment.
 */
public class HeaterSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new HeaterSettingsFragment();
	}

}
