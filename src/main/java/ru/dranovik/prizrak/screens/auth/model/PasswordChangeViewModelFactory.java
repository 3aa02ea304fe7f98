package ru.dranovik.prizrak.screens.auth.model;

import android.app.Application;

final public class PasswordChangeViewModelFactory implements
        m.a<PasswordChangeViewModel> {

    /**
     * Builds the view model from the Application taken from the provider. d returns its argument
     * unchanged, so the provider is used as passed.
     */
    @Override
    public PasswordChangeViewModel a(m.f_2 provider) {
        provider = d(provider);
        Application context = provider.a(Application.class);
        PasswordChangeViewModel created = new PasswordChangeViewModel(
                context);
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
