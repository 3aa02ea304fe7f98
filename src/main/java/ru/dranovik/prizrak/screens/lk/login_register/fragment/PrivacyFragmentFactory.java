/*
 * Builds a PrivacyFragment with its no-argument constructor and lets PrivacyFragmentInjector set
 * its fields from the scope given. Both annotation checks answer false.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for {@link PrivacyFragment}.
 *
 */
public final class PrivacyFragmentFactory
    implements Factory<PrivacyFragment> {
    private MemberInjector<PrivacyFragment> injector = new PrivacyFragmentInjector();

    @Override
    public PrivacyFragment createInstance(Scope provider) {
        provider = getTargetScope(provider);
        PrivacyFragment instance = new PrivacyFragment();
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
