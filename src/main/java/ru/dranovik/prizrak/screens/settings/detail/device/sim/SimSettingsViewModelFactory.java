/*
 * Toothpick factory for SimSettingsViewModel that uses its no-argument constructor and declares no
 * scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.detail.device.sim;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SimSettingsViewModel on every call.
 */
public final class SimSettingsViewModelFactory implements Factory<SimSettingsViewModel> {

    @Override
    public SimSettingsViewModel createInstance(Scope scope) {
        return new SimSettingsViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False tells Toothpick not to keep the view model as a scope singleton, so each lookup
     * through this factory yields a fresh one.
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
