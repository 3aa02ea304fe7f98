/*
 * Toothpick factory that creates SimSettings through its no-argument constructor, with no scope or
 * singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.sim;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SimSettings on every call.
 */
public final class SimSettingsFactory implements Factory<SimSettings> {

    @Override
    public SimSettings createInstance(Scope scope) {
        return new SimSettings();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false keeps Toothpick from reusing a SimSettings instance, so separate lookups
     * through this factory each get a new one.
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
