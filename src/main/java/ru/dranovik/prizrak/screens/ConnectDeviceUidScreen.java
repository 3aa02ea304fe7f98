/*
 * Route to the device uid fragment, passing the fromSettings flag stored at construction to
 * ConnectDeviceUidFragment.newInstance.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment;

public class ConnectDeviceUidScreen extends RouterScreen {

	/**
	 * Not final, so later changes reach the next createFragment() call.
	 */
	boolean fromSettings;

	public ConnectDeviceUidScreen(boolean fromSettings) {

		this.fromSettings = fromSettings;
	}

	@Override
	public Fragment createFragment() {

		return ConnectDeviceUidFragment.newInstance(fromSettings);
	}

}
