package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates an AutolaunchOnByTempSettingsFragment and injects its view model and repository before
 * returning it.
 */
public final class AutolaunchOnByTempSettingsFragmentFactory implements a<AutolaunchOnByTempSettingsFragment> {

    private e_2<AutolaunchOnByTempSettingsFragment> membersInjector = new AutolaunchOnByTempSettingsFragmentInjector();

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 parent) {
        return parent;
    }

    @Override
    public AutolaunchOnByTempSettingsFragment a(f_2 dependencyProvider) {
        // d returns the parent unchanged, so injection uses the caller's provider.
        f_2 appDependencyProvider = d(dependencyProvider);
        AutolaunchOnByTempSettingsFragment target = new AutolaunchOnByTempSettingsFragment();
        membersInjector.a(target, appDependencyProvider);

        return target;
    }
}
