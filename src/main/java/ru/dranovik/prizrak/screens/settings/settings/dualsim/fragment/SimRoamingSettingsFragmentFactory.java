package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for create roaming settings controller/presenter
 */
public final class SimRoamingSettingsFragmentFactory implements a<SimRoamingSettingsFragment> {

    private e_2<SimRoamingSettingsFragment> memberInjector = new SimRoamingSettingsFragmentInjector();

    /**
     * Builds a new fragment on every call and fills its fields before returning it.
     */
    @Override
    public SimRoamingSettingsFragment a(f_2 dependencyProvider) {
        dependencyProvider = d(dependencyProvider);
        SimRoamingSettingsFragment instance = new SimRoamingSettingsFragment();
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
