package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.roaming.fragment.RoamingSettingsFragment;

/**
 * Opens the roaming settings; each c() call returns a new fragment.
 */
public class RoamingSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new RoamingSettingsFragment();
	}

}
