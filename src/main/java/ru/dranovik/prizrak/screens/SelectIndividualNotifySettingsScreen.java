package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifySettingsFragment;

/**
 * Opens selection for one notification within a group.
 */
public class SelectIndividualNotifySettingsScreen extends c_2 {

	private int groupId;
	private int notifyId;

	public SelectIndividualNotifySettingsScreen(int groupId, int notifyId) {

		this.groupId = groupId;
		this.notifyId = notifyId;
	}

	@Override
	public Fragment c() {

		// Arguments are passed in constructor order: groupId first, then notifyId.
		return SelectIndividualNotifySettingsFragment.newInstance(groupId, notifyId);
	}

}
