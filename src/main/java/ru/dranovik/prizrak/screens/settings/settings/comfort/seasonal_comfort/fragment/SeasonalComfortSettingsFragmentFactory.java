/*
 * Creates SeasonalComfortSettingsFragment for Toothpick. createInstance builds the fragment with
 * its no-argument constructor and runs SeasonalComfortSettingsFragmentInjector on it in the scope
 * it was given.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class SeasonalComfortSettingsFragmentFactory implements Factory<SeasonalComfortSettingsFragment> {

    private MemberInjector<SeasonalComfortSettingsFragment> injector = new SeasonalComfortSettingsFragmentInjector();

    @Override
    public SeasonalComfortSettingsFragment createInstance(Scope container) {
        Scope scopedContainer = getTargetScope(container);
        SeasonalComfortSettingsFragment fragment = new SeasonalComfortSettingsFragment();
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
