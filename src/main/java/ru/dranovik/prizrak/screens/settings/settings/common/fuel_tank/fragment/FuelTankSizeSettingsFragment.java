/*
 * Shows and saves a fuel tank limit. When the view is created, the FuelTankForm is bound to the
 * layout and filled from the repository's current device state, together with a boolean cached
 * under the device id. saveSettings sends a ConfigureLimits request through the control service
 * and caches the form's percent mode under that same id. The command callback closes the screen
 * once that request reports "completed". FuelTankSizeSettingsInjector must fill the three
 * package-private fields before onCreateView runs.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import timber.log.Timber;

import app.main.telematics.BooleanCache;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.FuelTankSizeSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.model.FuelTankForm;
import ru.dranovik.tecapi.api.request.telematics.ConfigureLimits;

public class FuelTankSizeSettingsFragment extends BaseAppControlServiceFragment {

    FuelTankForm settingsModel;

    TelematicsRepository deviceRepository;

    BooleanCache limitMapper;

    /**
     * Device id read in onCreateView. It stays null when the current state or its device state is
     * null, and saveSettings then passes null to putValue as it is.
     */
    private Long limitId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FuelTankSizeSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_fuel_tank_size, container, false);
        binding.setViewModel(settingsModel);
        binding.setFragment(this);

        setProgressView(binding.progressDialog);

        // Загрузка сохраненных параметров
        if (deviceRepository.currentState() != null && deviceRepository.currentState().getDeviceState() != null) {
            limitId = deviceRepository.currentState().getDeviceId();
            // The boolean read here is the one saveSettings stored from isPercentMode for this
            // device id, so the form gets back the mode last saved with it.
            settingsModel.loadState(deviceRepository.currentState().getDeviceState(), limitMapper.getValue(limitId));
        }

        return binding.getRoot();
    }

    public void saveSettings() {
        // An unchanged form sends nothing. An invalid one only turns validation display on, so
        // errors show up after the first failed save.
        if (settingsModel.isChanged()) {
            if (settingsModel.isValid()) {
                hideKeyboard();
                // Only the first argument carries the form's number; the other two are passed as
                // null.
                selectService().configureLimits(
                        settingsModel.getValueNumber(),
                        null, null
                );
                // The mode is cached as soon as the request is sent, before any command result
                // arrives.
                limitMapper.putValue(limitId, settingsModel.isPercentMode());
            } else {
                settingsModel.setValidationEnabled(true);
            }
        }
    }

    @Override
    public void onCommandFailed(String commandType, String commandStatus) {
        super.onCommandFailed(commandType, commandStatus);
        Timber.d("onCommandCompletion " + commandType + " " + commandStatus);
        // Only a ConfigureLimits command with status "completed" shows the saved toast and
        // navigates back. Any other type or status goes no further than the super call and the log
        // line.
        if (ConfigureLimits.class.getSimpleName().equals(commandType) && "completed".equals(commandStatus)) {
            showResourceToast(R.string.settings_saved);
            goBackOnUiThread();
        }
    }
}
