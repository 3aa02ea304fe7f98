/*
 * Shows the winter comfort screen and sends its values to the device. The injector sets viewModel
 * and deviceStore. onCreateView binds the layout to the view model and to this fragment, and
 * passes the current device state to the view model when there is one. The layout can call
 * saveSettings, which sends a ConfigureSeasonalComfort request only when the view model reports
 * changes. onCommandFailed handles the reply by confirming and closing the screen.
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
import ru.dranovik.prizrak.binding.SeasonalComfortWinterSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.ClimateSettingsViewModel;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSeasonalComfort;

public class SeasonalComfortWinterSettingsFragment
        extends BaseAppControlServiceFragment {

    /**
     * Set by SeasonalComfortWinterSettingsFragmentInjector. It supplies the mode name, the power
     * name and nine flags read by saveSettings.
     */
    ClimateSettingsViewModel viewModel;

    TelematicsRepository deviceStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SeasonalComfortWinterSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_seasonal_comfort_winter, container, false);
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
        // The base handler runs first. After that, only a ConfigureSeasonalComfort reply with id
        // "completed" shows the saved toast and goes back; anything else is only logged.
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
        // When the view model reports no changes, nothing is sent.
        if (viewModel.hasChanges()) {
            // Of the 17 arguments, slot 1 is the mode and slots 2–7 are null; those slots carry
            // the control-mode label and the summer values. Slot 8 holds the power name and slots
            // 9–17 hold nine on/off strings made by toOnOffString, in flag order from first to
            // ninth.
            selectService().configureSeasonalComfort(
                    viewModel.getModeName(),
                    null, null, null, null, null, null,
                    viewModel.getPowerName(),
                    ClimateSettingsViewModel.toOnOffString(viewModel.getFirstFlag()),
                    ClimateSettingsViewModel.toOnOffString(viewModel.getSecondFlag()),
                    ClimateSettingsViewModel.toOnOffString(viewModel.getThirdFlag()),
                    ClimateSettingsViewModel.toOnOffString(viewModel.getFourthFlag()),
                    ClimateSettingsViewModel.toOnOffString(viewModel.getFifthFlag()),
                    ClimateSettingsViewModel.toOnOffString(viewModel.getSixthFlag()),
                    ClimateSettingsViewModel.toOnOffString(viewModel.getSeventhFlag()),
                    ClimateSettingsViewModel.toOnOffString(viewModel.getEighthFlag()),
                    ClimateSettingsViewModel.toOnOffString(viewModel.getNinthFlag())
            );
        }
    }
}
