package ru.dranovik.prizrak.screens.lk.modify_login.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class ModifyLoginFragmentFactory implements Factory<ModifyLoginFragment> {
    private MemberInjector<ModifyLoginFragment> injector;

    public ModifyLoginFragmentFactory() {
        injector = new ModifyLoginFragmentInjector();
    }

    @Override
    public Scope getTargetScope(Scope dp) {
        return dp;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * No arguments are set here, so getMode() yields MODE_CHANGE. getTargetScope() returns dp unchanged, so the
     * injector gets the caller's dp.
     */
    @Override
    public ModifyLoginFragment createInstance(Scope dp) {
        Scope ndp = getTargetScope(dp);
        ModifyLoginFragment instance = new ModifyLoginFragment();
        injector.inject(instance, ndp);
        return instance;
    }
}
