package ru.dranovik.prizrak.screens.devicetabs;

import app.core.domain.device.interactor.DeviceInteractor;
import app.core.session.SessionStore;

import di.DependencyProvider;
import di.FragmentFactory;

import ru.dranovik.prizrak.screens.settings.data.SettingsPreferences;

/**
 * Builds a TabAvailability from the device interactor, settings preferences and session store
 * taken from the provider.
 */
public final class DeviceTabsFactory implements FragmentFactory<TabAvailability> {


    /**
     * Adds nothing to the provider; create reads its dependencies straight from it.
     */
    @Override
    public DependencyProvider resolveDependencies(DependencyProvider provider) {
        return provider;
    }

    @Override
    public TabAvailability create(DependencyProvider provider) {
        DependencyProvider deps = this.resolveDependencies(provider);

        DeviceInteractor deviceUseCase = deps.get(DeviceInteractor.class);
        SettingsPreferences settingsPreferences = deps.get(SettingsPreferences.class);
        SessionStore sessionStore = deps.get(SessionStore.class);


        return new TabAvailability(deviceUseCase, settingsPreferences, sessionStore);
    }

    /**
     * Both flags are false, and create always returns a new instance.
     */
    @Override
    public boolean shouldCache() {
        return false;
    }

    @Override
    public boolean isRetained() {
        return false;
    }
}
