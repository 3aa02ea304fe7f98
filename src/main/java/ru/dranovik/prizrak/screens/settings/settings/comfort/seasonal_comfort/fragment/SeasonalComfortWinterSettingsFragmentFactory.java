/*
 * Creates SeasonalComfortWinterSettingsFragment for Toothpick. createInstance builds the fragment
 * with its no-argument constructor and runs SeasonalComfortWinterSettingsFragmentInjector on it in
 * the scope it was given.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class SeasonalComfortWinterSettingsFragmentFactory implements Factory<SeasonalComfortWinterSettingsFragment> {

    private MemberInjector<SeasonalComfortWinterSettingsFragment> injector = new SeasonalComfortWinterSettingsFragmentInjector();

    @Override
    public SeasonalComfortWinterSettingsFragment createInstance(Scope container) {
        Scope scopedContainer = getTargetScope(container);
        SeasonalComfortWinterSettingsFragment fragment = new SeasonalComfortWinterSettingsFragment();
        injector.inject(fragment, scopedContainer);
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
    public Scope getTargetScope(Scope parentContainer) {
        return parentContainer;
    }
}
