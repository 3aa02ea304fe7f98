package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.f3.b.security.items.SecurityToggles;

public final class AppPasswordSettingsFragmentInjector implements e_2<AppPasswordSettingsFragment> {
    private e_2 base =
			new BaseFragmentMembersInjector();

    @Override
    public void a(AppPasswordSettingsFragment component, f_2 dep) {
        base.a(component, dep);
        component.viewModel = dep.a(SecurityToggles.class);
        component.passwordHelper = dep.a(FingerprintAuthenticator.class);
        component.settings = dep.a(AppPreferences.class);
        component.navigator = dep.a(k.b.a.f_2.class);
    }
}
