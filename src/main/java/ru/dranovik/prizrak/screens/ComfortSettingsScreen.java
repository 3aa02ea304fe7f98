package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.ComfortSettingsFragment;

/**
 * Opens the comfort settings; each createFragment() call returns a new fragment.
 */
public class ComfortSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new ComfortSettingsFragment();
	}

}
