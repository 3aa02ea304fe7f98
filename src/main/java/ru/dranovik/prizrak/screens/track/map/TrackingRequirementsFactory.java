/*
 * Toothpick factory that builds a new TrackingRequirements on each call from the Application,
 * TelematicsRepository and SessionStore looked up in the scope it is given. It reports no scope or
 * singleton annotation.
 */
package ru.dranovik.prizrak.screens.track.map;

import android.app.Application;
import app.core.session.SessionStore;
import app.main.telematics.TelematicsRepository;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new TrackingRequirements on every call, from the scope's Application, TelematicsRepository, SessionStore.
 */
public final class TrackingRequirementsFactory implements Factory<TrackingRequirements> {

    @Override
    public TrackingRequirements createInstance(Scope scope) {
        // getTargetScope returns its argument, so the dependencies are looked up in the scope
        // passed in.
        scope = getTargetScope(scope);
        // The three lookups run on every call in constructor argument order.
        return new TrackingRequirements(scope.getInstance(Application.class), scope.getInstance(TelematicsRepository.class), scope.getInstance(SessionStore.class));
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
