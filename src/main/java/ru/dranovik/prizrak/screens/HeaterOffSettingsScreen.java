package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment.HeaterOffSettingsFragment;

/**
 * Opens the heater-off settings; each c() call returns a new fragment.
 */
public class HeaterOffSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new HeaterOffSettingsFragment();
	}

}
