package ru.dranovik.prizrak.screens.settings.settings.comfort;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a ComfortSettingsFragment and injects deviceStore before returning it.
 */
public final class ComfortSettingsFragmentFactory implements a<ComfortSettingsFragment> {

    private e_2<ComfortSettingsFragment> membersInjector = new ComfortSettingsFragmentMembersInjector();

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
    public ComfortSettingsFragment a(f_2 dependencyProvider) {
        // d returns the parent unchanged, so injection uses the caller's provider.
        f_2 appDependencyProvider = d(dependencyProvider);
        ComfortSettingsFragment target = new ComfortSettingsFragment();
        membersInjector.a(target, appDependencyProvider);

        return target;
    }
}
