package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.roaming.fragment.RoamingSettingsFragment;

/**
 * Opens the roaming settings; each createFragment() call returns a new fragment.
 */
public class RoamingSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new RoamingSettingsFragment();
	}

}
