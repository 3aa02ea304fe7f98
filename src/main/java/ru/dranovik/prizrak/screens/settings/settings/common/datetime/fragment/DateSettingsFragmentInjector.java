package ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.d.a.DateTimeForm;

public final class DateSettingsFragmentInjector implements
        e_2<DateSettingsFragment> {

    private e_2 parentInjector;

    public DateSettingsFragmentInjector() {
        this.parentInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void a(
            DateSettingsFragment target,
            f_2 provider
    ) {
        // Base authorized-fragment members are injected before this screen's package-private
        // fields.
        parentInjector.a(target, provider);
        target.dateForm = provider.a(DateTimeForm.class);
        target.settingsService = provider.a(TelematicsRepository.class);
    }
}
