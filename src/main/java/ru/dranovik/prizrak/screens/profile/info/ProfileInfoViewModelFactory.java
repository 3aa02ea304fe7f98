/*
 * Toothpick factory that calls the no-argument ProfileInfoViewModel constructor and reports no
 * scope or singleton annotation.
 */
package ru.dranovik.prizrak.screens.profile.info;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ProfileInfoViewModel on every call.
 */
public final class ProfileInfoViewModelFactory implements Factory<ProfileInfoViewModel> {

    @Override
    public ProfileInfoViewModel createInstance(Scope scope) {
        return new ProfileInfoViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False keeps Toothpick from storing the view model as a singleton, so repeated lookups
     * through this factory get distinct objects.
     */
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
