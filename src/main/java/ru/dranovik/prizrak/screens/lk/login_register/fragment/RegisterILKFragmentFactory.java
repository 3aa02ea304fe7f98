/*
 * Builds a RegisterILKFragment with its no-argument constructor and has
 * RegisterILKFragmentInjector set its fields from the scope given. Both annotation checks answer
 * false.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for {@link RegisterILKFragment}.
 *
 */
public final class RegisterILKFragmentFactory
    implements Factory<RegisterILKFragment> {
    private MemberInjector<RegisterILKFragment> injector = new RegisterILKFragmentInjector();

    @Override
    public RegisterILKFragment createInstance(Scope provider) {
        provider = getTargetScope(provider);
        RegisterILKFragment instance = new RegisterILKFragment();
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
     * Returns the scope unchanged, so injection reads from the caller's scope.
     */
    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
