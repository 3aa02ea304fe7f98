/*
 * Builds IndividualNotificationSettingsFragment instances for Toothpick. Each createInstance call
 * constructs a new fragment and has it filled from the passed scope by an
 * IndividualNotificationSettingsFragmentMembersInjector, which is created once with the factory.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/** Фабрика для создания IndividualNotificationSettingsFragment */
public final class IndividualNotificationSettingsFragmentFactory implements Factory<IndividualNotificationSettingsFragment> {
    private MemberInjector<IndividualNotificationSettingsFragment> superInjector;

    public IndividualNotificationSettingsFragmentFactory() {
        this.superInjector = new IndividualNotificationSettingsFragmentMembersInjector();
    }

    @Override
    public IndividualNotificationSettingsFragment createInstance(Scope provider) {
        // getTargetScope returns its argument unchanged, so the injector gets the same provider that was passed
        // in.
        provider = getTargetScope(provider);
        final IndividualNotificationSettingsFragment f = new IndividualNotificationSettingsFragment();
        // The fragment is returned only after injection; an exception from the injector reaches
        // the caller instead of a half-filled fragment.
        superInjector.inject(f, provider);
        return f;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // False means the fragment class declares no scope annotation for Toothpick.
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
