package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.c_2;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment;

/**
 * Opens selection for one notification group given by groupId.
 */
public class SelectIndividualNotifyGroupSettingsScreen extends c_2 {

	private int groupId;

	public SelectIndividualNotifyGroupSettingsScreen(int groupId) {

		this.groupId = groupId;
	}

	@Override
	public Fragment c() {

		// The stored groupId goes to the fragment unchanged on every call.
		return SelectIndividualNotifyGroupSettingsFragment.newInstance(groupId);
	}

}
