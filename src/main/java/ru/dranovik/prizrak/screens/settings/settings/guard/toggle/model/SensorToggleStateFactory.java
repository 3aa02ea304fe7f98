/*
 * Toothpick factory that calls the no-argument SensorToggleState constructor and reports neither a
 * scope annotation nor a singleton one.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.toggle.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SensorToggleState on every call.
 */
public final class SensorToggleStateFactory implements Factory<SensorToggleState> {

    @Override
    public SensorToggleState createInstance(Scope scope) {
        return new SensorToggleState();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False means Toothpick does not cache the state object, so every lookup through this factory
     * constructs a new SensorToggleState.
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
