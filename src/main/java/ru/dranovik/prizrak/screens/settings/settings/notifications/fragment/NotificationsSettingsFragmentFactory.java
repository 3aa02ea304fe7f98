package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import m.a;
import m.e_2;
import m.f_2;

/** Фабрика для создания NotificationsSettingsFragment */
public final class NotificationsSettingsFragmentFactory implements a<NotificationsSettingsFragment> {
    /**
     * Creates the fragment and fills its fields through
     * NotificationsSettingsFragmentMembersInjector.
     */
    private e_2<NotificationsSettingsFragment> superInjector;

    public NotificationsSettingsFragmentFactory() {
        this.superInjector = new NotificationsSettingsFragmentMembersInjector();
    }

    @Override
    public NotificationsSettingsFragment a(f_2 provider) {
        // d returns its argument unchanged, so the provider goes through as is.
        provider = d(provider);
        final NotificationsSettingsFragment f = new NotificationsSettingsFragment();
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
