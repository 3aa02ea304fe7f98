package ru.dranovik.prizrak.screens.main.fragment;

import m.a;
import m.e_2;
import m.f_2;

// Creates a SmsSettingsFragment and injects its dependencies.
public final class SmsSettingsFragmentFactory
    implements a<SmsSettingsFragment> {

    private e_2<SmsSettingsFragment> membersInjector;

    public SmsSettingsFragmentFactory() {
        this.membersInjector = new SmsSettingsFragmentMembersInjector();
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
    public SmsSettingsFragment a(f_2 p) {
        f_2 deps = d(p);
        SmsSettingsFragment fragment = new SmsSettingsFragment();
        membersInjector.a(fragment, deps);
        return fragment;
    }
}
