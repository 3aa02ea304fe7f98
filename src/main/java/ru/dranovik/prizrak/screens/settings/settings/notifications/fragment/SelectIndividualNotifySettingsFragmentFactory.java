package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import m.a;
import m.e_2;
import m.f_2;

/** Фабрика для создания SelectIndividualNotifySettingsFragment */
public final class SelectIndividualNotifySettingsFragmentFactory implements a<SelectIndividualNotifySettingsFragment> {
    /**
     * Creates the fragment and fills its fields through
     * SelectIndividualNotifySettingsFragmentMembersInjector.
     */
    private e_2<SelectIndividualNotifySettingsFragment> superInjector;

    public SelectIndividualNotifySettingsFragmentFactory() {
        this.superInjector = new SelectIndividualNotifySettingsFragmentMembersInjector();
    }

    @Override
    public SelectIndividualNotifySettingsFragment a(f_2 provider) {
        // d returns its argument unchanged, so the provider goes through as is.
        provider = d(provider);
        final SelectIndividualNotifySettingsFragment f = new SelectIndividualNotifySettingsFragment();
        superInjector.a(f, provider);
        return f;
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
    public f_2 d(f_2 provider) {
        return provider;
    }
}
