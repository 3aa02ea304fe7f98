/*
 * Builds SelectIndividualNotifyGroupSettingsFragment instances for Toothpick. Each createInstance
 * call constructs a new fragment and injects it through a
 * SelectIndividualNotifyGroupSettingsFragmentMembersInjector that the factory creates once and
 * reuses.
 */
package ru.dranovik.prizrak.screens.settings.settings.notifications.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/** Фабрика для создания SelectIndividualNotifyGroupSettingsFragment */
public final class SelectIndividualNotifyGroupSettingsFragmentFactory implements Factory<SelectIndividualNotifyGroupSettingsFragment> {
    private MemberInjector<SelectIndividualNotifyGroupSettingsFragment> superInjector;

    public SelectIndividualNotifyGroupSettingsFragmentFactory() {
        this.superInjector = new SelectIndividualNotifyGroupSettingsFragmentMembersInjector();
    }

    @Override
    public SelectIndividualNotifyGroupSettingsFragment createInstance(Scope provider) {
        // getTargetScope returns its argument unchanged, so the provider goes through as is.
        provider = getTargetScope(provider);
        final SelectIndividualNotifyGroupSettingsFragment f = new SelectIndividualNotifyGroupSettingsFragment();
        // Injection uses the scope that was passed in, and the fragment is returned only once its
        // fields are set.
        superInjector.inject(f, provider);
        return f;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // False: the fragment class carries no scope annotation.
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
