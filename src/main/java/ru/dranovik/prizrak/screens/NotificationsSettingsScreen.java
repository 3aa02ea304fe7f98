/*
 * Router screen for notification settings that remembers which setting index it was opened with.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.NotificationsSettingsFragment;

public class NotificationsSettingsScreen extends RouterScreen {

    private int settingIndex;

    public NotificationsSettingsScreen(int settingIndex) {
        this.settingIndex = settingIndex;
    }

    @Override
    public Fragment createFragment() {
        // The index is forwarded as stored, with no range check here, so any int given to the
        // constructor reaches the fragment factory.
        return NotificationsSettingsFragment.newInstance(settingIndex);
    }
}
