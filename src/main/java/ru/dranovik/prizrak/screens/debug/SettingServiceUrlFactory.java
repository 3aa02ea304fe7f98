package ru.dranovik.prizrak.screens.debug;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Builds SettingServiceUrlFragment and fills its fields before returning it.
 */
public final class SettingServiceUrlFactory implements a<SettingServiceUrlFragment> {
    private e_2<SettingServiceUrlFragment> membersInjector = new SettingServiceUrlMembersInjector();

    @Override
    public SettingServiceUrlFragment a(f_2 dependencyProvider) {
        final f_2 checkedDependencyProvider = d(dependencyProvider);
        final SettingServiceUrlFragment fragment = new SettingServiceUrlFragment();
        // settings and viewModel must be set before onCreateView uses them.
        membersInjector.a(fragment, checkedDependencyProvider);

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
    public f_2 d(f_2 dependencyProvider) {
        return dependencyProvider;
    }
}
