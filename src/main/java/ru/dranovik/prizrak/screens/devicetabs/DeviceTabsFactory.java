/*
 * Supplies Toothpick with TabAvailability instances: createInstance resolves the telematics
 * repository, tracking requirements and session store from the requesting scope and passes them to
 * the constructor in that order.
 */
package ru.dranovik.prizrak.screens.devicetabs;

import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import toothpick.Factory;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;

public final class DeviceTabsFactory implements Factory<TabAvailability> {


    @Override
    public Scope getTargetScope(Scope provider) {
        return provider;
    }

    @Override
    public TabAvailability createInstance(Scope provider) {
        Scope deps = this.getTargetScope(provider);

        TelematicsRepository deviceUseCase = deps.getInstance(TelematicsRepository.class);
        TrackingRequirements settingsPreferences = deps.getInstance(TrackingRequirements.class);
        SessionStore sessionStore = deps.getInstance(SessionStore.class);


        return new TabAvailability(deviceUseCase, settingsPreferences, sessionStore);
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Returning false for both annotation queries tells Toothpick the class is not bound to a
        // particular scope and is not a scoped singleton.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
