/*
 * Toothpick factory for SeasonComfortModeViewModel that uses its no-argument constructor and
 * declares no scope or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SeasonComfortModeViewModel on every call.
 */
public final class SeasonComfortModeViewModelFactory implements Factory<SeasonComfortModeViewModel> {

    @Override
    public SeasonComfortModeViewModel createInstance(Scope scope) {
        return new SeasonComfortModeViewModel();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False tells Toothpick not to cache the view model in the scope, so repeated lookups through
     * this factory produce distinct SeasonComfortModeViewModel instances.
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
