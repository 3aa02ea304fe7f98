package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment.SoundSettingsFragment;

/**
 * Opens the app sound settings; each createFragment() call returns a new fragment.
 */
public class SoundSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new SoundSettingsFragment();
	}

}
