/*
 * Toothpick factory that constructs DeviceSettingsSnapshot with no arguments and declares no scope
 * or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.device.state;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new DeviceSettingsSnapshot on every call.
 */
public final class DeviceSettingsSnapshotFactory implements Factory<DeviceSettingsSnapshot> {

    @Override
    public DeviceSettingsSnapshot createInstance(Scope scope) {
        return new DeviceSettingsSnapshot();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False tells Toothpick not to cache the snapshot, so every lookup through this factory
     * returns a newly built one instead of a shared object.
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
