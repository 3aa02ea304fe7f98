/*
 * Toothpick factory that builds a SettingsAppFragment in the given scope, left unchanged. It
 * reports no scope annotation, so each createInstance call yields a new fragment.
 */
package ru.dranovik.prizrak.screens.settings_app.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class SettingsAppFragmentFactory implements Factory<SettingsAppFragment> {
    private MemberInjector<SettingsAppFragment> injector =
			new SettingsAppFragmentInjector();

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
    public SettingsAppFragment createInstance(Scope dep) {
        dep = getTargetScope(dep);
        SettingsAppFragment component = new SettingsAppFragment();
        // The fields are filled only after construction; the injector reads the router and the
        // menu from the scope.
        injector.inject(component, dep);
        return component;
    }
}
