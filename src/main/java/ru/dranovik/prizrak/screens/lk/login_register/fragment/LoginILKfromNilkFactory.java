package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for {@link LoginILKfromNilkFragment}.
 *
 */
public final class LoginILKfromNilkFactory
    implements a<LoginILKfromNilkFragment> {
    private e_2<LoginILKfromNilkFragment> injector = new LoginILKfromNilkInjector();

    /**
     * Builds a LoginILKfromNilkFragment and runs LoginILKfromNilkInjector on it before returning,
     * so callers never get an uninjected instance.
     */
    @Override
    public LoginILKfromNilkFragment a(f_2 provider) {
        provider = d(provider);
        LoginILKfromNilkFragment instance = new LoginILKfromNilkFragment();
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
     * Returns the provider unchanged, so injection uses exactly the provider passed to a().
     */
    @Override
    public f_2 d(f_2 provider) {
        return provider;
    }
}
