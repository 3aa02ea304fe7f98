package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment;

/**
 * Opens the summer seasonal comfort settings; each c() call returns a new fragment.
 */
public class SeasonalComfortSummerSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new SeasonalComfortSummerSettingsFragment();
	}

}
