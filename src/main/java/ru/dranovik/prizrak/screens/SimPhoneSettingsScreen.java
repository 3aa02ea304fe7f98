package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragment;

/**
 * Opens phone settings for one SIM; simId is fixed at construction.
 */
public class SimPhoneSettingsScreen extends c_2 {

	int simId;

	public SimPhoneSettingsScreen(int simId) {

		this.simId = simId;
	}

	@Override
	public Fragment c() {

		// The stored simId goes to the fragment unchanged on every call.
		return SimPhoneSettingsFragment.newInstance(simId);
	}

}
