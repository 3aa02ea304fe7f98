package ru.dranovik.prizrak.screens.settings.settings.common;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a CommonSettingsFragment and fills its fields before returning it.
 */
public final class CommonSettingsFragmentFactory implements a<CommonSettingsFragment> {

    private e_2<CommonSettingsFragment> injector = new CommonSettingsFragmentInjector();

    @Override
    public CommonSettingsFragment a(f_2 container) {
        f_2 scopedContainer = d(container);
        CommonSettingsFragment fragment = new CommonSettingsFragment();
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
        // The parent container is returned unchanged, so lookups use the caller's container.
        return parentContainer;
    }
}
