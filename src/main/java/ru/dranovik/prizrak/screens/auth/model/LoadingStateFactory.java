/*
 * Toothpick factory for LoadingState. The constructor takes no arguments, so createInstance never
 * reads the scope it is given.
 */
package ru.dranovik.prizrak.screens.auth.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new LoadingState on every call.
 */
public final class LoadingStateFactory implements Factory<LoadingState> {

    @Override
    public LoadingState createInstance(Scope scope) {
        return new LoadingState();
    }

    /**
     * Both flags are false, so Toothpick treats LoadingState as unscoped and keeps no single
     * shared instance of it.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
