package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for {@link NoDeviceFragment}.
 *
 */
public final class NoDeviceFragmentFactory
    implements a<NoDeviceFragment> {
    private e_2<NoDeviceFragment> injector = new NoDeviceFragmentInjector();

    /**
     * Builds a NoDeviceFragment and runs NoDeviceFragmentInjector on it before returning it to the
     * caller.
     */
    @Override
    public NoDeviceFragment a(f_2 provider) {
        provider = d(provider);
        NoDeviceFragment instance = new NoDeviceFragment();
        this.injector.a(instance, provider);
        return instance;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    /**
     * Returns the provider unchanged, so injection uses exactly the provider given.
     */
    @Override
    public f_2 d(f_2 provider) {
        return provider;
    }
}
