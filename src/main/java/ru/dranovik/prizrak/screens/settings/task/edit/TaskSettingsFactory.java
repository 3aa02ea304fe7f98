/*
 * Toothpick factory for TaskSettings that uses its no-argument constructor and declares no scope
 * or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.task.edit;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new TaskSettings on every call.
 */
public final class TaskSettingsFactory implements Factory<TaskSettings> {

    @Override
    public TaskSettings createInstance(Scope scope) {
        return new TaskSettings();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False tells Toothpick not to hold TaskSettings as a scope singleton, so each lookup through
     * this factory builds another object.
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
