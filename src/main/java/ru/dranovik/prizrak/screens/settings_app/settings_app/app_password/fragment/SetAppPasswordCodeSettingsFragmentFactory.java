/*
 * Creates a new SetAppPasswordCodeSettingsFragment for each createInstance call, using the given
 * scope as is since no scope annotation is reported, and injects it before returning it.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class SetAppPasswordCodeSettingsFragmentFactory implements Factory<SetAppPasswordCodeSettingsFragment> {
    private MemberInjector<SetAppPasswordCodeSettingsFragment> injector =
			new SetAppPasswordCodeSettingsFragmentInjector();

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
    public SetAppPasswordCodeSettingsFragment createInstance(Scope dep) {
        dep = getTargetScope(dep);
        SetAppPasswordCodeSettingsFragment component = new SetAppPasswordCodeSettingsFragment();
        // Preferences and lock state must be set here, since onCreateView reads the lock state at
        // once.
        injector.inject(component, dep);
        return component;
    }
}
