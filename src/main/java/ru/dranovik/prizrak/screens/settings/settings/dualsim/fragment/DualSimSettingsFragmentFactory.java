/*
 * Creates DualSimSettingsFragment instances for a Toothpick scope: createInstance builds the
 * fragment with its no-argument constructor, then passes it and the scope to
 * DualSimSettingsFragmentInjector.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for dual sim settings screen
 */
public final class DualSimSettingsFragmentFactory implements Factory<DualSimSettingsFragment> {

    /**
     * One injector per factory, shared by every fragment this factory creates.
     */
    private MemberInjector<DualSimSettingsFragment> memberInjector = new DualSimSettingsFragmentInjector();

    @Override
    public DualSimSettingsFragment createInstance(Scope dependencyProvider) {
        // Resolving the target scope here yields the same scope, since getTargetScope returns its
        // argument.
        dependencyProvider = getTargetScope(dependencyProvider);
        DualSimSettingsFragment instance = new DualSimSettingsFragment();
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
