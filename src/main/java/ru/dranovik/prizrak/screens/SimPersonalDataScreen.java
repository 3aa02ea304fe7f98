/*
 * Route to SimPersonalData4Fragment, creating a new instance with no arguments on every
 * createFragment() call.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData4Fragment;

public class SimPersonalDataScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new SimPersonalData4Fragment();
	}

}
