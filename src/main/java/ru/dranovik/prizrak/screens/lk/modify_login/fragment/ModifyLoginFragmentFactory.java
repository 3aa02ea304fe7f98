package ru.dranovik.prizrak.screens.lk.modify_login.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class ModifyLoginFragmentFactory implements a<ModifyLoginFragment> {
    private e_2<ModifyLoginFragment> injector;

    public ModifyLoginFragmentFactory() {
        injector = new ModifyLoginFragmentInjector();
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
     * No arguments are set here, so getMode() yields MODE_CHANGE. d() returns dp unchanged, so the
     * injector gets the caller's dp.
     */
    @Override
    public ModifyLoginFragment a(f_2 dp) {
        f_2 ndp = d(dp);
        ModifyLoginFragment instance = new ModifyLoginFragment();
        injector.a(instance, ndp);
        return instance;
    }
}
