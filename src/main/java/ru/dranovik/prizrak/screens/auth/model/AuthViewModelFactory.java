package ru.dranovik.prizrak.screens.auth.model;

import android.app.Application;

final public class AuthViewModelFactory implements
        m.a<AuthViewModel> {

    /**
     * Builds the view model from the Application taken from the provider. d returns its argument
     * unchanged, so the provider is used as passed.
     */
    @Override
    public AuthViewModel a(m.f_2 provider) {
        provider = d(provider);
        Application context = provider.a(Application.class);
        AuthViewModel created = new AuthViewModel(context);
        return created;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public m.f_2 d(m.f_2 parent) {
        return parent;
    }
}
