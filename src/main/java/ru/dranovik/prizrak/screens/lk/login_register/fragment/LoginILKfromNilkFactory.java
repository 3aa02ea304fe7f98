/*
 * Creates a LoginILKfromNilkFragment with its no-argument constructor and hands it to
 * LoginILKfromNilkInjector, which fills its fields from the given scope. The factory reports
 * neither a scope annotation nor a singleton-in-scope annotation.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for {@link LoginILKfromNilkFragment}.
 *
 */
public final class LoginILKfromNilkFactory
    implements Factory<LoginILKfromNilkFragment> {
    private MemberInjector<LoginILKfromNilkFragment> injector = new LoginILKfromNilkInjector();

    @Override
    public LoginILKfromNilkFragment createInstance(Scope provider) {
        // getTargetScope returns its argument, so this reassignment leaves the caller's scope in
        // place.
        provider = getTargetScope(provider);
        LoginILKfromNilkFragment instance = new LoginILKfromNilkFragment();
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
