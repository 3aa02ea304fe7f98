package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.main.fragment.SmsSettingsFragment;

/**
 * Opens the SMS settings; each createFragment() call returns a new fragment.
 */
public class SmsSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new SmsSettingsFragment();
	}

}
