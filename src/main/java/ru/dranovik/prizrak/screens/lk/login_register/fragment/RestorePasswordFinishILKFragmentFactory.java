/*
 * Creates a RestorePasswordFinishILKFragment with its no-argument constructor, then has
 * RestorePasswordFinishILKFragmentInjector fill its fields from the given scope. The factory
 * reports neither a scope annotation nor a singleton-in-scope annotation.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for {@link RestorePasswordFinishILKFragment}.
 *
 */
public final class RestorePasswordFinishILKFragmentFactory
    implements Factory<RestorePasswordFinishILKFragment> {
    /**
     * One injector is created per factory and reused by every createInstance call.
     */
    private MemberInjector<RestorePasswordFinishILKFragment> injector = new RestorePasswordFinishILKFragmentInjector();

    @Override
    public RestorePasswordFinishILKFragment createInstance(Scope provider) {
        provider = getTargetScope(provider);
        RestorePasswordFinishILKFragment instance = new RestorePasswordFinishILKFragment();
        // Injection follows construction, so the fragment's constructor runs before any injected
        // field is set.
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
