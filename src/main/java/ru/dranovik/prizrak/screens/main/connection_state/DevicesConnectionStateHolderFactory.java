/*
 * Toothpick factory that builds a new holder on each call, taking the application, telematics
 * repository, session store and control service from the scope it is given.
 */
package ru.dranovik.prizrak.screens.main.connection_state;

import toothpick.Scope;
import toothpick.Factory;
import android.app.Application;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;


import ru.dranovik.tecapi.service.SignalRControlService;

/**
 * Creates {@link DevicesConnectionStateHolder} instances with dependencies taken from the given scope.
 */
public final class DevicesConnectionStateHolderFactory implements Factory<DevicesConnectionStateHolder> {
    @Override
    public DevicesConnectionStateHolder createInstance(Scope dependencyProvider) {
        // getTargetScope returns the provider unchanged, so every dependency comes from the provider passed in.
        dependencyProvider = getTargetScope(dependencyProvider);

        Application application = dependencyProvider.getInstance(Application.class);
        TelematicsRepository telematicsRepository = dependencyProvider.getInstance(TelematicsRepository.class);
        SessionStore sessionStore = dependencyProvider.getInstance(SessionStore.class);
        SignalRControlService signalRControlService = dependencyProvider.getInstance(SignalRControlService.class);

        // The constructor registers the holder with the repository and the control service, so
        // each created instance starts receiving their events at once.
        return new DevicesConnectionStateHolder(application, telematicsRepository, sessionStore, signalRControlService);

    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so the factory declares no scope and no singleton, and nothing
        // here caches the instance.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope dependencyProvider) {
        return dependencyProvider;
    }
}
