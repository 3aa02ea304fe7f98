/*
 * Route to the roaming settings of one SIM, chosen by the simId given at construction and
 * forwarded by createFragment() to SimRoamingSettingsFragment.newInstance.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimRoamingSettingsFragment;

public class SimRoamingSettingsScreen extends RouterScreen {

	int simId;

	public SimRoamingSettingsScreen(int simId) {

		this.simId = simId;
	}

	@Override
	public Fragment createFragment() {

		return SimRoamingSettingsFragment.newInstance(simId);
	}

}
