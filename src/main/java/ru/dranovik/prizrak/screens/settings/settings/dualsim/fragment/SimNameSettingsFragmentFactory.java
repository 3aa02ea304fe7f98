/*
 * Creates SimNameSettingsFragment instances for a Toothpick scope: createInstance calls the
 * no-argument constructor, then hands the fragment and scope to SimNameSettingsFragmentInjector.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for create name settings controller/presenter
 */
public final class SimNameSettingsFragmentFactory implements Factory<SimNameSettingsFragment> {

    /**
     * Built once with the factory and shared by every fragment it produces.
     */
    private MemberInjector<SimNameSettingsFragment> memberInjector = new SimNameSettingsFragmentInjector();

    @Override
    public SimNameSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the scope unchanged, so dependencies come from the caller's
        // scope.
        dependencyProvider = getTargetScope(dependencyProvider);
        SimNameSettingsFragment instance = new SimNameSettingsFragment();
        memberInjector.inject(instance, dependencyProvider);
        return instance;
    }

    @Override
    public Scope getTargetScope(Scope source) {
        return source;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
