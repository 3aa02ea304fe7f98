package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment.SoundSettingsFragment;

/**
 * Opens the app sound settings; each c() call returns a new fragment.
 */
public class SoundSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new SoundSettingsFragment();
	}

}
