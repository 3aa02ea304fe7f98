/*
 * Injects a SelectIndividualNotifyGroupSettingsFragment. NavToFragmentMembersInjector fills the
 * inherited fields first, then the session field gets the TelematicsRepository from the same
 * Toothpick scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

/** Реализация внедрения зависимостей во фрагмент SelectIndividualNotifyGroupSettingsFragment */
public final class SelectIndividualNotifyGroupSettingsFragmentMembersInjector implements MemberInjector<SelectIndividualNotifyGroupSettingsFragment> {
    private MemberInjector superInjector;

    public SelectIndividualNotifyGroupSettingsFragmentMembersInjector() {
        this.superInjector = new NavToFragmentMembersInjector();
    }

    @Override
    public void inject(SelectIndividualNotifyGroupSettingsFragment t, Scope provider) {
        superInjector.inject(t, provider);

        // The field is named session but is resolved by the TelematicsRepository class.
        t.session = provider.getInstance(TelematicsRepository.class);
    }
}
