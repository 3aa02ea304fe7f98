package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

/** Реализация внедрения зависимостей во фрагмент SelectIndividualNotifyGroupSettingsFragment */
public final class SelectIndividualNotifyGroupSettingsFragmentMembersInjector implements e_2<SelectIndividualNotifyGroupSettingsFragment> {
    private e_2 superInjector;

    public SelectIndividualNotifyGroupSettingsFragmentMembersInjector() {
        this.superInjector = new NavToFragmentMembersInjector();
    }

    @Override
    public void a(SelectIndividualNotifyGroupSettingsFragment t, f_2 provider) {
        // Base navigation fields are set first; then the session field is assigned.
        superInjector.a(t, provider);

        t.session = provider.a(TelematicsRepository.class);
    }
}
