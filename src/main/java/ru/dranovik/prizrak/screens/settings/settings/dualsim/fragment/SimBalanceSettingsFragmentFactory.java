package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for create balance settings controller/presenter
 */
public final class SimBalanceSettingsFragmentFactory implements a<SimBalanceSettingsFragment> {

    private e_2<SimBalanceSettingsFragment> memberInjector = new SimBalanceSettingsFragmentInjector();

    /**
     * Builds a new fragment on every call and fills its fields before returning it.
     */
    @Override
    public SimBalanceSettingsFragment a(f_2 dependencyProvider) {
        dependencyProvider = d(dependencyProvider);
        SimBalanceSettingsFragment instance = new SimBalanceSettingsFragment();
        memberInjector.a(instance, dependencyProvider);
        return instance;
    }

    /**
     * Returns the provider unchanged, so injection uses exactly the provider passed in.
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
