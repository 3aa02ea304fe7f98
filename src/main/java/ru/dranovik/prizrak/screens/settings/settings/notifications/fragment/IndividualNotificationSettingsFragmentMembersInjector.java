package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.AlertSettingsViewModel;

/** Реализация внедрения зависимостей во фрагмент IndividualNotificationSettingsFragment */
public final class IndividualNotificationSettingsFragmentMembersInjector implements e_2<IndividualNotificationSettingsFragment> {
    private e_2 superInjector;

    public IndividualNotificationSettingsFragmentMembersInjector() {
        this.superInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void a(IndividualNotificationSettingsFragment t, f_2 provider) {
        // AuthorizedFragmentMembersInjector fills the base fields first, then the two fields below
        // are set.
        superInjector.a(t, provider);

        t.alertSettings = provider.a(AlertSettingsViewModel.class);
        // Here TelematicsRepository is stored in a field named session.
        t.session = provider.a(TelematicsRepository.class);
    }
}
