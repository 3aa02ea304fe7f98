package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchSettingsFragment;

/**
 * Opens the autolaunch settings; each createFragment() call returns a new fragment.
 */
public class AutolaunchSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new AutolaunchSettingsFragment();
	}

}
