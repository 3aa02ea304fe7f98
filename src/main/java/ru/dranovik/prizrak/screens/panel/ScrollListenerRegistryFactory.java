/*
 * Toothpick factory that creates ScrollListenerRegistry through its no-argument constructor, with
 * no scope or singleton annotation reported.
 */
package ru.dranovik.prizrak.screens.panel;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ScrollListenerRegistry on every call.
 */
public final class ScrollListenerRegistryFactory implements Factory<ScrollListenerRegistry> {

    @Override
    public ScrollListenerRegistry createInstance(Scope scope) {
        return new ScrollListenerRegistry();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false keeps the registry out of the scope's singleton cache, so each lookup
     * through this factory builds another one.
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
