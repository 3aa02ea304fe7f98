package ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment;

import m.e_2;
import m.f_2;

/**
 * Creates the fragment and fills its members through ChangeAccessCodeFragmentInjector. d passes
 * the provider through unchanged.
 */
public final class ChangeAccessCodeFragmentFactory implements
        m.a<ChangeAccessCodeFragment> {

    private e_2<ChangeAccessCodeFragment> membersInjector;

    public ChangeAccessCodeFragmentFactory() {
        this.membersInjector = new ChangeAccessCodeFragmentInjector();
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
    public ChangeAccessCodeFragment a(f_2 dependencyProvider) {
        f_2 provider = d(dependencyProvider);
        ChangeAccessCodeFragment fragment = new ChangeAccessCodeFragment();
        this.membersInjector.a(fragment, provider);
        return fragment;
    }

    @Override
    public f_2 d(f_2 provider) {
        return provider;
    }
}
