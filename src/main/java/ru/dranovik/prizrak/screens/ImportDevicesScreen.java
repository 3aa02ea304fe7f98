package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.devices.fragment.ImportDevicesFragment;

/**
 * Opens the device import screen; each createFragment() call returns a new fragment.
 */
public class ImportDevicesScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new ImportDevicesFragment();
	}

}
