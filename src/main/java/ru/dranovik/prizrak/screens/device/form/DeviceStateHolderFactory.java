/*
 * Toothpick factory for DeviceStateHolder that calls its no-argument constructor and leaves the
 * scope unused.
 */
package ru.dranovik.prizrak.screens.device.form;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new DeviceStateHolder on every call.
 */
public final class DeviceStateHolderFactory implements Factory<DeviceStateHolder> {

    @Override
    public DeviceStateHolder createInstance(Scope scope) {
        return new DeviceStateHolder();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * This flag and the one above are both false, so Toothpick treats DeviceStateHolder as
     * unscoped and keeps no single instance of it.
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
