package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import m.a;
import m.e_2;
import m.f_2;

/** Фабрика для создания IndividualNotificationSettingsFragment */
public final class IndividualNotificationSettingsFragmentFactory implements a<IndividualNotificationSettingsFragment> {
    /**
     * Creates the fragment and fills its fields through
     * IndividualNotificationSettingsFragmentMembersInjector.
     */
    private e_2<IndividualNotificationSettingsFragment> superInjector;

    public IndividualNotificationSettingsFragmentFactory() {
        this.superInjector = new IndividualNotificationSettingsFragmentMembersInjector();
    }

    @Override
    public IndividualNotificationSettingsFragment a(f_2 provider) {
        // d returns its argument unchanged, so the injector gets the same provider that was passed
        // in.
        provider = d(provider);
        final IndividualNotificationSettingsFragment f = new IndividualNotificationSettingsFragment();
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
