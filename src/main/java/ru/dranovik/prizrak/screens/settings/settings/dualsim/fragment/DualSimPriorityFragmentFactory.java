/*
 * Creates DualSimPriotitySettingsFragment instances for a Toothpick scope: createInstance calls
 * the no-argument constructor, then lets DualSimPriorityFragmentInjector fill the new fragment's
 * fields from that scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for dual sim priority settings screen
 */
public final class DualSimPriorityFragmentFactory implements Factory<DualSimPriotitySettingsFragment> {

    /**
     * Created once with the factory and reused for every fragment it builds.
     */
    private MemberInjector<DualSimPriotitySettingsFragment> memberInjector = new DualSimPriorityFragmentInjector();

    @Override
    public DualSimPriotitySettingsFragment createInstance(Scope dependencyProvider) {
        // getTargetScope returns the given scope unchanged, so injection reads from the caller's
        // scope.
        dependencyProvider = getTargetScope(dependencyProvider);
        DualSimPriotitySettingsFragment instance = new DualSimPriotitySettingsFragment();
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
