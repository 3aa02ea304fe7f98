/*
 * Creates a ConfirmCodeFragment with its no-argument constructor, then lets
 * ConfirmCodeFragmentInjector fill its fields from the scope passed in. Both annotation checks
 * answer false.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for {@link ConfirmCodeFragment}.
 *
 */
public final class ConfirmCodeFragmentFactory
    implements Factory<ConfirmCodeFragment> {
    /**
     * One injector is created per factory and reused by every createInstance call.
     */
    private MemberInjector<ConfirmCodeFragment> injector = new ConfirmCodeFragmentInjector();

    @Override
    public ConfirmCodeFragment createInstance(Scope provider) {
        provider = getTargetScope(provider);
        ConfirmCodeFragment instance = new ConfirmCodeFragment();
        // Injection runs after construction, so the fragment's constructor still sees its injected
        // fields unset.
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
     * Returns the provider unchanged, so createInstance() injects from exactly the provider passed in.
     */
    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
