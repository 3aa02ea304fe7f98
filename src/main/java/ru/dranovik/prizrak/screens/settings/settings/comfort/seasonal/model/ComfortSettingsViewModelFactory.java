/*
 * Toothpick factory that creates ComfortSettingsViewModel through its no-argument constructor,
 * with no scope or singleton binding reported.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ComfortSettingsViewModel on every call.
 */
public final class ComfortSettingsViewModelFactory implements Factory<ComfortSettingsViewModel> {

    @Override
    public ComfortSettingsViewModel createInstance(Scope scope) {
        return new ComfortSettingsViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Because this returns false, Toothpick stores no shared copy, and every lookup through this
     * factory yields a newly constructed ComfortSettingsViewModel object.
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
