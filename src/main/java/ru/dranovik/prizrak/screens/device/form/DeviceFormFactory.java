package ru.dranovik.prizrak.screens.device.form;

import toothpick.Scope;
import toothpick.Factory;
import android.app.Application;

/**
 * Builds a DeviceFormViewModel from the Application that dp supplies. hasScopeAnnotation and hasProvidesSingletonInScopeAnnotation always return false.
 */
public final class DeviceFormFactory implements Factory<DeviceFormViewModel> {

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public DeviceFormViewModel createInstance(Scope dp) {
        // getTargetScope returns dp unchanged, so this reads the Application from dp itself.
        Application application = getTargetScope(dp).getInstance(Application.class);
        return new DeviceFormViewModel(application);
    }

    @Override
    public Scope getTargetScope(Scope dp) {
        return dp;
    }
}
