package ru.dranovik.prizrak.screens.settings.settings.valet.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class ValetSettingsFragmentProvider implements Factory<ValetSettingsFragment> {

    private MemberInjector<ValetSettingsFragment> memberInjector = new ValetSettingsFragmentInjector();

    /**
     * Creates the fragment with its no-argument constructor, then fills its fields through the
     * injector. The scope comes from getTargetScope, which returns the caller's scope unchanged.
     */
    @Override
    public ValetSettingsFragment createInstance(Scope scope) {
        Scope wrapped = getTargetScope(scope);
        ValetSettingsFragment fragment = new ValetSettingsFragment();
        memberInjector.inject(fragment, wrapped);
        return fragment;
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
    public Scope getTargetScope(Scope parentScope) {
        return parentScope;
    }
}
