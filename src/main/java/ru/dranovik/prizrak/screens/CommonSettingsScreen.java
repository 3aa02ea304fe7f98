package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.common.CommonSettingsFragment;

/**
 * Opens the common settings; each createFragment() call returns a new fragment.
 */
public class CommonSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new CommonSettingsFragment();
	}

}
