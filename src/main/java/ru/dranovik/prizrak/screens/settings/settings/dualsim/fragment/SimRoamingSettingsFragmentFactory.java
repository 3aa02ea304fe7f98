package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for create roaming settings controller/presenter
 */
public final class SimRoamingSettingsFragmentFactory implements Factory<SimRoamingSettingsFragment> {

    private MemberInjector<SimRoamingSettingsFragment> memberInjector = new SimRoamingSettingsFragmentInjector();

    /**
     * Builds a new fragment on every call and fills its fields before returning it.
     */
    @Override
    public SimRoamingSettingsFragment createInstance(Scope dependencyProvider) {
        dependencyProvider = getTargetScope(dependencyProvider);
        SimRoamingSettingsFragment instance = new SimRoamingSettingsFragment();
        memberInjector.inject(instance, dependencyProvider);
        return instance;
    }

    /**
     * Returns the provider unchanged, so injection uses exactly the provider passed in.
     */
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
