package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.NavToFragmentMembersInjector;

/** Реализация внедрения зависимостей во фрагмент SelectIndividualNotifySettingsFragment */
public final class SelectIndividualNotifySettingsFragmentMembersInjector implements e_2<SelectIndividualNotifySettingsFragment> {
    private e_2 superInjector;

    public SelectIndividualNotifySettingsFragmentMembersInjector() {
        this.superInjector = new NavToFragmentMembersInjector();
    }

    @Override
    public void a(SelectIndividualNotifySettingsFragment t, f_2 provider) {
        superInjector.a(t, provider);

        // getItems reads this field, so this assignment has to run before the list is built.
        t.settingsRepository = provider.a(TelematicsRepository.class);
    }
}
