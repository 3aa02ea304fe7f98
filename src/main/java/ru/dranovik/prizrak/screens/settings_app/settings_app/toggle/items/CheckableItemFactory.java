/*
 * Toothpick factory for CheckableItem that uses its no-argument constructor and declares no scope
 * or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.toggle.items;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new CheckableItem on every call.
 */
public final class CheckableItemFactory implements Factory<CheckableItem> {

    @Override
    public CheckableItem createInstance(Scope scope) {
        return new CheckableItem();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * False tells Toothpick not to cache the item as a singleton, so two lookups through this
     * factory give two separate CheckableItem objects.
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
