/*
 * Toothpick factory for DeviceFlagsViewModel. The constructor takes nothing, so no lookup in the
 * scope is made.
 */
package ru.dranovik.prizrak.screens.devicestate;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new DeviceFlagsViewModel on every call.
 */
public final class DeviceFlagsViewModelFactory implements Factory<DeviceFlagsViewModel> {

    @Override
    public DeviceFlagsViewModel createInstance(Scope scope) {
        return new DeviceFlagsViewModel();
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
     * The scope comes back unchanged, and with both flags false the view model is neither bound to
     * that scope nor cached in it.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
