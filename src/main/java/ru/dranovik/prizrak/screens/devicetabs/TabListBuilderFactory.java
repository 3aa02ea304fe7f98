/*
 * Toothpick factory that passes the scope's TabAvailability to a new TabListBuilder.
 */
package ru.dranovik.prizrak.screens.devicetabs;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new TabListBuilder on every call, from the scope's TabAvailability.
 */
public final class TabListBuilderFactory implements Factory<TabListBuilder> {

    @Override
    public TabListBuilder createInstance(Scope scope) {
        // getTargetScope returns the scope unchanged, so TabAvailability is resolved from the
        // scope that asked or one of its parents, and that lookup must succeed.
        scope = getTargetScope(scope);
        return new TabListBuilder(scope.getInstance(TabAvailability.class));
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
