package ru.dranovik.prizrak.screens.auth.model;

import android.app.Application;

final public class CodeConfirmViewModelFactory implements
        m.a<CodeConfirmViewModel> {

    /**
     * Builds the view model from the Application taken from the provider. d returns its argument
     * unchanged.
     */
    @Override
    public CodeConfirmViewModel a(m.f_2 provider) {
        provider = d(provider);
        Application context = provider.a(Application.class);
        CodeConfirmViewModel created = new CodeConfirmViewModel(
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
