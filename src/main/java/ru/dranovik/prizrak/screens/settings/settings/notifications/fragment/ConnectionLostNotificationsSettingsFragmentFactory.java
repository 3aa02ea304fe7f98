package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import m.a;
import m.e_2;
import m.f_2;

/** Фабрика для создания ConnectionLostNotificationsSettingsFragment */
public final class ConnectionLostNotificationsSettingsFragmentFactory implements a<ConnectionLostNotificationsSettingsFragment> {
    /**
     * Creates the fragment and fills its fields through
     * ConnectionLostNotificationsSettingsFragmentMembersInjector.
     */
    private e_2<ConnectionLostNotificationsSettingsFragment> superInjector;

    public ConnectionLostNotificationsSettingsFragmentFactory() {
        this.superInjector = new ConnectionLostNotificationsSettingsFragmentMembersInjector();
    }

    @Override
    public ConnectionLostNotificationsSettingsFragment a(f_2 provider) {
        // d returns its argument unchanged, so the injector gets the same provider that was passed
        // in.
        provider = d(provider);
        final ConnectionLostNotificationsSettingsFragment f = new ConnectionLostNotificationsSettingsFragment();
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
