/*
 * Builds a RestorePasswordILKFragment with its no-argument constructor and lets
 * RestorePasswordILKFragmentInjector fill its fields from the scope passed in. The factory reports
 * neither a scope annotation nor a singleton-in-scope annotation.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for {@link RestorePasswordILKFragment}.
 *
 */
public final class RestorePasswordILKFragmentFactory
    implements Factory<RestorePasswordILKFragment> {
    /**
     * One injector is created per factory and shared by every createInstance call.
     */
    private MemberInjector<RestorePasswordILKFragment> injector = new RestorePasswordILKFragmentInjector();

    @Override
    public RestorePasswordILKFragment createInstance(Scope provider) {
        provider = getTargetScope(provider);
        RestorePasswordILKFragment instance = new RestorePasswordILKFragment();
        // Fields are set after the constructor returns, so the constructor cannot rely on them.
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
