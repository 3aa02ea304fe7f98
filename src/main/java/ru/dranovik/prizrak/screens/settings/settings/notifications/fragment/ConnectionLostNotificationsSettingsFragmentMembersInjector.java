package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import app.core.data.settings.SettingsRepository;
import app.core.data.store.personal.PersonalDataService;
import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.NotificationSettingsViewModel;

/** Реализация внедрения зависимостей во фрагмент ConnectionLostNotificationsSettingsFragment */
public final class ConnectionLostNotificationsSettingsFragmentMembersInjector implements e_2<ConnectionLostNotificationsSettingsFragment> {
    /**
     * Handles the fields declared by the base fragment.
     */
    private e_2 superInjector;

    public ConnectionLostNotificationsSettingsFragmentMembersInjector() {
        this.superInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void a(ConnectionLostNotificationsSettingsFragment t, f_2 provider) {
        // The base injector runs first. Where it sets a field that is also assigned below, the
        // assignment below is the one that remains.
        superInjector.a(t, provider);

        t.personalDataService = provider.a(PersonalDataService.class);
        // A TelematicsRepository goes into notificationService.
        t.notificationService = provider.a(TelematicsRepository.class);
        t.notificationSettings = provider.a(NotificationSettingsViewModel.class);
        // This SettingsRepository is the app.core.data.settings type, not the TelematicsRepository
        // that the select fragments store under the same field name.
        t.settingsRepository = provider.a(SettingsRepository.class);
        t.router = provider.a(k.b.a.f_2.class);
    }
}
