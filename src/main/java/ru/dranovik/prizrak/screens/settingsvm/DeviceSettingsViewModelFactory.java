/*
 * Toothpick factory that calls the no-argument DeviceSettingsViewModel constructor and reports
 * neither a scope nor a singleton annotation.
 */
package ru.dranovik.prizrak.screens.settingsvm;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new DeviceSettingsViewModel on every call.
 */
public final class DeviceSettingsViewModelFactory implements Factory<DeviceSettingsViewModel> {

    @Override
    public DeviceSettingsViewModel createInstance(Scope scope) {
        return new DeviceSettingsViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false keeps Toothpick from storing the view model as a scope singleton, so each
     * lookup through this factory creates another DeviceSettingsViewModel.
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
