package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectUserNotificationsSettingsFragment;

/**
 * Opens user notification selection; each c() call returns a new fragment.
 */
public class SelectUserNotificationsSettingsScreen extends c_2 {

	@Override
	public Fragment c() {

		return new SelectUserNotificationsSettingsFragment();
	}

}
