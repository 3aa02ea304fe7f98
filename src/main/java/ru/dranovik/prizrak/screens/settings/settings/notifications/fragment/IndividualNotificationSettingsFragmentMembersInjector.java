/*
 * Injects an IndividualNotificationSettingsFragment. AuthorizedFragmentMembersInjector fills the
 * base fields first, then an AlertSettingsViewModel and a TelematicsRepository are taken from the
 * same Toothpick scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.AlertSettingsViewModel;

/** Реализация внедрения зависимостей во фрагмент IndividualNotificationSettingsFragment */
public final class IndividualNotificationSettingsFragmentMembersInjector implements MemberInjector<IndividualNotificationSettingsFragment> {
    private MemberInjector superInjector;

    public IndividualNotificationSettingsFragmentMembersInjector() {
        this.superInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void inject(IndividualNotificationSettingsFragment t, Scope provider) {
        superInjector.inject(t, provider);

        t.alertSettings = provider.getInstance(AlertSettingsViewModel.class);
        // The field named session receives the TelematicsRepository binding; the class given to
        // getInstance decides the value.
        t.session = provider.getInstance(TelematicsRepository.class);
    }
}
