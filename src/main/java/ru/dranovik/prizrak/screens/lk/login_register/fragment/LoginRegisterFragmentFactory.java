package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for {@link LoginRegisterFragment}.
 *
 */
public final class LoginRegisterFragmentFactory
    implements a<LoginRegisterFragment> {
    private e_2<LoginRegisterFragment> injector = new LoginRegisterFragmentInjector();

    /**
     * Builds a LoginRegisterFragment and runs LoginRegisterFragmentInjector on it before
     * returning, so callers never get an uninjected instance.
     */
    @Override
    public LoginRegisterFragment a(f_2 provider) {
        provider = d(provider);
        LoginRegisterFragment instance = new LoginRegisterFragment();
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
