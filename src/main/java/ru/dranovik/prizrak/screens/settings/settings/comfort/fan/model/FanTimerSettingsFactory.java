/*
 * Toothpick factory that calls the no-argument FanTimerSettings constructor and declares neither a
 * scope nor a singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new FanTimerSettings on every call.
 */
public final class FanTimerSettingsFactory implements Factory<FanTimerSettings> {

    @Override
    public FanTimerSettings createInstance(Scope scope) {
        return new FanTimerSettings();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false keeps FanTimerSettings out of the scope's singleton cache, so every lookup
     * through this factory creates a new one.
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
