/*
 * Toothpick factory that constructs TimerTaskSettings with no arguments and reports no scope or
 * singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.task.edit;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new TimerTaskSettings on every call.
 */
public final class TimerTaskSettingsFactory implements Factory<TimerTaskSettings> {

    @Override
    public TimerTaskSettings createInstance(Scope scope) {
        return new TimerTaskSettings();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * With false Toothpick keeps no cached copy, so repeated lookups through this factory produce
     * distinct TimerTaskSettings instances.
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
