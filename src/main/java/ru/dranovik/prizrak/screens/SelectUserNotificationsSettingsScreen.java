package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectUserNotificationsSettingsFragment;

/**
 * Opens user notification selection; each createFragment() call returns a new fragment.
 */
public class SelectUserNotificationsSettingsScreen extends RouterScreen {

	@Override
	public Fragment createFragment() {

		return new SelectUserNotificationsSettingsFragment();
	}

}
