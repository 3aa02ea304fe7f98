package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment.SimPersonalData0Fragment;

/**
 * First step of the SIM personal data form for one device; the id goes unchanged to newInstance.
 */
public class SimPersonalData0Screen extends RouterScreen {

    long deviceId;

    public SimPersonalData0Screen(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public Fragment createFragment() {
        return SimPersonalData0Fragment.newInstance(deviceId);
    }
}
