package ru.dranovik.prizrak.screens.auth.model;

import toothpick.Scope;
import toothpick.Factory;
import android.app.Application;

final public class PasswordChangeViewModelFactory implements
        Factory<PasswordChangeViewModel> {

    /**
     * Builds the view model from the Application taken from the provider. getTargetScope returns its argument
     * unchanged, so the provider is used as passed.
     */
    @Override
    public PasswordChangeViewModel createInstance(Scope provider) {
        provider = getTargetScope(provider);
        Application context = provider.getInstance(Application.class);
        PasswordChangeViewModel created = new PasswordChangeViewModel(
                context);
        return created;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope parent) {
        return parent;
    }
}
