/*
 * Injects a SelectIndividualNotifySettingsFragment. NavToFragmentMembersInjector fills the
 * inherited fields, then settingsRepository gets the TelematicsRepository from the same Toothpick
 * scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

/** Реализация внедрения зависимостей во фрагмент SelectIndividualNotifySettingsFragment */
public final class SelectIndividualNotifySettingsFragmentMembersInjector implements MemberInjector<SelectIndividualNotifySettingsFragment> {
    private MemberInjector superInjector;

    public SelectIndividualNotifySettingsFragmentMembersInjector() {
        this.superInjector = new NavToFragmentMembersInjector();
    }

    @Override
    public void inject(SelectIndividualNotifySettingsFragment t, Scope provider) {
        // The base fields are set first, before the repository that getItems depends on.
        superInjector.inject(t, provider);

        t.settingsRepository = provider.getInstance(TelematicsRepository.class);
    }
}
