package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment.TwoButtonsGuardSettingsFragment;

/**
 * Opens the two-button guard settings; each c() call returns a new fragment.
 */
public class TwoButtonsGuardSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new TwoButtonsGuardSettingsFragment();
	}

}
