package ru.dranovik.prizrak.screens.settings_app.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class SettingsAppFragmentFactory implements a<SettingsAppFragment> {
    private e_2<SettingsAppFragment> injector =
			new SettingsAppFragmentInjector();

    @Override
    public f_2 d(f_2 dep) {
        return dep;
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
    public SettingsAppFragment a(f_2 dep) {
        dep = d(dep);
        SettingsAppFragment component = new SettingsAppFragment();
        injector.a(component, dep);
        return component;
    }
}
