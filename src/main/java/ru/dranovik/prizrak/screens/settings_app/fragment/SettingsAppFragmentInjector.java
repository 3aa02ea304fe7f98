package ru.dranovik.prizrak.screens.settings_app.fragment;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.f3.settings.SettingsMenu;

public final class SettingsAppFragmentInjector implements e_2<SettingsAppFragment> {
    private e_2 base =
			new BaseFragmentMembersInjector();

    @Override
    public void a(SettingsAppFragment component, f_2 dep) {
        base.a(component, dep);
        component.router = dep.a(k.b.a.f_2.class);
        component.presenter = dep.a(SettingsMenu.class);
    }
}
