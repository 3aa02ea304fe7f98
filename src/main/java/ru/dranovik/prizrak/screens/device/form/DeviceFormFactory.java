package ru.dranovik.prizrak.screens.device.form;

import android.app.Application;

/**
 * Builds a DeviceFormViewModel from the Application that dp supplies. b and c always return false.
 */
public final class DeviceFormFactory implements m.a<DeviceFormViewModel> {

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public DeviceFormViewModel a(m.f_2 dp) {
        // d returns dp unchanged, so this reads the Application from dp itself.
        Application application = d(dp).a(Application.class);
        return new DeviceFormViewModel(application);
    }

    @Override
    public m.f_2 d(m.f_2 dp) {
        return dp;
    }
}
