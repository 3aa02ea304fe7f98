/*
 * Sets an AppPasswordSettingsFragment's fields from a Toothpick scope. The base fragment injector
 * runs first, then the view model, fingerprint helper, preferences and router are each fetched by
 * class; whether these are shared or new depends on the scope's bindings.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;


import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.settings_app.settings_app.security.items.SecurityToggles;

public final class AppPasswordSettingsFragmentInjector implements MemberInjector<AppPasswordSettingsFragment> {
    private MemberInjector base =
			new BaseFragmentMembersInjector();

    @Override
    public void inject(AppPasswordSettingsFragment component, Scope dep) {
        base.inject(component, dep);
        component.viewModel = dep.getInstance(SecurityToggles.class);
        component.passwordHelper = dep.getInstance(FingerprintAuthenticator.class);
        component.settings = dep.getInstance(AppPreferences.class);
        component.navigator = dep.getInstance(AppRouter.class);
    }
}
