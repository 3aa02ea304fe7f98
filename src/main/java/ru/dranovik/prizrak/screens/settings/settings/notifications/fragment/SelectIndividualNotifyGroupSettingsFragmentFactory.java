package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import m.a;
import m.e_2;
import m.f_2;

/** Фабрика для создания SelectIndividualNotifyGroupSettingsFragment */
public final class SelectIndividualNotifyGroupSettingsFragmentFactory implements a<SelectIndividualNotifyGroupSettingsFragment> {
    /**
     * Creates the fragment and fills its fields through
     * SelectIndividualNotifyGroupSettingsFragmentMembersInjector.
     */
    private e_2<SelectIndividualNotifyGroupSettingsFragment> superInjector;

    public SelectIndividualNotifyGroupSettingsFragmentFactory() {
        this.superInjector = new SelectIndividualNotifyGroupSettingsFragmentMembersInjector();
    }

    @Override
    public SelectIndividualNotifyGroupSettingsFragment a(f_2 provider) {
        // d returns its argument unchanged, so the provider goes through as is.
        provider = d(provider);
        final SelectIndividualNotifyGroupSettingsFragment f = new SelectIndividualNotifyGroupSettingsFragment();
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
