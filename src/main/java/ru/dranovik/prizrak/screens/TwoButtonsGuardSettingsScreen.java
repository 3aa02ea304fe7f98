package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment.TwoButtonsGuardSettingsFragment;

/**
 * Opens the two-button guard settings; each createFragment() call returns a new fragment.
 */
public class TwoButtonsGuardSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new TwoButtonsGuardSettingsFragment();
	}

}
