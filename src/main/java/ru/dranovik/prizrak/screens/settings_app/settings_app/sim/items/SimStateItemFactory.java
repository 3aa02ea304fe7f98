/*
 * Toothpick factory that creates SimStateItem through its no-argument constructor and reports no
 * scope or singleton binding.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SimStateItem on every call.
 */
public final class SimStateItemFactory implements Factory<SimStateItem> {

    @Override
    public SimStateItem createInstance(Scope scope) {
        return new SimStateItem();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * Returning false means Toothpick does not retain the item, so each lookup through this
     * factory yields a freshly built SimStateItem.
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
