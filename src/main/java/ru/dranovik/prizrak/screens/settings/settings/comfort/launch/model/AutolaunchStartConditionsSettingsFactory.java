/*
 * Toothpick factory that calls the no-argument AutolaunchStartConditionsSettings constructor and
 * reports neither a scope annotation nor a singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new AutolaunchStartConditionsSettings on every call.
 */
public final class AutolaunchStartConditionsSettingsFactory implements Factory<AutolaunchStartConditionsSettings> {

    @Override
    public AutolaunchStartConditionsSettings createInstance(Scope scope) {
        return new AutolaunchStartConditionsSettings();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False keeps Toothpick from storing the settings object in the scope, so two lookups through
     * this factory give two independent AutolaunchStartConditionsSettings instances.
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
