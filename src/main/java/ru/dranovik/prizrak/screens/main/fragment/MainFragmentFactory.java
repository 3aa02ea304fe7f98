package ru.dranovik.prizrak.screens.main.fragment;

import m.a;
import m.e_2;
import m.f_2;

// Creates a MainFragment and injects its dependencies.
public final class MainFragmentFactory
    implements a<MainFragment> {

    private e_2<MainFragment> delegate;

    public MainFragmentFactory() {
        this.delegate = new MainFragmentMembersInjector();
    }

    @Override
    public f_2 d(f_2 p) {
        return p;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    /**
     * Each call creates a new MainFragment. It is filled by MainFragmentMembersInjector with the
     * dependencies unchanged, since d returns its argument.
     */
    @Override
    public MainFragment a(f_2 p) {
        f_2 deps = d(p);
        MainFragment fragment = new MainFragment();
        delegate.a(fragment, deps);
        return fragment;
    }
}
