package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates an AutolaunchOffSettingsFragment and injects its view model and repository before
 * returning it.
 */
public final class AutolaunchOffSettingsFragmentFactory implements a<AutolaunchOffSettingsFragment> {

    private e_2<AutolaunchOffSettingsFragment> membersInjector = new AutolaunchOffSettingsFragmentMembersInjector();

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
    public AutolaunchOffSettingsFragment a(f_2 dependencyProvider) {
        // d returns the parent unchanged, so injection uses the caller's provider.
        f_2 appDependencyProvider = d(dependencyProvider);
        AutolaunchOffSettingsFragment target = new AutolaunchOffSettingsFragment();
        membersInjector.a(target, appDependencyProvider);

        return target;
    }
}
