/*
 * Toothpick factory that calls the no-argument ClimateSettingsViewModel constructor and declares
 * no scope or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ClimateSettingsViewModel on every call.
 */
public final class ClimateSettingsViewModelFactory implements Factory<ClimateSettingsViewModel> {

    @Override
    public ClimateSettingsViewModel createInstance(Scope scope) {
        return new ClimateSettingsViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False means Toothpick does not retain the view model as a singleton, so each lookup through
     * this factory creates a separate ClimateSettingsViewModel.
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
