package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

/** Реализация внедрения зависимостей во фрагмент SelectUserNotificationsSettingsFragment */
public final class SelectUserNotificationsSettingsFragmentMembersInjector implements e_2<SelectUserNotificationsSettingsFragment> {
    private e_2 superInjector;

    public SelectUserNotificationsSettingsFragmentMembersInjector() {
        this.superInjector = new NavToFragmentMembersInjector();
    }

    @Override
    public void a(SelectUserNotificationsSettingsFragment t, f_2 provider) {
        superInjector.a(t, provider);

        // getItems reads this field to decide whether to show the connection-lost entry.
        t.settingsRepository = provider.a(TelematicsRepository.class);
    }
}
