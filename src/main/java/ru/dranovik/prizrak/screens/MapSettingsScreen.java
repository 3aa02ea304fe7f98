package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragment;

/**
 * Opens the app map settings; each c() call returns a new fragment.
 */
public class MapSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new MapSettingsFragment();
	}

}
