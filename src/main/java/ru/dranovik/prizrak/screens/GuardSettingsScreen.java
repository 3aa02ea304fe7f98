package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.guard.GuardSettingsFragment;

/**
 * Opens the guard settings; each createFragment() call returns a new fragment.
 */
public class GuardSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new GuardSettingsFragment();
	}

}
