package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for {@link ConfirmCodeFragment}.
 *
 */
public final class ConfirmCodeFragmentFactory
    implements a<ConfirmCodeFragment> {
    private e_2<ConfirmCodeFragment> injector = new ConfirmCodeFragmentInjector();

    /**
     * Builds a ConfirmCodeFragment and injects it before returning, so callers never receive an
     * uninjected instance.
     */
    @Override
    public ConfirmCodeFragment a(f_2 provider) {
        provider = d(provider);
        ConfirmCodeFragment instance = new ConfirmCodeFragment();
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
     * Returns the provider unchanged, so a() injects from exactly the provider passed in.
     */
    @Override
    public f_2 d(f_2 provider) {
        return provider;
    }
}
