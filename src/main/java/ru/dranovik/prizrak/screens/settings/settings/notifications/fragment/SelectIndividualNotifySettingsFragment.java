/*
 * Lists one group's notifications for one user as settings items. newInstance stores the group and
 * user number in the arguments. getItems then picks that group's name list from
 * NotificationTextMap and keeps only the repository alerts named in it, each opening an
 * IndividualNotificationSettingsScreen.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.NotificationTextMap;
import ru.dranovik.prizrak.screens.IndividualNotificationSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.tecapi.api.entity.telematics.Alert;

public class SelectIndividualNotifySettingsFragment extends NavToFragment {
    /**
     * Set by SelectIndividualNotifySettingsFragmentMembersInjector; getItems uses it without a
     * null check, so injection must happen before items are requested.
     */
    TelematicsRepository settingsRepository;

    /**
     * Создает новый экземпляр фрагмента для отображения перечня нотификаций выбранной группы
     * на странице настроек индивидуальных оповещений.
     */
    public static SelectIndividualNotifySettingsFragment newInstance(int group, int userNumber) {
        Bundle args = new Bundle();
        args.putInt("arg_group", group);
        args.putInt("arg_user_number", userNumber);
        SelectIndividualNotifySettingsFragment fragment = new SelectIndividualNotifySettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Возвращает индекс выбранной группы нотификации.
     *
     * @return Возвращает индекс выбранной группы нотификации.
     */
    private int getGroup() {
        // With no arguments or no stored value the group defaults to 1, which getItems maps to the
        // alarm notification names.
        if (getArguments() != null) return getArguments().getInt("arg_group", 1);
        return 1;
    }

    /**
     * Возвращает номер настраиваемого пользователя.
     *
     * @return Номер настраиваемого пользователя.
     */
    private int getUserNumber() {
        if (getArguments() != null)
            return getArguments().getInt("arg_user_number", 1);
        return 1;
    }

    @Override
    public List<SettingsItem> getItems() {
        // When there are no alerts, the back navigation is posted to the main looper rather than
        // run inline, so getItems still builds and returns its list before goBackOnUiThread runs.
        if (settingsRepository.hasNoAlerts()) new Handler(Looper.getMainLooper()).post(this::goBackOnUiThread);
        final int currentGroup = getGroup();
        List<String> names = new ArrayList<>();
        final List<Alert> alerts = settingsRepository.alerts();
        // Groups 1 to 4 each select a name list; any other group leaves names as the empty list,
        // so buildItems returns no items.
        if (1 == currentGroup) {
            names = NotificationTextMap.alarmNotifications;
        } else if (2 == currentGroup) {
            names = NotificationTextMap.autoStartNotifications;
        } else if (3 == currentGroup) {
            names = NotificationTextMap.warningNotifications;
        } else if (4 == currentGroup) {
            names = NotificationTextMap.systemNotifications;
        }
        return buildItems(names, alerts);
    }

    @Override
    public String getTitle() {
        return getString(R.string.settings_notifications);
    }

    public List<SettingsItem> buildItems(List<String> names, List<Alert> alerts) {
        List<SettingsItem> items = new ArrayList<>();
        if (alerts == null || names == null) return items;
        for (Alert alert : alerts) {
            // For example, with group 2 an alert whose getAlert value is in autoStartNotifications
            // becomes an item. Items keep the order of the repository alerts, and alerts outside
            // the list are skipped.
            if (names.contains(alert.getAlert())) {
                items.add(new SettingsItem(-1, NotificationTextMap.getStringResource(alert.getAlert()), new IndividualNotificationSettingsScreen(alert.getAlert(), getUserNumber())));
            }
        }
        return items;
    }

}
