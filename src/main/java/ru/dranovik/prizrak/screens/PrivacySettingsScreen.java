package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment.PrivacySettingsFragment;

/**
 * Opens the privacy settings; each createFragment() call returns a new fragment.
 */
public class PrivacySettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new PrivacySettingsFragment();
	}

}
