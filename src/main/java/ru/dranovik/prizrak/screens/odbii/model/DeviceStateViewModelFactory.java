/*
 * Toothpick factory that calls the no-argument DeviceStateViewModel constructor and reports
 * neither a scope nor a singleton annotation.
 */
package ru.dranovik.prizrak.screens.odbii.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new DeviceStateViewModel on every call.
 */
public final class DeviceStateViewModelFactory implements Factory<DeviceStateViewModel> {

    @Override
    public DeviceStateViewModel createInstance(Scope scope) {
        return new DeviceStateViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False tells Toothpick not to keep the result as a scope singleton, so repeated lookups
     * through this factory yield fresh objects.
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
