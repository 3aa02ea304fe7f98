package ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment;

import m.e_2;
import m.f_2;

/**
 * Creates the fragment and fills its members through DateSettingsFragmentInjector. d returns the
 * provider unchanged.
 */
public final class DateSettingsFragmentFactory implements
        m.a<DateSettingsFragment> {

    private e_2<DateSettingsFragment> membersInjector;

    public DateSettingsFragmentFactory() {
        this.membersInjector = new DateSettingsFragmentInjector();
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public DateSettingsFragment a(f_2 dependencyProvider) {
        f_2 provider = d(dependencyProvider);
        DateSettingsFragment fragment = new DateSettingsFragment();
        this.membersInjector.a(fragment, provider);
        return fragment;
    }

    @Override
    public f_2 d(f_2 provider) {
        return provider;
    }
}
