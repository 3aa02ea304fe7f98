/*
 * First step of the SIM personal data flow for one device, whose id comes from the arguments set
 * by newInstance. After login it requests both the device SIM records and the stored SIM personal
 * data. The callbacks copy the matching results into the injected DeviceSimSelection holder and
 * into PersonalDataViewModel, and hide the document form once data exists. openNextStep moves on
 * to SimPersonalData1Screen. A confirmation dialog can send an empty id list and empty personal
 * data, and onActionDone then goes back.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import nav.core.AppRouter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.AccountDataCallback;
import app.main.telematics.ActionsCallback;
import app.main.telematics.SimPersonalCallback;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SimPersonalDataBinding;
import ru.dranovik.prizrak.screens.personaldata.PersonalDataViewModel;
import ru.dranovik.prizrak.screens.device.confirm.sim.DeviceSimSelection;
import ru.dranovik.prizrak.screens.SimPersonalData1Screen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;
import ru.dranovik.tecapi.api.entity.telematics.DeviceSimData;

public class SimPersonalData0Fragment extends BaseAppAuthorizedFragment implements AccountDataCallback, SimPersonalCallback, ActionsCallback {

    PersonalDataViewModel viewModel;

    AppRouter navigator;

    TelematicsRepository repository;

    DeviceSimSelection simDataHolder;

    @Override
    public void onLoggedIn() {

        // getDeviceId returns 0 when no argument was set, so a fragment not built through
        // newInstance fails here.
        if (getDeviceId() <= 0) {
            throw new IllegalArgumentException("No device_id specified.");
        }

        // Two separate requests, with this fragment as the callback for both.
        repository.loadDeviceSimData(this);
        repository.loadSimData(this);
    }

    @Override
    public void onAccountDataLoaded(List<DeviceSimData> data) {

        // Uses the first record whose device id equals the argument and then stops; if none
        // matches, the holder and view model stay unchanged.
        for (DeviceSimData simData : data) {

            if (getDeviceId() == simData.getDeviceId()) {

                simDataHolder.setDeviceSimData(simData);

                viewModel.setSimData(simDataHolder.getDeviceSimData(), repository.currentDevice());

                // The document form is hidden only when the view model can already build personal
                // data from the new SIM record.
                if (viewModel.buildPersonalData() != null) {
                    viewModel.isDocumentFormVisible.set(false);
                }

                break;
            }
        }
    }

    @Override
    public void onSimPersonalData(List<Long> ilkDeviceIds, SimPersonalData simPersonalData) {

        // A null list is replaced by an empty one; a non-null list is used and extended in place.
        List<Long> ids = ilkDeviceIds != null ? ilkDeviceIds : new ArrayList<>();

        simDataHolder.setSimPersonalData(simPersonalData);

        // The view model gets the id list before the current device is appended below.
        viewModel.loadPersonalData(ids, repository.currentDevice(), simDataHolder.getSimPersonalData());
        // Reads the holder's confirmed flag as it stands before setConfirmed below changes it.
        viewModel.isPhoneEditable.set(simDataHolder.isConfirmed());

        // Adds the current device only if it is absent, so it is never listed twice.
        if (!ids.contains(getDeviceId())) {
            ids.add(getDeviceId());
        }

        simDataHolder.setIds(ids);
        // Example: [] becomes [id], size 1, confirmed true; [id, other] has size 2, confirmed
        // false.
        simDataHolder.setConfirmed(ids.size() <= 1);

        if (viewModel.simData.get() != null) {
            viewModel.isDocumentFormVisible.set(false);
        }
    }

    @Override
    public void onActionDone() {

        // Hides the form, then leaves the screen on the UI thread.
        viewModel.isDocumentFormVisible.set(false);

        runOnUiThread(this::goBack);
    }

    @Override
    public void onSimPersonalEmpty() {

        showResourceToast(R.string.general_error);
    }

    @Override
    public void onAccountDataError() {

        showResourceToast(R.string.general_error);
    }

    @Override
    public void onActionFailed() {

        showResourceToast(R.string.general_error);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SimPersonalDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_sim_data_step_0, container, false);

        viewModel.isDocumentFormVisible.set(true);

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        return binding.getRoot();
    }

    public static SimPersonalData0Fragment newInstance(long deviceId) {

        Bundle args = new Bundle();
        // The key written here is the one getDeviceId reads.
        args.putLong("arg_device_id", deviceId);
        SimPersonalData0Fragment fragment = new SimPersonalData0Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    private long getDeviceId() {

        // Missing arguments and a missing key both give 0, which onLoggedIn rejects.
        return getArguments() != null ? getArguments().getLong("arg_device_id", 0) : 0;
    }

    private void goBack() {

        navigator.back();
    }

    private void deleteSimData(DialogInterface dialog, int which) {

        // Sends an empty id list with a new SimPersonalData, using this fragment as the
        // ActionsCallback.
        repository.sendSimPersonalData(new ArrayList<>(), new SimPersonalData(), this);
    }

    public void openNextStep() {

        navigator.replace(new SimPersonalData1Screen());
    }

    public void confirmDeleteSimData() {

        // The positive button runs deleteSimData; the negative button only dismisses.
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle("Внимание")
                .setMessage("Удалить персональные данные ВСЕХ систем? (Используется только для отладочных целей)")
                .setPositiveButton(R.string.ok, this::deleteSimData)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
