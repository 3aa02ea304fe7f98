package ru.dranovik.prizrak.screens.settings.settings.roaming.fragment;

import m.e_2;
import m.f_2;

/**
 * Builds a new fragment on every call and fills its injected fields before returning it.
 */
public final class  RoamingSettingsFragmentFactory implements m.a<RoamingSettingsFragment> {
    private e_2<RoamingSettingsFragment> membersInjector;

    public RoamingSettingsFragmentFactory() {
        membersInjector = new RoamingSettingsFragmentInjector();
    }

    @Override public RoamingSettingsFragment a(f_2 provider) {
        // d returns its argument unchanged, so injection uses the provider passed in.
        provider = d(provider);
        RoamingSettingsFragment target = new RoamingSettingsFragment();
        membersInjector.a(target, provider);
        return target;
    }

    @Override public boolean b() {
        return false;
    }

    @Override public boolean c() {
        return false;
    }

    @Override public f_2 d(f_2 provider) {
        return provider;
    }
}
