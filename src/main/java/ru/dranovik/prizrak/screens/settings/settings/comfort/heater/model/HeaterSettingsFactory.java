/*
 * Toothpick factory for HeaterSettings that uses its no-argument constructor and reports no scope
 * or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new HeaterSettings on every call.
 */
public final class HeaterSettingsFactory implements Factory<HeaterSettings> {

    @Override
    public HeaterSettings createInstance(Scope scope) {
        return new HeaterSettings();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False tells Toothpick not to hold the result as a singleton, so each lookup through this
     * factory yields a separate HeaterSettings object.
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
