/*
 * Toothpick factory for ModifyPasswordFragment. It keeps one ModifyPasswordFragmentInjector from
 * construction onward and applies it to each instance it creates, passing the scope through
 * unchanged.
 */
package ru.dranovik.prizrak.screens.lk.modify_password.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

public final class ModifyPasswordFragmentFactory implements Factory<ModifyPasswordFragment> {
    private MemberInjector<ModifyPasswordFragment> injector;

    public ModifyPasswordFragmentFactory() {
        injector = new ModifyPasswordFragmentInjector();
    }

    @Override
    public Scope getTargetScope(Scope dp) {
        return dp;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both annotation flags are false, so the factory declares no scope binding. Every
        // createInstance call therefore builds a separate fragment.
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
    public ModifyPasswordFragment createInstance(Scope dp) {
        Scope ndp = getTargetScope(dp);
        ModifyPasswordFragment instance = new ModifyPasswordFragment();
        injector.inject(instance, ndp);
        return instance;
    }
}
