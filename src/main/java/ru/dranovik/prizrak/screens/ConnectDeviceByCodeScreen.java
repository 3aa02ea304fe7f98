package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragment;

/**
 * Opens connection by code; fromSettings is passed to the fragment unchanged.
 */
public class ConnectDeviceByCodeScreen extends c_2 {

	boolean fromSettings;

	public ConnectDeviceByCodeScreen(boolean fromSettings) {

		this.fromSettings = fromSettings;
	}

	@Override
	public Fragment c() {

		// A new fragment is created on every call with the stored flag.
		return ConnectDeviceByCodeFragment.newInstance(fromSettings);
	}

}
