/*
 * Builds NotificationsSettingsFragment instances for Toothpick. createInstance makes a new
 * fragment on each call and passes it with the given scope to a
 * NotificationsSettingsFragmentMembersInjector, which is created once in the constructor and
 * shared by all calls.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/** Фабрика для создания NotificationsSettingsFragment */
public final class NotificationsSettingsFragmentFactory implements Factory<NotificationsSettingsFragment> {
    private MemberInjector<NotificationsSettingsFragment> superInjector;

    public NotificationsSettingsFragmentFactory() {
        this.superInjector = new NotificationsSettingsFragmentMembersInjector();
    }

    @Override
    public NotificationsSettingsFragment createInstance(Scope provider) {
        // getTargetScope returns its argument unchanged, so the provider goes through as is.
        provider = getTargetScope(provider);
        final NotificationsSettingsFragment f = new NotificationsSettingsFragment();
        // Injection completes before the fragment is returned; exceptions from the injector
        // propagate to the caller.
        superInjector.inject(f, provider);
        return f;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        // No singleton-in-scope annotation is reported for the fragment class.
        return false;
    }

    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
