package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.devices.fragment.ConnectionProblemsInfoFragment;

/**
 * Opens connection troubleshooting info; each createFragment() call returns a new fragment.
 */
public class ConnectionProblemsInfoScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new ConnectionProblemsInfoFragment();
	}

}
