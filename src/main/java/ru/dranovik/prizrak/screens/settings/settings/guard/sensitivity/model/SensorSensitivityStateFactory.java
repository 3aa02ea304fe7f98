/*
 * Toothpick factory for SensorSensitivityState that uses its no-argument constructor and reports
 * no scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.sensitivity.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SensorSensitivityState on every call.
 */
public final class SensorSensitivityStateFactory implements Factory<SensorSensitivityState> {

    @Override
    public SensorSensitivityState createInstance(Scope scope) {
        return new SensorSensitivityState();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false keeps the state out of the scope's singleton cache, so repeated lookups
     * through this factory never share one SensorSensitivityState.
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
