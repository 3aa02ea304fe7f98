/*
 * Creates a LoginRegisterFragment with its no-argument constructor and has
 * LoginRegisterFragmentInjector fill its fields from the given scope. The factory reports neither
 * a scope annotation nor a singleton-in-scope annotation.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for {@link LoginRegisterFragment}.
 *
 */
public final class LoginRegisterFragmentFactory
    implements Factory<LoginRegisterFragment> {
    private MemberInjector<LoginRegisterFragment> injector = new LoginRegisterFragmentInjector();

    @Override
    public LoginRegisterFragment createInstance(Scope provider) {
        // getTargetScope hands back the same scope, so the caller's scope is what the injector
        // reads from.
        provider = getTargetScope(provider);
        LoginRegisterFragment instance = new LoginRegisterFragment();
        this.injector.inject(instance, provider);
        return instance;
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
     * Returns the provider unchanged, so injection uses exactly the provider passed to createInstance().
     */
    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
