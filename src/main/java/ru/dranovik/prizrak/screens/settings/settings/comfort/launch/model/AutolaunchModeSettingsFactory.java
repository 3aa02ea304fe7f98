/*
 * Toothpick factory that constructs AutolaunchModeSettings with no arguments and declares no scope
 * or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new AutolaunchModeSettings on every call.
 */
public final class AutolaunchModeSettingsFactory implements Factory<AutolaunchModeSettings> {

    @Override
    public AutolaunchModeSettings createInstance(Scope scope) {
        return new AutolaunchModeSettings();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Because this is false, Toothpick caches nothing, and repeated lookups through this factory
     * each receive a freshly built AutolaunchModeSettings instance.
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
