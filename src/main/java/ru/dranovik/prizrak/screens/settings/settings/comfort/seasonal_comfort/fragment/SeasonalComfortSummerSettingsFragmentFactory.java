/*
 * Creates SeasonalComfortSummerSettingsFragment for Toothpick. createInstance builds the fragment
 * with its no-argument constructor and runs SeasonalComfortSummerSettingsFragmentInjector on it in
 * the scope it was given.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class SeasonalComfortSummerSettingsFragmentFactory implements Factory<SeasonalComfortSummerSettingsFragment> {

    private MemberInjector<SeasonalComfortSummerSettingsFragment> injector = new SeasonalComfortSummerSettingsFragmentInjector();

    @Override
    public SeasonalComfortSummerSettingsFragment createInstance(Scope container) {
        Scope scopedContainer = getTargetScope(container);
        SeasonalComfortSummerSettingsFragment fragment = new SeasonalComfortSummerSettingsFragment();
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
