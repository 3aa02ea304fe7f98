package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment.PrivacySettingsFragment;

/**
 * Opens the privacy settings; each c() call returns a new fragment.
 */
public class PrivacySettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new PrivacySettingsFragment();
	}

}
