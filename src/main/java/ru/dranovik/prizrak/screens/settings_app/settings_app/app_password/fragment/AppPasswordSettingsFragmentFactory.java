/*
 * Toothpick factory for AppPasswordSettingsFragment: the scope is used as given and no scope or
 * singleton annotation is reported, so every createInstance call constructs and injects a new
 * fragment.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class AppPasswordSettingsFragmentFactory implements Factory<AppPasswordSettingsFragment> {
    private MemberInjector<AppPasswordSettingsFragment> injector =
			new AppPasswordSettingsFragmentInjector();

    @Override
    public Scope getTargetScope(Scope dep) {
        return dep;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public AppPasswordSettingsFragment createInstance(Scope dep) {
        dep = getTargetScope(dep);
        AppPasswordSettingsFragment component = new AppPasswordSettingsFragment();
        // Injection runs before the fragment is returned, so its view model, preferences and
        // router are set before onCreateView reads them.
        injector.inject(component, dep);
        return component;
    }
}
