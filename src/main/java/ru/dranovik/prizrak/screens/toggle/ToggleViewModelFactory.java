/*
 * Toothpick factory for ToggleViewModel: the scope is never read, and both annotation checks
 * report false, so the factory asks for no scope and no singleton.
 */
package ru.dranovik.prizrak.screens.toggle;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ToggleViewModel on every call.
 */
public final class ToggleViewModelFactory implements Factory<ToggleViewModel> {

    @Override
    public ToggleViewModel createInstance(Scope scope) {
        return new ToggleViewModel();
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
