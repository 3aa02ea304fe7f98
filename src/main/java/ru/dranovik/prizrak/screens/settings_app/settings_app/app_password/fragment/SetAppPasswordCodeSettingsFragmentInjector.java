package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.LockState;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;

public final class SetAppPasswordCodeSettingsFragmentInjector implements e_2<SetAppPasswordCodeSettingsFragment> {
    private e_2 base =
			new BaseFragmentMembersInjector();

    @Override
    public void a(SetAppPasswordCodeSettingsFragment component, f_2 dep) {
        base.a(component, dep);
        component.settings = dep.a(AppPreferences.class);
        component.passwordStore = dep.a(LockState.class);
    }
}
