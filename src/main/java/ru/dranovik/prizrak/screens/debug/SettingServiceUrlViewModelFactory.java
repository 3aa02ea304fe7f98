/*
 * Toothpick factory for SettingServiceUrlViewModel. The constructor takes nothing, so
 * createInstance does not use the scope argument.
 */
package ru.dranovik.prizrak.screens.debug;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SettingServiceUrlViewModel on every call.
 */
public final class SettingServiceUrlViewModelFactory implements Factory<SettingServiceUrlViewModel> {

    @Override
    public SettingServiceUrlViewModel createInstance(Scope scope) {
        return new SettingServiceUrlViewModel();
    }

    /**
     * Both flags are false, so the view model is unscoped and not a singleton, and Toothpick does
     * not cache it.
     */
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
