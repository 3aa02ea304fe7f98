/*
 * Toothpick factory that creates AlertSettingsViewModel with its no-argument constructor and
 * reports no scope or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new AlertSettingsViewModel on every call.
 */
public final class AlertSettingsViewModelFactory implements Factory<AlertSettingsViewModel> {

    @Override
    public AlertSettingsViewModel createInstance(Scope scope) {
        return new AlertSettingsViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Because this returns false, Toothpick keeps no cached instance, and repeated lookups through
     * this factory never share an alert settings view model.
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
