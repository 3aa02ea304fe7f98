/*
 * Toothpick factory for ModifyNicknameFragment. createInstance builds a plain instance and hands
 * it, with the scope, to a ModifyNicknameFragmentInjector. That injector is created once in the
 * constructor and reused for every instance.
 */
package ru.dranovik.prizrak.screens.lk.modify_nickname.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class ModifyNicknameFragmentFactory implements Factory<ModifyNicknameFragment> {
    private MemberInjector<ModifyNicknameFragment> injector;

    public ModifyNicknameFragmentFactory() {
        injector = new ModifyNicknameFragmentInjector();
    }

    @Override
    public Scope getTargetScope(Scope dp) {
        return dp;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both annotation flags are false, so the factory declares no scope binding.
        // createInstance returns a new fragment on every call.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * Builds the fragment without arguments. getTargetScope() returns dp unchanged, so injection uses the
     * caller's dp as is.
     */
    @Override
    public ModifyNicknameFragment createInstance(Scope dp) {
        Scope ndp = getTargetScope(dp);
        ModifyNicknameFragment instance = new ModifyNicknameFragment();
        injector.inject(instance, ndp);
        return instance;
    }
}
