package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for {@link RestorePasswordFinishILKFragment}.
 *
 */
public final class RestorePasswordFinishILKFragmentFactory
    implements a<RestorePasswordFinishILKFragment> {
    private e_2<RestorePasswordFinishILKFragment> injector = new RestorePasswordFinishILKFragmentInjector();

    /**
     * Builds a RestorePasswordFinishILKFragment and runs its injector before returning, so callers
     * never receive an instance with unset fields.
     */
    @Override
    public RestorePasswordFinishILKFragment a(f_2 provider) {
        provider = d(provider);
        RestorePasswordFinishILKFragment instance = new RestorePasswordFinishILKFragment();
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
