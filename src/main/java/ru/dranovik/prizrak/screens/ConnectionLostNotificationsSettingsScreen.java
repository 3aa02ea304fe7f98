package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment;

/**
 * Opens the connection-lost notification settings; each createFragment() call returns a new fragment.
 */
public class ConnectionLostNotificationsSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new ConnectionLostNotificationsSettingsFragment();
	}

}
