package ru.dranovik.prizrak.screens.main.fragment;

import m.a;
import m.e_2;
import m.f_2;

// Creates a SmsCommandsFragment and injects its dependencies.
public final class SmsCommandsFragmentFactory
    implements a<SmsCommandsFragment> {

    private e_2<SmsCommandsFragment> membersInjector;

    public SmsCommandsFragmentFactory() {
        this.membersInjector = new SmsCommandsFragmentMembersInjector();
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
     * Returns a new fragment on every call, with BaseFragment fields injected first and then its
     * own. d passes the dependencies through unchanged.
     */
    @Override
    public SmsCommandsFragment a(f_2 p) {
        f_2 deps = d(p);
        SmsCommandsFragment fragment = new SmsCommandsFragment();
        membersInjector.a(fragment, deps);
        return fragment;
    }
}
