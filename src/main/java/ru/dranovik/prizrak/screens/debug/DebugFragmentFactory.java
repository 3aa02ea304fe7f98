package ru.dranovik.prizrak.screens.debug;

import m.a;
import m.e_2;
import m.f_2;

public final class DebugFragmentFactory implements a<DebugFragment> {
    /**
     * Fills the fragment's fields after construction.
     */
    private e_2<DebugFragment> membersInjector = new DebugFragmentMembersInjector();

    @Override
    public DebugFragment a(f_2 dependencyProvider) {
        final f_2 checkedDependencyProvider = d(dependencyProvider);
        final DebugFragment fragment = new DebugFragment();
        // Injection happens before the fragment is returned.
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
