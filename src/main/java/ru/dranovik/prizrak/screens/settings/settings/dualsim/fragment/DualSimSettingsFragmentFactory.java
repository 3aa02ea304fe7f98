package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for dual sim settings screen
 */
public final class DualSimSettingsFragmentFactory implements a<DualSimSettingsFragment> {

    private e_2<DualSimSettingsFragment> memberInjector = new DualSimSettingsFragmentInjector();

    /**
     * Builds a new fragment on every call and fills its fields before returning it.
     */
    @Override
    public DualSimSettingsFragment a(f_2 dependencyProvider) {
        dependencyProvider = d(dependencyProvider);
        DualSimSettingsFragment instance = new DualSimSettingsFragment();
        memberInjector.a(instance, dependencyProvider);
        return instance;
    }

    /**
     * Returns the provider unchanged, so injection uses the caller's provider.
     */
    @Override
    public f_2 d(f_2 source) {
        return source;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }
}
