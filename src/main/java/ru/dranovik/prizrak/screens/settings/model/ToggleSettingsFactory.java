/*
 * Toothpick factory that creates ToggleSettings through its no-argument constructor, with no scope
 * or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ToggleSettings on every call.
 */
public final class ToggleSettingsFactory implements Factory<ToggleSettings> {

    @Override
    public ToggleSettings createInstance(Scope scope) {
        return new ToggleSettings();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False means Toothpick does not reuse a cached ToggleSettings, so repeated lookups through
     * this factory produce distinct objects.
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
