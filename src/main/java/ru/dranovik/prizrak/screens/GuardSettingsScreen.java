package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.guard.GuardSettingsFragment;

/**
 * Opens the guard settings; each c() call returns a new fragment.
 */
public class GuardSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new GuardSettingsFragment();
	}

}
