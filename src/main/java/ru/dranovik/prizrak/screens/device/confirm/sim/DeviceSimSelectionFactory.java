/*
 * Toothpick factory for DeviceSimSelection. createInstance has no dependencies to resolve and
 * ignores the scope.
 */
package ru.dranovik.prizrak.screens.device.confirm.sim;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new DeviceSimSelection on every call.
 */
public final class DeviceSimSelectionFactory implements Factory<DeviceSimSelection> {

    @Override
    public DeviceSimSelection createInstance(Scope scope) {
        return new DeviceSimSelection();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * Returning the given scope means the instance is created for the scope that asked. With both
     * flags false, no copy is cached there.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
