/*
 * Builds a NoDeviceFragment with its no-argument constructor and lets NoDeviceFragmentInjector set
 * its fields from the scope given. Both annotation checks answer false.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import toothpick.Factory;

/**
 * Factory for {@link NoDeviceFragment}.
 *
 */
public final class NoDeviceFragmentFactory
    implements Factory<NoDeviceFragment> {
    private MemberInjector<NoDeviceFragment> injector = new NoDeviceFragmentInjector();

    @Override
    public NoDeviceFragment createInstance(Scope provider) {
        provider = getTargetScope(provider);
        NoDeviceFragment instance = new NoDeviceFragment();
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
     * Returns the scope unchanged, so injection uses the caller's scope.
     */
    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }
}
