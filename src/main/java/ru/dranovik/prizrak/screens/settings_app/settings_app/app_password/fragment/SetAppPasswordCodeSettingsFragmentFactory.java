package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class SetAppPasswordCodeSettingsFragmentFactory implements a<SetAppPasswordCodeSettingsFragment> {
    private e_2<SetAppPasswordCodeSettingsFragment> injector =
			new SetAppPasswordCodeSettingsFragmentInjector();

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
    public SetAppPasswordCodeSettingsFragment a(f_2 dep) {
        dep = d(dep);
        SetAppPasswordCodeSettingsFragment component = new SetAppPasswordCodeSettingsFragment();
        injector.a(component, dep);
        return component;
    }
}
