/*
 * Settings list for one user slot that offers four notification groups. Each group opens
 * SelectIndividualNotifySettingsScreen with its group number, 1 to 4, and the slot from the
 * arguments. When the repository reports no alerts, the list is still returned but the screen
 * schedules its own close.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.SelectIndividualNotifySettingsScreen;

public class SelectIndividualNotifyGroupSettingsFragment extends NavToFragment {
    TelematicsRepository session;

    public static SelectIndividualNotifyGroupSettingsFragment newInstance(int userNumber) {
        Bundle args = new Bundle();
        args.putInt("arg_user_number", userNumber);
        SelectIndividualNotifyGroupSettingsFragment fragment = new SelectIndividualNotifyGroupSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getUserNumber() {
        // Slot 1 is used when the arguments or the key are missing.
        return getArguments() != null ? getArguments().getInt("arg_user_number", 1) : 1;
    }

    @Override
    public List<SettingsItem> getItems() {
        if (session.hasNoAlerts()) {
            // The list is asked for while the screen is being shown: going back waits for that to end.
            new Handler(Looper.getMainLooper()).post(this::goBackOnUiThread);
        }
        // A new list is built on every call. Example: for slot 2, the third item opens
        // SelectIndividualNotifySettingsScreen(3, 2).
        List<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(-1, R.string.settings_notifications_group1, new SelectIndividualNotifySettingsScreen(1, getUserNumber())));
        items.add(new SettingsItem(-1, R.string.settings_notifications_group2, new SelectIndividualNotifySettingsScreen(2, getUserNumber())));
        items.add(new SettingsItem(-1, R.string.settings_notifications_group3, new SelectIndividualNotifySettingsScreen(3, getUserNumber())));
        items.add(new SettingsItem(-1, R.string.settings_notifications_group4, new SelectIndividualNotifySettingsScreen(4, getUserNumber())));
        return items;
    }

    @Override
    public String getTitle() {
        return getString(R.string.settings_notifications);
    }

}
