/*
 * Main settings screen for one SIM, picked by the arg_sim_index argument. onCreateView titles it
 * SIM 1 or SIM 2 and binds the injected view model and the fragment to the layout. It then loads
 * the repository's current state into the shared snapshot and binds that snapshot for this SIM.
 * The open methods replace this screen through the router with a sub-screen carrying the same SIM
 * index.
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
import ru.dranovik.prizrak.binding.SimSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.SimActionsSettingsScreen;
import ru.dranovik.prizrak.screens.SimBalanceSettingsScreen;
import ru.dranovik.prizrak.screens.SimNameSettingsScreen;
import ru.dranovik.prizrak.screens.SimPhoneSettingsScreen;
import ru.dranovik.prizrak.screens.SimRoamingSettingsScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.device.state.DeviceSettingsSnapshot;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

/**
 * Main sim settings controller/presenter
 */
public class SimSettingsFragment extends BaseAppControlServiceFragment {

    /**
     * Package-private so SimSettingsFragmentInjector can assign them. All are used from
     * onCreateView on, so injection must come first.
     */
    DeviceSettingsSnapshot simStateModel;
    SimSettingsViewModel presenter;
    TelematicsRepository deviceStateHolder;
    AppRouter eventBus;

    public static SimSettingsFragment newInstance(int simIndex) {
        Bundle args = new Bundle();
        args.putInt("arg_sim_index", simIndex);
        SimSettingsFragment fragment = new SimSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void applySettings() {
        // Any missing piece of current state skips loading and leaves the view model unbound for
        // this SIM.
        if (deviceStateHolder.currentState() == null || deviceStateHolder.currentState().getDeviceState() == null || deviceStateHolder.currentDevice() == null)
            return;

        DeviceState devices = deviceStateHolder.currentState().getDeviceState();
        Device device = deviceStateHolder.currentDevice();
        // load runs before bind, so the view model is handed a snapshot filled from the current
        // device.
        simStateModel.load(devices, device);
        presenter.bind(simStateModel, getSimIndex());
    }

    private int getSimIndex() {
        // Falls back to 0 when arguments are absent, as for fragments made by
        // SimSettingsFragmentFactory.
        if (getArguments() != null)
            return getArguments().getInt("arg_sim_index", 0);
        return 0;
    }

    public void openActions() {
        // Each sub-screen gets this screen's SIM index, so a screen opened for index 1 passes 1
        // on.
        eventBus.replace(new SimActionsSettingsScreen(getSimIndex()));
    }

    public void openBalance() {
        eventBus.replace(new SimBalanceSettingsScreen(getSimIndex()));
    }

    public void openName() {
        eventBus.replace(new SimNameSettingsScreen(getSimIndex()));
    }

    public void openPhone() {
        eventBus.replace(new SimPhoneSettingsScreen(getSimIndex()));
    }

    public void openRoaming() {
        eventBus.replace(new SimRoamingSettingsScreen(getSimIndex()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SimSettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_sim, container, false);
        // Only index 0 is titled SIM 1; every other value gets the SIM 2 title.
        if (getSimIndex() == 0) {
            binding.titleText.setText(R.string.sim1);
        } else {
            binding.titleText.setText(R.string.sim2);
        }
        binding.setViewModel(presenter);
        binding.setFragment(this);
        applySettings();
        return binding.getRoot();
    }
}
