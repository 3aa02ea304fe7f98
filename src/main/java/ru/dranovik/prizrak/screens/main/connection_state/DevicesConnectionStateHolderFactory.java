package ru.dranovik.prizrak.screens.main.connection_state;

import android.app.Application;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import m.a;
import m.f_2;

import ru.dranovik.tecapi.service.SignalRControlService;

/**
 * Creates {@link DevicesConnectionStateHolder} instances with dependencies taken from the given scope.
 */
public final class DevicesConnectionStateHolderFactory implements a<DevicesConnectionStateHolder> {
    @Override
    public DevicesConnectionStateHolder a(f_2 dependencyProvider) {
        // d returns the provider unchanged, so every dependency comes from the provider passed in.
        dependencyProvider = d(dependencyProvider);

        Application application = dependencyProvider.a(Application.class);
        TelematicsRepository telematicsRepository = dependencyProvider.a(TelematicsRepository.class);
        SessionStore sessionStore = dependencyProvider.a(SessionStore.class);
        SignalRControlService signalRControlService = dependencyProvider.a(SignalRControlService.class);

        // Each call builds a new holder, and its constructor registers listeners with the
        // repository and the control service.
        return new DevicesConnectionStateHolder(application, telematicsRepository, sessionStore, signalRControlService);

    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public f_2 d(f_2 dependencyProvider) {
        return dependencyProvider;
    }
}
