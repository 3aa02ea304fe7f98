/*
 * Toothpick factory that calls the no-argument SettingToggleViewModel constructor, reporting
 * neither a scope annotation nor a singleton one.
 */
package ru.dranovik.prizrak.screens.settings.detail.device.sim;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SettingToggleViewModel on every call.
 */
public final class SettingToggleViewModelFactory implements Factory<SettingToggleViewModel> {

    @Override
    public SettingToggleViewModel createInstance(Scope scope) {
        return new SettingToggleViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false stops Toothpick from reusing an earlier instance, so repeated lookups
     * through this factory each create another toggle view model.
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
