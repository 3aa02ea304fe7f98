package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.profile.fragment.ProfileFragment;

/**
 * Opens the profile screen; each createFragment() call returns a new fragment.
 */
public class ProfileScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new ProfileFragment();
	}

}
