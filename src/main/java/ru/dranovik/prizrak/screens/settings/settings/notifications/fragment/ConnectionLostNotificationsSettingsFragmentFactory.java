/*
 * Builds ConnectionLostNotificationsSettingsFragment instances for the Toothpick injection
 * library. createInstance constructs a new fragment with the no-argument constructor, then passes
 * it with the given scope to a ConnectionLostNotificationsSettingsFragmentMembersInjector that
 * fills its dependency fields.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/** Фабрика для создания ConnectionLostNotificationsSettingsFragment */
public final class ConnectionLostNotificationsSettingsFragmentFactory implements Factory<ConnectionLostNotificationsSettingsFragment> {
    /**
     * Created once in the constructor and reused for every fragment this factory builds.
     */
    private MemberInjector<ConnectionLostNotificationsSettingsFragment> superInjector;

    public ConnectionLostNotificationsSettingsFragmentFactory() {
        this.superInjector = new ConnectionLostNotificationsSettingsFragmentMembersInjector();
    }

    @Override
    public ConnectionLostNotificationsSettingsFragment createInstance(Scope provider) {
        // getTargetScope returns its argument unchanged, so the injector gets the same provider that was passed
        // in.
        provider = getTargetScope(provider);
        final ConnectionLostNotificationsSettingsFragment f = new ConnectionLostNotificationsSettingsFragment();
        // Fields are set before the fragment is returned, and any exception thrown by the injector
        // reaches the caller instead of a fragment.
        superInjector.inject(f, provider);
        return f;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, telling Toothpick the fragment class has no scope annotation and
        // no singleton-in-scope annotation.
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
