package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.lk.profile.fragment.ProfileFragment;

/**
 * Opens the profile screen; each c() call returns a new fragment.
 */
public class ProfileScreen extends c_2 {

	@Override
	public Fragment c() {

		return new ProfileFragment();
	}

}
