package ru.dranovik.prizrak.screens.lk.modify_nickname.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class ModifyNicknameFragmentFactory implements a<ModifyNicknameFragment> {
    private e_2<ModifyNicknameFragment> injector;

    public ModifyNicknameFragmentFactory() {
        injector = new ModifyNicknameFragmentInjector();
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
    public ModifyNicknameFragment a(f_2 dp) {
        f_2 ndp = d(dp);
        ModifyNicknameFragment instance = new ModifyNicknameFragment();
        injector.a(instance, ndp);
        return instance;
    }
}
