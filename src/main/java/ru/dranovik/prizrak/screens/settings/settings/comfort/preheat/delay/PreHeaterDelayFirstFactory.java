/*
 * Toothpick factory that calls the no-argument PreHeaterDelayFirst constructor and reports no
 * scope or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new PreHeaterDelayFirst on every call.
 */
public final class PreHeaterDelayFirstFactory implements Factory<PreHeaterDelayFirst> {

    @Override
    public PreHeaterDelayFirst createInstance(Scope scope) {
        return new PreHeaterDelayFirst();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False tells Toothpick not to cache the result as a scope singleton, so every lookup through
     * this factory returns a new PreHeaterDelayFirst.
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
