package ru.dranovik.prizrak.screens.lk.remove.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Creates a RemoveILKFragment and fills its fields through RemoveILKFragmentMembersInjector; d
 * passes the provider through unchanged
 */
public final class RemoveILKFragmentFactory implements a<RemoveILKFragment> {

    private e_2<RemoveILKFragment> membersInjector;

    public RemoveILKFragmentFactory() {

        this.membersInjector = new RemoveILKFragmentMembersInjector();
    }

    @Override
    public RemoveILKFragment a(f_2 provider) {

        provider = d(provider);

        RemoveILKFragment fragment = new RemoveILKFragment();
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
