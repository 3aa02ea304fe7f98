/*
 * Entry screen for dual-SIM settings. When the view is created, the current device state and
 * device are loaded into the DeviceSettingsSnapshot, and the SIM settings model is bound to it
 * with index 0. Three public methods replace this screen through the router: the SIM screen for
 * index 0 or 1, or the priority screen.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;


import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.DualSimSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.DualSimPrioritySettingsScreen;
import ru.dranovik.prizrak.screens.SimSettingsScreen;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.device.state.DeviceSettingsSnapshot;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

public class DualSimSettingsFragment extends BaseAppControlServiceFragment {

    SimSettingsViewModel settingsModel;

    DeviceSettingsSnapshot simStateModel;

    TelematicsRepository deviceRepository;

    AppRouter navigator;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        DualSimSettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_dualsim, container, false);
        binding.setViewModel(settingsModel);
        binding.setFragment(this);

        loadSimState();

        return binding.getRoot();
    }

    // Загрузка данных для экрана
    private void loadSimState() {
        // All three lookups must be non-null. Otherwise the snapshot and model are left as they
        // were injected.
        if (deviceRepository.currentState() != null
                && deviceRepository.currentState().getDeviceState() != null
                && deviceRepository.currentDevice() != null) {
            DeviceState state = deviceRepository.currentState().getDeviceState();
            Device device = deviceRepository.currentDevice();
            simStateModel.load(state, device);
            // The second argument is 0, the same index openFirstSimScreen passes to
            // SimSettingsScreen.
            settingsModel.bind(simStateModel, 0);
        }
    }

    public void openFirstSimScreen() {
        // replace is used instead of adding on top; index 0 here and 1 below pick which SIM the
        // screen edits.
        navigator.replace(new SimSettingsScreen(0));
    }

    public void openSecondSimScreen() {
        navigator.replace(new SimSettingsScreen(1));
    }

    public void openSimActionsScreen() {
        navigator.replace(new DualSimPrioritySettingsScreen());
    }
}
