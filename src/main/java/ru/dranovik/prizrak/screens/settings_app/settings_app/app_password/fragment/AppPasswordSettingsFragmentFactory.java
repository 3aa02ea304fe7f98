package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class AppPasswordSettingsFragmentFactory implements a<AppPasswordSettingsFragment> {
    private e_2<AppPasswordSettingsFragment> injector =
			new AppPasswordSettingsFragmentInjector();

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
    public AppPasswordSettingsFragment a(f_2 dep) {
        dep = d(dep);
        AppPasswordSettingsFragment component = new AppPasswordSettingsFragment();
        injector.a(component, dep);
        return component;
    }
}
