/*
 * Edits the display name of one SIM. When the view is created, the text model is filled from the
 * current device's getSimName1 or getSimName2, chosen by the SIM index in the arguments. saveName
 * copies the current device into a NewDevice, writes the text into custom field three or four, and
 * registers it. onResult then clears and reloads the device list, and onDevicesLoaded navigates
 * back on success. The model's enabled flag is set on save and set back to false on each failure
 * path.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.auth.callback.LoginListener;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SimNameSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingToggleViewModel;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.response.constant.Result;

public class SimNameSettingsFragment extends BaseAppControlServiceFragment implements LoginListener, DeviceListCallback {

    SettingToggleViewModel nameSettingsModel;

    TelematicsRepository deviceRepository;

    AppRouter navigator;

    /**
     * The index goes into the arguments Bundle, so the framework restores it on recreation.
     */
    public static SimNameSettingsFragment newInstance(int simIndex) {
        Bundle args = new Bundle();
        args.putInt("arg_sim_index", simIndex);
        SimNameSettingsFragment fragment = new SimNameSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 without arguments or key. Any non-zero index selects the second SIM's name and
     * field.
     */
    private int getSimIndex() {
        if (getArguments() != null) {
            return getArguments().getInt("arg_sim_index", 0);
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        SimNameSettingsFragmentBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.screen_settings_sim_name, container, false);

        // Initializing device properties
        Device device = deviceRepository.currentDevice();
        if (device != null) {
            // When there is no current device, the injected model's text is left unchanged.
            nameSettingsModel.text.set(getSimIndex() == 0 ? device.getSimName1()
                    : device.getSimName2());
        }

        binding.setViewModel(nameSettingsModel);
        binding.setFragment(this);

        return binding.getRoot();
    }

    public void saveName() {
        hideKeyboard();
        // Set before the null check so that the else branch and later failures can clear it.
        nameSettingsModel.enabled.set(true);

        // Регистрация устройства на сервере
        if (deviceRepository.currentDevice() != null) {
            // The request is built from the current device, and only one custom field is
            // overwritten below.
            NewDevice device = NewDevice.fromDevice(deviceRepository.currentDevice());

            if (getSimIndex() == 0) {
                // Index 0 writes custom field three and any other index field four. The phone
                // screen uses fields one and two.
                device.setCustomFieldThree(nameSettingsModel.text.get());
            } else {
                device.setCustomFieldFour(nameSettingsModel.text.get());
            }

            // This fragment is the LoginListener, so the outcome arrives in onResult.
            deviceRepository.registerDevice(device, this);

        } else {
            nameSettingsModel.enabled.set(false);
            showResourceToast(R.string.general_error);
        }
    }

    @Override
    public void onResult(String result, String errorMessage) {
        // On success, the cached devices are cleared and reloaded with this fragment as
        // DeviceListCallback. onDevicesLoaded or onDevicesEmpty then finishes the flow.
        if (Result.isOk(result)) {
            // Нужно обновить данные редактируемого устройства
            deviceRepository.clearDevices();
            deviceRepository.loadDevices(this);
        } else {
            nameSettingsModel.enabled.set(false);
            showMessage(getResultMessage(result));
        }
    }

    @Override
    public void onDevicesEmpty() {
        // Ошибка - не удалось получить данные
        nameSettingsModel.enabled.set(false);
        showResourceToast(R.string.general_error);
    }

    @Override
    public void onDevicesLoaded(String resultCode, String errorMessage,
                                List<Device> devices, List<Device> sharedDevices) {
        if (Result.isOk(resultCode)) {
            // enabled is not reset here because the screen closes.
            goBackOnUiThread();
        } else {
            nameSettingsModel.enabled.set(false);
            showMessage(getResultMessage(resultCode));
        }
    }
}
