package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a SeasonalComfortWinterSettingsFragment and fills its fields before returning it.
 */
public final class SeasonalComfortWinterSettingsFragmentFactory implements a<SeasonalComfortWinterSettingsFragment> {

    private e_2<SeasonalComfortWinterSettingsFragment> injector = new SeasonalComfortWinterSettingsFragmentInjector();

    @Override
    public SeasonalComfortWinterSettingsFragment a(f_2 container) {
        f_2 scopedContainer = d(container);
        SeasonalComfortWinterSettingsFragment fragment = new SeasonalComfortWinterSettingsFragment();
        injector.a(fragment, scopedContainer);
        return fragment;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 parentContainer) {
        // The parent container is returned unchanged, so the injector looks everything up in the
        // caller's container.
        return parentContainer;
    }
}
