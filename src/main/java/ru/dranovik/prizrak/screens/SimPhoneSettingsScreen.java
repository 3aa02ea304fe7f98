/*
 * Route to the phone settings of one SIM, chosen by the simId given at construction and forwarded
 * by createFragment() to SimPhoneSettingsFragment.newInstance.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragment;

public class SimPhoneSettingsScreen extends RouterScreen {

	int simId;

	public SimPhoneSettingsScreen(int simId) {

		this.simId = simId;
	}

	@Override
	public Fragment createFragment() {

		return SimPhoneSettingsFragment.newInstance(simId);
	}

}
