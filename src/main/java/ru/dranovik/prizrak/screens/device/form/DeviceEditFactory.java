package ru.dranovik.prizrak.screens.device.form;

import android.app.Application;

/**
 * Builds a DeviceEditViewModel from the Application that dp supplies. b and c always return false.
 */
public final class DeviceEditFactory implements m.a<DeviceEditViewModel> {

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public DeviceEditViewModel a(m.f_2 dp) {
        // d returns dp unchanged, so this reads the Application from dp itself.
        Application application = d(dp).a(Application.class);
        return new DeviceEditViewModel(application);
    }

    @Override
    public m.f_2 d(m.f_2 dp) {
        return dp;
    }
}
