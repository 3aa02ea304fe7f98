/*
 * Makes a new DateSettingsFragment on each createInstance call and injects its members through
 * DateSettingsFragmentInjector in the given scope. Both annotation flags are false, so no scope or
 * singleton binding is declared and each request yields a fresh fragment.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Creates the fragment and fills its members through DateSettingsFragmentInjector. getTargetScope returns the
 * provider unchanged.
 */
public final class DateSettingsFragmentFactory implements
        Factory<DateSettingsFragment> {

    private MemberInjector<DateSettingsFragment> membersInjector;

    public DateSettingsFragmentFactory() {
        this.membersInjector = new DateSettingsFragmentInjector();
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
    public DateSettingsFragment createInstance(Scope dependencyProvider) {
        Scope provider = getTargetScope(dependencyProvider);
        DateSettingsFragment fragment = new DateSettingsFragment();
        // Members are injected before return, so dateForm and settingsService are assigned by the
        // time a caller has the fragment.
        this.membersInjector.inject(fragment, provider);
        return fragment;
    }

    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
