/*
 * Creates SimActionsSettingsFragment instances for a Toothpick scope: createInstance calls the
 * no-argument constructor and then has SimActionsSettingsFragmentInjector set the fragment's
 * fields from that scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for create actions settings controller/presenter
 */
public final class SimActionsSettingsFragmentFactory implements Factory<SimActionsSettingsFragment> {

    /**
     * Created with the factory and reused for each fragment it builds.
     */
    private MemberInjector<SimActionsSettingsFragment> memberInjector = new SimActionsSettingsFragmentInjector();

    @Override
    public SimActionsSettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns its argument, so the fragment is injected from the scope the
        // caller passed.
        dependencyProvider = getTargetScope(dependencyProvider);
        SimActionsSettingsFragment instance = new SimActionsSettingsFragment();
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
