/*
 * Toothpick factory that constructs PreHeaterDelayThird with no arguments and reports neither a
 * scope nor a singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new PreHeaterDelayThird on every call.
 */
public final class PreHeaterDelayThirdFactory implements Factory<PreHeaterDelayThird> {

    @Override
    public PreHeaterDelayThird createInstance(Scope scope) {
        return new PreHeaterDelayThird();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false keeps PreHeaterDelayThird out of the singleton cache, so separate lookups
     * through this factory never receive the same instance.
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
