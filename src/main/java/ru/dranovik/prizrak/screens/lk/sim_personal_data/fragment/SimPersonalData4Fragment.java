/*
 * Step 4 of the SIM personal-data flow. It shows the personal data and SIM data held in
 * DeviceSimSelection for the current device. It offers no confirm or send actions, and back goes
 * to the main screen.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SimPersonalData4FragmentBinding;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;

public class SimPersonalData4Fragment extends BaseFragment {

    PersonalDataViewModel viewModel;
    AppRouter router;
    DeviceSimSelection repository;
    TelematicsRepository deviceRepository;

    @Override
    public void popBack() {
        // Back returns to MainScreen instead of step 3.
        router.backTo(new MainScreen());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SimPersonalData4FragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_sim_data_step_4, container, false);
        // Loads the data the same way as step 3. It does not restore the confirmed flag or build a
        // device list, since nothing here uses them.
        viewModel.loadPersonalData(repository.getIds(), deviceRepository.currentDevice(), repository.getSimPersonalData());
        viewModel.setSimData(repository.getDeviceSimData(), deviceRepository.currentDevice());
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        return binding.getRoot();
    }
}
