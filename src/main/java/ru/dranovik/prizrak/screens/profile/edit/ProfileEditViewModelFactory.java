/*
 * Toothpick factory that looks up Application in the requesting scope and builds
 * ProfileEditViewModel with it, reporting no scope or singleton annotation.
 */
package ru.dranovik.prizrak.screens.profile.edit;

import android.app.Application;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ProfileEditViewModel on every call, from the scope's Application.
 */
public final class ProfileEditViewModelFactory implements Factory<ProfileEditViewModel> {

    @Override
    public ProfileEditViewModel createInstance(Scope scope) {
        // The target scope is the incoming scope, so Application comes from that scope or its
        // ancestors, wherever it was bound.
        scope = getTargetScope(scope);
        return new ProfileEditViewModel(scope.getInstance(Application.class));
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
