package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimSettingsFragment;

/**
 * Opens settings for one SIM; simId is fixed at construction.
 */
public class SimSettingsScreen extends c_2 {

	int simId;

	public SimSettingsScreen(int simId) {

		this.simId = simId;
	}

	@Override
	public Fragment c() {

		// The stored simId goes to the fragment unchanged on every call.
		return SimSettingsFragment.newInstance(simId);
	}

}
