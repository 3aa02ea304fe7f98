package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOffSettingsFragment;

/**
 * Opens the autolaunch-off settings; each createFragment() call returns a new fragment.
 */
public class AutolaunchOffSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new AutolaunchOffSettingsFragment();
	}

}
