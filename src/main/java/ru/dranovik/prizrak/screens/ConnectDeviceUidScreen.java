package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment;

/**
 * Opens connection by UID; fromSettings is passed to the fragment unchanged.
 */
public class ConnectDeviceUidScreen extends c_2 {

	boolean fromSettings;

	public ConnectDeviceUidScreen(boolean fromSettings) {

		this.fromSettings = fromSettings;
	}

	@Override
	public Fragment c() {

		// A new fragment is created on every call with the stored flag.
		return ConnectDeviceUidFragment.newInstance(fromSettings);
	}

}
