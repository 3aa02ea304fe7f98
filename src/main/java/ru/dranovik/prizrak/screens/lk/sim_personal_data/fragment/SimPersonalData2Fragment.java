/*
 * Third step of the SIM personal data flow. Like the previous step, it rebuilds
 * PersonalDataViewModel from the DeviceSimSelection holder and can unlock phone editing through
 * DeviceConfirmDialog. Saving makes no repository call: once the foreign document validates, the
 * built personal data goes into the holder and the flow moves on to SimPersonalData3Screen.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SimPersonalData2Binding;
import ru.dranovik.prizrak.screens.device.confirm.dialog.DeviceConfirmDialog;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection;
import ru.dranovik.prizrak.screens.SimPersonalData3Screen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class SimPersonalData2Fragment extends BaseAppAuthorizedFragment {

    PersonalDataViewModel viewModel;

    AppRouter navigator;

    DeviceSimSelection simRepository;

    TelematicsRepository repository;

    /**
     * Repository devices whose ids are in the holder's id list, rebuilt on each onCreateView.
     */
    private List<Device> devices;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SimPersonalData2Binding binding = DataBindingUtil.inflate(inflater, R.layout.screen_sim_data_step_2, container, false);

        // Restores the ids, personal data, SIM data and confirmation flag that the earlier steps
        // left in the holder.
        viewModel.loadPersonalData(simRepository.getIds(), repository.currentDevice(), simRepository.getSimPersonalData());
        viewModel.setSimData(simRepository.getDeviceSimData(), repository.currentDevice());
        viewModel.isPhoneEditable.set(simRepository.isConfirmed());

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        List<Device> devicesList = repository.devices();
        List<Long> ids = simRepository.getIds();
        devices = new ArrayList<>();

        // With an empty id list no device matches and showDeviceChooser unlocks editing directly.
        for (Device d : devicesList) {

            if (ids.contains(d.getDeviceId())) {
                devices.add(d);
            }
        }

        return binding.getRoot();
    }

    public void saveSimData() {

        // Checks the foreign document fields; on failure the flow stays on this step.
        if (!viewModel.validateForeignDocument()) {
            return;
        }

        // Stored before navigating so the next screen can read it from the holder.
        simRepository.setSimPersonalData(viewModel.buildPersonalData());

        navigator.replace(new SimPersonalData3Screen());
    }

    public void showDeviceChooser() {

        // More than one linked device needs confirmation through the dialog; cancelling leaves
        // editing locked.
        if (devices.size() > 1) {

            new DeviceConfirmDialog(getActivity(), devices, new DeviceConfirmDialog.Listener() {

                @Override
                public void onCancel() {

                    // no action
                }

                @Override
                public void onAccept() {

                    viewModel.isPhoneEditable.set(true);

                    simRepository.setConfirmed(true);
                }
            });
        } else {

            viewModel.isPhoneEditable.set(true);

            simRepository.setConfirmed(true);
        }
    }

    @Override
    public void onLoggedIn() {
    }
}
