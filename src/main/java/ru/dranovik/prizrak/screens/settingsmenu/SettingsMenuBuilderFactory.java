/*
 * Toothpick factory that looks up TrackingRequirements in the requesting scope and builds
 * SettingsMenuBuilder with it, reporting no scope or singleton annotation.
 */
package ru.dranovik.prizrak.screens.settingsmenu;

import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SettingsMenuBuilder on every call, from the scope's TrackingRequirements.
 */
public final class SettingsMenuBuilderFactory implements Factory<SettingsMenuBuilder> {

    @Override
    public SettingsMenuBuilder createInstance(Scope scope) {
        // Because the target scope is the incoming scope, TrackingRequirements resolves from the
        // caller's scope or an ancestor, and a new builder receives whatever that lookup returns
        // on each call.
        scope = getTargetScope(scope);
        return new SettingsMenuBuilder(scope.getInstance(TrackingRequirements.class));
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
