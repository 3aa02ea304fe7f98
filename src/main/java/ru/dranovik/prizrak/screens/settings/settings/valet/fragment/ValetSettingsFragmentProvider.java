package ru.dranovik.prizrak.screens.settings.settings.valet.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class ValetSettingsFragmentProvider implements a<ValetSettingsFragment> {

    private e_2<ValetSettingsFragment> memberInjector = new ValetSettingsFragmentInjector();

    /**
     * Creates the fragment with its no-argument constructor, then fills its fields through the
     * injector. The scope comes from d, which returns the caller's scope unchanged.
     */
    @Override
    public ValetSettingsFragment a(f_2 scope) {
        f_2 wrapped = d(scope);
        ValetSettingsFragment fragment = new ValetSettingsFragment();
        memberInjector.a(fragment, wrapped);
        return fragment;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 parentScope) {
        return parentScope;
    }
}
