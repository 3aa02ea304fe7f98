package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for create phone settings controller/presenter
 */
public final class SimPhoneSettingsFragmentFactory implements a<SimPhoneSettingsFragment> {

    private e_2<SimPhoneSettingsFragment> memberInjector = new SimPhoneSettingsFragmentInjector();

    /**
     * Builds a new fragment on every call and fills its fields before returning it.
     */
    @Override
    public SimPhoneSettingsFragment a(f_2 dependencyProvider) {
        dependencyProvider = d(dependencyProvider);
        SimPhoneSettingsFragment instance = new SimPhoneSettingsFragment();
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
