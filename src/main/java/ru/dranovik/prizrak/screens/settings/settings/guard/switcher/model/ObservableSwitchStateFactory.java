/*
 * Toothpick factory that constructs ObservableSwitchState with no arguments and declares no scope
 * or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ObservableSwitchState on every call.
 */
public final class ObservableSwitchStateFactory implements Factory<ObservableSwitchState> {

    @Override
    public ObservableSwitchState createInstance(Scope scope) {
        return new ObservableSwitchState();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Because this is false, Toothpick stores no singleton, and each lookup through this factory
     * creates a separate ObservableSwitchState that other lookups do not see.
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
