/*
 * Toothpick factory that creates AutolaunchStartVoltageSettings through its no-argument
 * constructor, declaring no scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new AutolaunchStartVoltageSettings on every call.
 */
public final class AutolaunchStartVoltageSettingsFactory implements Factory<AutolaunchStartVoltageSettings> {

    @Override
    public AutolaunchStartVoltageSettings createInstance(Scope scope) {
        return new AutolaunchStartVoltageSettings();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false means Toothpick keeps no singleton copy, so each lookup through this factory
     * constructs another AutolaunchStartVoltageSettings rather than sharing an earlier one.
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
