package ru.dranovik.prizrak.screens.lk.modify_password.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class ModifyPasswordFragmentFactory implements a<ModifyPasswordFragment> {
    private e_2<ModifyPasswordFragment> injector;

    public ModifyPasswordFragmentFactory() {
        injector = new ModifyPasswordFragmentInjector();
    }

    @Override
    public f_2 d(f_2 dp) {
        return dp;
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
     * Builds the fragment without arguments. d() returns dp unchanged, so injection uses the
     * caller's dp as is.
     */
    @Override
    public ModifyPasswordFragment a(f_2 dp) {
        f_2 ndp = d(dp);
        ModifyPasswordFragment instance = new ModifyPasswordFragment();
        injector.a(instance, ndp);
        return instance;
    }
}
