/*
 * Toothpick factory that creates FuelTankForm through its no-argument constructor, reporting no
 * scope or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.model;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new FuelTankForm on every call.
 */
public final class FuelTankFormFactory implements Factory<FuelTankForm> {

    @Override
    public FuelTankForm createInstance(Scope scope) {
        return new FuelTankForm();
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    /**
     * With false Toothpick caches nothing, so two lookups through this factory return two separate
     * FuelTankForm objects.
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
