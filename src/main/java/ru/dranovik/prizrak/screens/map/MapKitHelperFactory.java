/*
 * Toothpick factory that passes the scope's AppPreferences to a new MapKitHelper.
 */
package ru.dranovik.prizrak.screens.map;

import ru.dranovik.prizrak.core.AppPreferences;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new MapKitHelper on every call, from the scope's AppPreferences.
 */
public final class MapKitHelperFactory implements Factory<MapKitHelper> {

    @Override
    public MapKitHelper createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // AppPreferences is resolved from the requesting scope or one of its parents. The helper
        // uses whatever instance that lookup returns.
        return new MapKitHelper(scope.getInstance(AppPreferences.class));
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
        return scope;
    }
}
