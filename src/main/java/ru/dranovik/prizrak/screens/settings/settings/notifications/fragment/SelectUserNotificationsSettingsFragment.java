/*
 * Shows the entry list for notification settings. Three fixed items open
 * NotificationsSettingsScreen for users 1, 2 and 3. A fourth item for connection-lost
 * notifications is added only when the repository's current device reports telematics mode as
 * true.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.ConnectionLostNotificationsSettingsScreen;
import ru.dranovik.prizrak.screens.NotificationsSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;

public class SelectUserNotificationsSettingsFragment extends NavToFragment {
    /**
     * Injected by SelectUserNotificationsSettingsFragmentMembersInjector; getItems dereferences it
     * without a check.
     */
    TelematicsRepository settingsRepository;

    @Override
    public List<SettingsItem> getItems() {
        List<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(-1, R.string.settings_notifications_user1, new NotificationsSettingsScreen(1)));
        items.add(new SettingsItem(-1, R.string.settings_notifications_user2, new NotificationsSettingsScreen(2)));
        items.add(new SettingsItem(-1, R.string.settings_notifications_user3, new NotificationsSettingsScreen(3)));

        // Boolean.TRUE.equals counts a null telematics mode as off, so the extra item appears only
        // for an explicit true.
        if (settingsRepository.currentDevice() != null && Boolean.TRUE.equals(settingsRepository.currentDevice().getTelematicsMode())) {
            items.add(new SettingsItem(-1, R.string.connection_lost_notifications, new ConnectionLostNotificationsSettingsScreen()));
        }

        return items;
    }

    @Override
    public String getTitle() {
        return getString(R.string.settings_notifications);
    }


}
