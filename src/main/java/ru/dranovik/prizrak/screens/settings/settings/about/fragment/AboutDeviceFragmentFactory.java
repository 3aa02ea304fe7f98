package ru.dranovik.prizrak.screens.settings.settings.about.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates an AboutDeviceFragment and fills its fields before returning it, so onCreateView can
 * rely on them.
 */
public final class AboutDeviceFragmentFactory implements a<AboutDeviceFragment> {

    private e_2<AboutDeviceFragment> membersInjector = new AboutDeviceFragmentMembersInjector();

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
    public AboutDeviceFragment a(f_2 dependencyProvider) {
        // d returns the parent unchanged, so injection uses the caller's provider.
        f_2 appDependencyProvider = d(dependencyProvider);
        AboutDeviceFragment target = new AboutDeviceFragment();
        membersInjector.a(target, appDependencyProvider);

        return target;
    }
}
