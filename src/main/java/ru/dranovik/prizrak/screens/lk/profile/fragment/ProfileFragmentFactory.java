package ru.dranovik.prizrak.screens.lk.profile.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a ProfileFragment and fills its fields through ProfileFragmentMembersInjector; d passes
 * the provider through unchanged
 */
public final class ProfileFragmentFactory implements a<ProfileFragment> {

    private e_2<ProfileFragment> membersInjector;

    public ProfileFragmentFactory() {

        this.membersInjector = new ProfileFragmentMembersInjector();
    }

    @Override
    public ProfileFragment a(f_2 provider) {

        provider = d(provider);

        ProfileFragment fragment = new ProfileFragment();
        membersInjector.a(fragment, provider);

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
    public f_2 d(f_2 provider) {

        return provider;
    }
}
