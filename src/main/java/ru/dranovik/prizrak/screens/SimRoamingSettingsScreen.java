package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimRoamingSettingsFragment;

/**
 * Opens roaming settings for one SIM; simId is fixed at construction.
 */
public class SimRoamingSettingsScreen extends c_2 {

	int simId;

	public SimRoamingSettingsScreen(int simId) {

		this.simId = simId;
	}

	@Override
	public Fragment c() {

		// Every call builds a new fragment for the same stored simId.
		return SimRoamingSettingsFragment.newInstance(simId);
	}

}
