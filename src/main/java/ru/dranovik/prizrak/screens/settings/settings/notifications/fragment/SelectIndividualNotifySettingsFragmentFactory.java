/*
 * Builds SelectIndividualNotifySettingsFragment instances for Toothpick. Each createInstance call
 * constructs a new fragment and injects it through a
 * SelectIndividualNotifySettingsFragmentMembersInjector that is created once with the factory and
 * reused.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/** Фабрика для создания SelectIndividualNotifySettingsFragment */
public final class SelectIndividualNotifySettingsFragmentFactory implements Factory<SelectIndividualNotifySettingsFragment> {
    private MemberInjector<SelectIndividualNotifySettingsFragment> superInjector;

    public SelectIndividualNotifySettingsFragmentFactory() {
        this.superInjector = new SelectIndividualNotifySettingsFragmentMembersInjector();
    }

    @Override
    public SelectIndividualNotifySettingsFragment createInstance(Scope provider) {
        // getTargetScope returns its argument unchanged, so the provider goes through as is.
        provider = getTargetScope(provider);
        final SelectIndividualNotifySettingsFragment f = new SelectIndividualNotifySettingsFragment();
        // The fragment is returned only after its fields are injected; an exception from the
        // injector propagates instead.
        superInjector.inject(f, provider);
        return f;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // False: no scope annotation is reported for the fragment class.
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
