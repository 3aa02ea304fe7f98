/*
 * Toothpick factory that builds a new DeviceStatusViewModel from the Application found in the
 * requesting scope. Both annotation checks return false, marking the result as neither scoped nor
 * a singleton, and getTargetScope resolves in the scope it was given.
 */
package ru.dranovik.prizrak.screens.devicestate;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class DeviceStatusViewModelFactory implements Factory<DeviceStatusViewModel> {

    @Override
    public DeviceStatusViewModel createInstance(Scope dependencies) {
        Application app = getTargetScope(dependencies).getInstance(Application.class);
        return new DeviceStatusViewModel(app);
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
    public Scope getTargetScope(Scope dependencies) {
        return dependencies;
    }
}
