/*
 * Route to individual notification settings for a group key and notify type, both handed on
 * unchanged by createFragment().
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.IndividualNotificationSettingsFragment;

public class IndividualNotificationSettingsScreen extends RouterScreen {

	private String groupKey;
	private int notifyType;

	public IndividualNotificationSettingsScreen(String groupKey, int notifyType) {

		// groupKey is stored without a null check; whatever arrives goes to newInstance as is.
		this.groupKey = groupKey;
		this.notifyType = notifyType;
	}

	@Override
	public Fragment createFragment() {

		return IndividualNotificationSettingsFragment.newInstance(groupKey, notifyType);
	}

}
