/*
 * Route to the connect-by-code fragment, keeping one flag from construction for each
 * createFragment() call.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragment;

public class ConnectDeviceByCodeScreen extends RouterScreen {

	/**
	 * Not final, so a change after construction reaches later calls.
	 */
	boolean fromSettings;

	public ConnectDeviceByCodeScreen(boolean fromSettings) {

		this.fromSettings = fromSettings;
	}

	@Override
	public Fragment createFragment() {

		return ConnectDeviceByCodeFragment.newInstance(fromSettings);
	}

}
