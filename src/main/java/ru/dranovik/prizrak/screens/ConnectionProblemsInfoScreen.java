package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectionProblemsInfoFragment;

/**
 * Opens connection troubleshooting info; each c() call returns a new fragment.
 */
public class ConnectionProblemsInfoScreen extends c_2 {

	@Override
	public Fragment c() {

		return new ConnectionProblemsInfoFragment();
	}

}
