/*
 * Sets a DateSettingsFragment's form and telematics repository from the Scope by class lookup,
 * after AuthorizedFragmentMembersInjector has filled the base members.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.AuthorizedFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings.settings.common.datetime.model.DateTimeForm;

public final class DateSettingsFragmentInjector implements
        MemberInjector<DateSettingsFragment> {

    private MemberInjector parentInjector;

    public DateSettingsFragmentInjector() {
        this.parentInjector = new AuthorizedFragmentMembersInjector();
    }

    @Override
    public void inject(
            DateSettingsFragment target,
            Scope provider
    ) {
        // Running the parent first keeps base-class injection ahead of the screen's own fields, as
        // in the change-code injector.
        parentInjector.inject(target, provider);
        target.dateForm = provider.getInstance(DateTimeForm.class);
        target.settingsService = provider.getInstance(TelematicsRepository.class);
    }
}
