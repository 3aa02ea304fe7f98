/*
 * Creates SimSettingsFragment instances for a Toothpick scope: createInstance calls the
 * no-argument constructor, so the fragment has no arguments and uses SIM index 0, then
 * SimSettingsFragmentInjector fills its fields.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for create sim(1 or 2) settings controller/presenter
 */
public final class SimSettingsFragmentFactory implements Factory<SimSettingsFragment> {

    /**
     * Created with the factory and reused for every fragment it builds.
     */
    private MemberInjector<SimSettingsFragment> memberInjector = new SimSettingsFragmentInjector();

    @Override
    public SimSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the given scope, so dependencies come from the caller's scope.
        dependencyProvider = getTargetScope(dependencyProvider);
        SimSettingsFragment instance = new SimSettingsFragment();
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
