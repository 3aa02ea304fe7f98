/*
 * Creates RoamingSettingsFragment instances for Toothpick: createInstance builds the fragment with
 * its no-argument constructor and hands it, with the given scope, to
 * RoamingSettingsFragmentInjector, which fills the inherited fields and then the fragment's own.
 */
package ru.dranovik.prizrak.screens.settings.settings.roaming.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class  RoamingSettingsFragmentFactory implements Factory<RoamingSettingsFragment> {
    private MemberInjector<RoamingSettingsFragment> membersInjector;

    public RoamingSettingsFragmentFactory() {
        membersInjector = new RoamingSettingsFragmentInjector();
    }

    @Override public RoamingSettingsFragment createInstance(Scope provider) {
        // getTargetScope returns its argument unchanged, so injection uses the provider passed in.
        provider = getTargetScope(provider);
        RoamingSettingsFragment target = new RoamingSettingsFragment();
        membersInjector.inject(target, provider);
        return target;
    }

    /**
     * Both flags are false, so the factory claims no scope or singleton, and getTargetScope keeps
     * the caller's scope.
     */
    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
