/*
 * Route to the device connection fragment, either prefilled with a code, name and uid from the
 * five-argument constructor or opened with only the fromSettings flag. Which factory runs is
 * decided again on each createFragment() call from the fields' current values.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;

public class ConnectDeviceScreen extends RouterScreen {

	boolean fromSettings;

	String deviceCode;
	String deviceName;
	String deviceUid;
	/**
	 * Only read on the prefilled path; it is ignored when any of the three strings is null.
	 */
	boolean autoConnect;

	/**
	 * Leaves all device details null, so createFragment() always takes the newInstanceNilk branch.
	 */
	public ConnectDeviceScreen(boolean fromSettings) {

		this.fromSettings = fromSettings;
	}

	public ConnectDeviceScreen(
			boolean fromSettings,
			String deviceCode,
			String deviceName,
			String deviceUid,
			boolean autoConnect
	) {

		this.fromSettings = fromSettings;
		this.deviceCode = deviceCode;
		this.deviceName = deviceName;
		this.deviceUid = deviceUid;
		this.autoConnect = autoConnect;
	}

	@Override
	public Fragment createFragment() {

		// all device details are needed to open the prefilled form
		if (deviceCode != null && deviceName != null && deviceUid != null) {
			return ConnectDeviceFragment.newInstance(
					fromSettings,
					deviceCode,
					deviceName,
					deviceUid,
					autoConnect
			);
		} else {
			return ConnectDeviceFragment.newInstanceNilk(fromSettings);
		}
	}

}
