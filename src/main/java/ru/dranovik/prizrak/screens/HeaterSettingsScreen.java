package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment.HeaterSettingsFragment;

/**
 * Opens the heater settings; each c() call returns a new fragment.
 */
public class HeaterSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new HeaterSettingsFragment();
	}

}
