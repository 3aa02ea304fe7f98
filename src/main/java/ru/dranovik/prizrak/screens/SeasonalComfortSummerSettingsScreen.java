package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment;

/**
 * Opens the summer seasonal comfort settings; each createFragment() call returns a new fragment.
 */
public class SeasonalComfortSummerSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new SeasonalComfortSummerSettingsFragment();
	}

}
