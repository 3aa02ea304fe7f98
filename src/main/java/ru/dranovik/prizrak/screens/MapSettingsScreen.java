package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragment;

/**
 * Opens the app map settings; each createFragment() call returns a new fragment.
 */
public class MapSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new MapSettingsFragment();
	}

}
