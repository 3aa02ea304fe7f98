package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.common.CommonSettingsFragment;

/**
 * Opens the common settings; each c() call returns a new fragment.
 */
public class CommonSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new CommonSettingsFragment();
	}

}
