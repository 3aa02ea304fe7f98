package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for {@link RegisterILKFragment}.
 *
 */
public final class RegisterILKFragmentFactory
    implements a<RegisterILKFragment> {
    private e_2<RegisterILKFragment> injector = new RegisterILKFragmentInjector();

    /**
     * Builds a RegisterILKFragment and runs RegisterILKFragmentInjector on it before returning, so
     * no caller sees it uninjected.
     */
    @Override
    public RegisterILKFragment a(f_2 provider) {
        provider = d(provider);
        RegisterILKFragment instance = new RegisterILKFragment();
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
