package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for {@link RestorePasswordILKFragment}.
 *
 */
public final class RestorePasswordILKFragmentFactory
    implements a<RestorePasswordILKFragment> {
    private e_2<RestorePasswordILKFragment> injector = new RestorePasswordILKFragmentInjector();

    /**
     * Builds a RestorePasswordILKFragment and runs its injector before returning, so callers never
     * receive an instance with unset fields.
     */
    @Override
    public RestorePasswordILKFragment a(f_2 provider) {
        provider = d(provider);
        RestorePasswordILKFragment instance = new RestorePasswordILKFragment();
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
