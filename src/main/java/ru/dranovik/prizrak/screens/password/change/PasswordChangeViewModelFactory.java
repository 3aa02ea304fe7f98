/*
 * Toothpick factory that resolves Application from the requesting scope and passes it to the
 * PasswordChangeViewModel constructor, with no scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.password.change;

import android.app.Application;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new PasswordChangeViewModel on every call, from the scope's Application.
 */
public final class PasswordChangeViewModelFactory implements Factory<PasswordChangeViewModel> {

    @Override
    public PasswordChangeViewModel createInstance(Scope scope) {
        // The target scope is the caller's scope unchanged, so the Application lookup below
        // searches that scope and then its parents.
        scope = getTargetScope(scope);
        return new PasswordChangeViewModel(scope.getInstance(Application.class));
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
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
