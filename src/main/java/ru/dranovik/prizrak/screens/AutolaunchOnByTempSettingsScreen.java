package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByTempSettingsFragment;

/**
 * Opens the temperature autolaunch settings; each c() call returns a new fragment.
 */
public class AutolaunchOnByTempSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new AutolaunchOnByTempSettingsFragment();
	}

}
