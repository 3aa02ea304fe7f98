package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import m.a;
import m.e_2;
import m.f_2;

/** Фабрика для создания SelectUserNotificationsSettingsFragment */
public final class SelectUserNotificationsSettingsFragmentFactory implements a<SelectUserNotificationsSettingsFragment> {
    /**
     * Creates the fragment and fills its fields through
     * SelectUserNotificationsSettingsFragmentMembersInjector.
     */
    private e_2<SelectUserNotificationsSettingsFragment> superInjector;

    public SelectUserNotificationsSettingsFragmentFactory() {
        this.superInjector = new SelectUserNotificationsSettingsFragmentMembersInjector();
    }

    @Override
    public SelectUserNotificationsSettingsFragment a(f_2 provider) {
        // d returns its argument unchanged, so the provider goes through as is.
        provider = d(provider);
        final SelectUserNotificationsSettingsFragment f = new SelectUserNotificationsSettingsFragment();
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
