/*
 * Creates SimPhoneSettingsFragment instances for a Toothpick scope: createInstance builds the
 * fragment with no arguments, then SimPhoneSettingsFragmentInjector sets its fields from that
 * scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for create phone settings controller/presenter
 */
public final class SimPhoneSettingsFragmentFactory implements Factory<SimPhoneSettingsFragment> {

    /**
     * One injector instance per factory, reused for each created fragment.
     */
    private MemberInjector<SimPhoneSettingsFragment> memberInjector = new SimPhoneSettingsFragmentInjector();

    @Override
    public SimPhoneSettingsFragment createInstance(Scope dependencyProvider) {
        // The scope passes through getTargetScope unchanged, so injection uses the caller's scope.
        dependencyProvider = getTargetScope(dependencyProvider);
        SimPhoneSettingsFragment instance = new SimPhoneSettingsFragment();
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
