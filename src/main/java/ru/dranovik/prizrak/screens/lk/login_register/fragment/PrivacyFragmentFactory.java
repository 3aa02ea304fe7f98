package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import m.a;
import m.e_2;
import m.f_2;

/**
 * Factory for {@link PrivacyFragment}.
 *
 */
public final class PrivacyFragmentFactory
    implements a<PrivacyFragment> {
    private e_2<PrivacyFragment> injector = new PrivacyFragmentInjector();

    /**
     * Builds a PrivacyFragment and runs PrivacyFragmentInjector on it before returning it to the
     * caller.
     */
    @Override
    public PrivacyFragment a(f_2 provider) {
        provider = d(provider);
        PrivacyFragment instance = new PrivacyFragment();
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
