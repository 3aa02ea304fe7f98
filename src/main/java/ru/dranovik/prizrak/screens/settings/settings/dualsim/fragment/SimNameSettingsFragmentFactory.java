package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for create name settings controller/presenter
 */
public final class SimNameSettingsFragmentFactory implements a<SimNameSettingsFragment> {

    private e_2<SimNameSettingsFragment> memberInjector = new SimNameSettingsFragmentInjector();

    /**
     * Builds a new fragment on every call and fills its fields before returning it.
     */
    @Override
    public SimNameSettingsFragment a(f_2 dependencyProvider) {
        dependencyProvider = d(dependencyProvider);
        SimNameSettingsFragment instance = new SimNameSettingsFragment();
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
