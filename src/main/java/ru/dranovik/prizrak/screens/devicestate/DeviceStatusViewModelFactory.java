package ru.dranovik.prizrak.screens.devicestate;

import android.app.Application;

import inject.DependencyProvider;
import inject.FragmentFactory;

/**
 * Builds a DeviceStatusViewModel from the Application found in the provider; reports neither
 * shared nor retained.
 */
public final class DeviceStatusViewModelFactory implements FragmentFactory<DeviceStatusViewModel> {

    @Override
    public DeviceStatusViewModel create(DependencyProvider dependencies) {
        Application app = getDependencies(dependencies).get(Application.class);
        return new DeviceStatusViewModel(app);
    }

    @Override
    public boolean isShared() {
        return false;
    }

    @Override
    public boolean isRetained() {
        return false;
    }

    /**
     * The provider passed in is used as is.
     */
    @Override
    public DependencyProvider getDependencies(DependencyProvider dependencies) {
        return dependencies;
    }
}
