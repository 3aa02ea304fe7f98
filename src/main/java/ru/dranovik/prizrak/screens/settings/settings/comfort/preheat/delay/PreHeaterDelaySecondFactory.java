/*
 * Toothpick factory for PreHeaterDelaySecond that uses its no-argument constructor and declares no
 * scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new PreHeaterDelaySecond on every call.
 */
public final class PreHeaterDelaySecondFactory implements Factory<PreHeaterDelaySecond> {

    @Override
    public PreHeaterDelaySecond createInstance(Scope scope) {
        return new PreHeaterDelaySecond();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * With false here Toothpick keeps no cached instance, so repeated lookups through this factory
     * each build their own PreHeaterDelaySecond object.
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
