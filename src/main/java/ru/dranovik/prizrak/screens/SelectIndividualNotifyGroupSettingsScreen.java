/*
 * Route to the notify-group selection fragment; createFragment() forwards the groupId stored at
 * construction to SelectIndividualNotifyGroupSettingsFragment.newInstance.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment;

public class SelectIndividualNotifyGroupSettingsScreen extends RouterScreen {

	/**
	 * Set only by the constructor, so every fragment from one screen gets the same group.
	 */
	private int groupId;

	public SelectIndividualNotifyGroupSettingsScreen(int groupId) {

		this.groupId = groupId;
	}

	@Override
	public Fragment createFragment() {

		return SelectIndividualNotifyGroupSettingsFragment.newInstance(groupId);
	}

}
