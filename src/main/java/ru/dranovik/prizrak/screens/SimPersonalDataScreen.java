package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData4Fragment;

/**
 * Opens the SIM personal data form via SimPersonalData4Fragment, built fresh per call.
 */
public class SimPersonalDataScreen extends c_2 {

	@Override
	public Fragment c() {

		return new SimPersonalData4Fragment();
	}

}
