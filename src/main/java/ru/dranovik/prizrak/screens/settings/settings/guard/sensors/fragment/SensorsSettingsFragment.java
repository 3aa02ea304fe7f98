/*
 * Builds the list of sensor screens from the device's current state, adding one entry per sensor
 * the state reports: shock, tilt, extra 1 and extra 2, in that order. Each entry opens a
 * SensorSensitivitySettingsScreen with the type string that SensorSensitivitySettingsFragment
 * recognises.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.SensorSensitivitySettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.NavToFragment;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class SensorsSettingsFragment extends NavToFragment {
    TelematicsRepository deviceViewModel;

    @Override
    public List<SettingsItem> getItems() {
        List<SettingsItem> result = new ArrayList<>();
        // With no current state or device state the list is empty.
        if(deviceViewModel.currentState()!=null && deviceViewModel.currentState().getDeviceState() !=null) {
        DeviceState e = deviceViewModel.currentState().getDeviceState();
        if (e.hasShSens())
            result.add(new SettingsItem(-1, R.string.settings_sensors_impact, new SensorSensitivitySettingsScreen("Shock")));

        if (e.hasTiltSens())
            result.add(new SettingsItem(-1, R.string.settings_lean_move, new SensorSensitivitySettingsScreen("Tilt")));

        if (e.hasExtraSens1())
            result.add(new SettingsItem(-1, R.string.settings_sensors_add1, new SensorSensitivitySettingsScreen("Extra1")));
        if (e.hasExtraSens2())
            result.add(new SettingsItem(-1, R.string.settings_sensors_add2, new SensorSensitivitySettingsScreen("Extra2")));
    }

        return result;
    }

    @Override
    public String getTitle() {
        return getString(R.string.settings_sensors);
    }

    @Override
    public void onAttach(Activity activity) {
        // Only delegates to the superclass.
        super.onAttach(activity);
    }
}
