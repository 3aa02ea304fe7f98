/*
 * Toothpick factory that calls the no-argument CarAlarmSettings constructor and reports no scope
 * or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new CarAlarmSettings on every call.
 */
public final class CarAlarmSettingsFactory implements Factory<CarAlarmSettings> {

    @Override
    public CarAlarmSettings createInstance(Scope scope) {
        return new CarAlarmSettings();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * With false Toothpick stores no singleton, so separate lookups through this factory each get
     * their own CarAlarmSettings.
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
