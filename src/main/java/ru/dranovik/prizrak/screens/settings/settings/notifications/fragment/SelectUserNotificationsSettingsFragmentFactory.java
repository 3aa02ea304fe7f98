/*
 * Builds SelectUserNotificationsSettingsFragment instances for Toothpick. Each createInstance call
 * constructs a new fragment and injects it through a
 * SelectUserNotificationsSettingsFragmentMembersInjector that the factory creates once and reuses.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/** Фабрика для создания SelectUserNotificationsSettingsFragment */
public final class SelectUserNotificationsSettingsFragmentFactory implements Factory<SelectUserNotificationsSettingsFragment> {
    private MemberInjector<SelectUserNotificationsSettingsFragment> superInjector;

    public SelectUserNotificationsSettingsFragmentFactory() {
        this.superInjector = new SelectUserNotificationsSettingsFragmentMembersInjector();
    }

    @Override
    public SelectUserNotificationsSettingsFragment createInstance(Scope provider) {
        // getTargetScope returns its argument unchanged, so the provider goes through as is.
        provider = getTargetScope(provider);
        final SelectUserNotificationsSettingsFragment f = new SelectUserNotificationsSettingsFragment();
        // Fields are injected before the fragment is returned; exceptions from the injector reach
        // the caller.
        superInjector.inject(f, provider);
        return f;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // False: the fragment class has no scope annotation for Toothpick.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
