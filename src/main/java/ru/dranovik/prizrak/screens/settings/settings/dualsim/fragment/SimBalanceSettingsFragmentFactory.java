/*
 * Creates SimBalanceSettingsFragment instances for a Toothpick scope: createInstance constructs
 * the fragment without arguments, then lets SimBalanceSettingsFragmentInjector fill its fields
 * from the scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for create balance settings controller/presenter
 */
public final class SimBalanceSettingsFragmentFactory implements Factory<SimBalanceSettingsFragment> {

    /**
     * A single injector built with the factory serves every fragment it creates.
     */
    private MemberInjector<SimBalanceSettingsFragment> memberInjector = new SimBalanceSettingsFragmentInjector();

    @Override
    public SimBalanceSettingsFragment createInstance(Scope dependencyProvider) {
        // The target scope is the caller's own scope, because getTargetScope returns what it is
        // given.
        dependencyProvider = getTargetScope(dependencyProvider);
        SimBalanceSettingsFragment instance = new SimBalanceSettingsFragment();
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
