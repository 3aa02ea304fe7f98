/*
 * Step 3 of the SIM personal-data flow. It binds the form to PersonalDataViewModel, lets the user
 * confirm the affected devices, and sends the entered data for every selected id.
 * DeviceSimSelection carries state across steps: the ids, the built personal data and the
 * confirmed flag. onCreateView must run before the click handlers, because it restores the form
 * from that state and builds selectedDevices.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.ActionsCallback;
import app.main.telematics.TelematicsRepository;

import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SimPersonalDataFragmentBinding;
import ru.dranovik.prizrak.screens.SimPersonalDataScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;
import ru.dranovik.prizrak.screens.device.confirm.dialog.DeviceConfirmDialog;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class SimPersonalData3Fragment extends BaseAppAuthorizedFragment {

    PersonalDataViewModel viewModel;
    AppRouter router;
    DeviceSimSelection repository;
    TelematicsRepository deviceRepository;
    UndefinedSettingsMessageHandler messageHandler;
    /**
     * Devices from deviceRepository whose ids are in the selection. It stays null until
     * onCreateView fills it.
     */
    private List<Device> selectedDevices;
    /** The repository holds its callback weakly; this keeps the one sent until its answer comes. */
    private ActionsCallback sendCallback;

    public void onConfirmClicked() {
        // Several devices are affected: the user confirms the choice in a dialog first
        if (selectedDevices.size() > 1) {
            // Accepting does the same as the single-device branch. Cancelling leaves the phone
            // field and the confirmed flag as they were.
            new DeviceConfirmDialog(getActivity(), selectedDevices, new DeviceConfirmDialog.Listener() {
                @Override
                public void onAccept() {
                    viewModel.isPhoneEditable.set(true);
                    repository.setConfirmed(true);
                }

                @Override
                public void onCancel() {

                }
            });

        } else {
            // Reached with zero or one selected device, so no dialog is shown.
            viewModel.isPhoneEditable.set(true);
            repository.setConfirmed(true);
        }

    }

    @Override
    public void onLoggedIn() {

    }

    public void onContinueClicked() {
        // If validation fails, nothing is stored or sent.
        if (viewModel.validateAddress()) {
            // The data is stored first, so the send below reads back the same data and step 4 can
            // load it later.
            repository.setSimPersonalData(viewModel.buildPersonalData());
            viewModel.isDocumentFormVisible.set(true);

            deviceRepository.sendSimPersonalData(
                    repository.getIds(),
                    repository.getSimPersonalData(),
                    sendCallback = new ActionsCallback() {
                        @Override
                        public void onActionDone() {
                            // The message with code 6 is removed only for the current device, not
                            // for each sent id. Navigation is posted to the UI thread because this
                            // callback may arrive on another thread.
                            messageHandler.removeMessage(deviceRepository.currentDeviceId(), 6);
                            runOnUiThread(this::navigateNext);
                        }

                        @Override
                        public void onActionFailed() {
                            // The form stays visible and the data stays stored, so pressing
                            // continue again resends it.
                            showResourceToast(R.string.general_error);

                        }

                        private void navigateNext() {
                            router.replace(new SimPersonalDataScreen());
                        }
                    }
            );

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SimPersonalDataFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_sim_data_step_3, container, false);
        viewModel.loadPersonalData(repository.getIds(), deviceRepository.currentDevice(), repository.getSimPersonalData());
        viewModel.setSimData(repository.getDeviceSimData(), deviceRepository.currentDevice());
        // Restoring from the stored flag lets a confirmation survive the view being rebuilt.
        viewModel.isPhoneEditable.set(repository.isConfirmed());
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        List<Device> devices = deviceRepository.devices();
        List<Long> ids = repository.getIds();
        selectedDevices = new ArrayList<>();
        // The result follows the order of the device list, not of ids, and ids with no matching
        // device are dropped. Example: devices 1, 2, 3 with selection [3, 1] give [device 1,
        // device 3]. That is a size of 2, so confirming opens the dialog.
        for (Device d : devices) {
            if (ids.contains(d.getDeviceId())) {
                selectedDevices.add(d);
            }
        }
        return binding.getRoot();
    }
}
