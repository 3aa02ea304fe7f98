/*
 * Route to the selection fragment for one notification in a group; both ids come from the
 * constructor and go unchanged to newInstance.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifySettingsFragment;

public class SelectIndividualNotifySettingsScreen extends RouterScreen {

	private int groupId;
	private int notifyId;

	public SelectIndividualNotifySettingsScreen(int groupId, int notifyId) {

		this.groupId = groupId;
		this.notifyId = notifyId;
	}

	@Override
	public Fragment createFragment() {

		// Order matters here: both arguments are int, so swapped ids would still compile.
		return SelectIndividualNotifySettingsFragment.newInstance(groupId, notifyId);
	}

}
