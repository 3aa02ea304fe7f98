/*
 * Shows the summer comfort screen and sends its values to the device. The injector sets viewModel
 * and deviceStore. onCreateView binds the layout to the view model and to this fragment, and
 * passes the current device state to the view model when there is one. saveSettings sends a
 * ConfigureSeasonalComfort request only when the view model reports changes. onCommandFailed
 * handles the reply by confirming and closing the screen.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SeasonalComfortSummerBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ComfortSettingsViewModel;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSeasonalComfort;

public class SeasonalComfortSummerSettingsFragment
        extends BaseAppControlServiceFragment {

    ComfortSettingsViewModel viewModel;

    TelematicsRepository deviceStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SeasonalComfortSummerBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_seasonal_comfort_summer, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);

        // Both currentState() and its getDeviceState() can be null. In that case the view model keeps no device
        // state.
        if (deviceStore.currentState() != null && deviceStore.currentState().getDeviceState() != null) {
            viewModel.setDeviceState(deviceStore.currentState().getDeviceState());
        }

        return binding.getRoot();
    }

    @Override
    public void onCommandFailed(String commandName, String completionId) {
        // Unlike the seasonal overview screen, this override runs the base handler first. After
        // that, a ConfigureSeasonalComfort reply with id "completed" shows the saved toast and
        // goes back.
        super.onCommandFailed(commandName, completionId);
        Timber.d("onCommandCompletion " + commandName + " " + completionId);
        if (ConfigureSeasonalComfort.class.getSimpleName().equals(commandName)) {
            if ("completed".equals(completionId)) {
                showResourceToast(R.string.settings_saved);
                goBackOnUiThread();
            }
        }
    }

    public void saveSettings() {
        if (viewModel.hasChanges()) {
            // Of the 17 arguments, slot 1 is the mode and slot 2 (control-mode label) is null.
            // Slot 3 holds the power name and slots 4–7 hold four on/off strings made by
            // toOnOffString. Slots 8–17, which the winter screen fills, are null.
            selectService().configureSeasonalComfort(
                    viewModel.getModeName(),
                    null,
                    viewModel.getPowerName(),
                    ComfortSettingsViewModel.toOnOffString(viewModel.getFirstFlag()),
                    ComfortSettingsViewModel.toOnOffString(viewModel.getSecondFlag()),
                    ComfortSettingsViewModel.toOnOffString(viewModel.getThirdFlag()),
                    ComfortSettingsViewModel.toOnOffString(viewModel.getFourthFlag()),
                    null, null, null, null, null, null, null, null, null, null
            );
        }
    }
}
