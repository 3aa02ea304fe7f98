/*
 * Toothpick factory that returns a new AccessDurationViewModel on each call without reading the
 * scope, and reports no scope or singleton annotation.
 */
package ru.dranovik.prizrak.screens.useraccess;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new AccessDurationViewModel on every call.
 */
public final class AccessDurationViewModelFactory implements Factory<AccessDurationViewModel> {

    @Override
    public AccessDurationViewModel createInstance(Scope scope) {
        return new AccessDurationViewModel();
    }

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
        // The target scope is the scope passed in, unchanged.
        return scope;
    }
}
