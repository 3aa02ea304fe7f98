/*
 * Shows the fan start-time editor and sends its value to the device. The injected view model is
 * bound to the inflated layout and filled from the repository's current device state. saveChanges
 * sends the chosen index through the control service. A ConfigureFan report with status
 * "completed" shows a toast and returns to the previous screen. Both fields must be injected
 * before onCreateView runs.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.FanTimeSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.model.FanTimerSettings;
import ru.dranovik.tecapi.api.request.telematics.ConfigureFan;

public class FanTimeSettingsFragment extends BaseAppControlServiceFragment {
    FanTimerSettings viewModel;
    TelematicsRepository stateProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FanTimeSettingsBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.screen_settings_fan_time, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);

        // Both the state and its device state are checked for null, so when there is no state yet
        // the view model keeps whatever values it already held.
        if (stateProvider.currentState() != null && stateProvider.currentState().getDeviceState() != null) {
            viewModel.load(stateProvider.currentState().getDeviceState());
        }

        return binding.getRoot();
    }

    @Override
    public void onCommandFailed(String command, String status) {
        super.onCommandFailed(command, status);
        Timber.d("onCommandCompletion " + command + " " + status);
        if (ConfigureFan.class.getSimpleName().equals(command) && "completed".equals(status)) {
            showResourceToast(R.string.settings_saved);
            goBackOnUiThread();
        }
    }

    public void saveChanges() {
        if (viewModel.isChanged())
            selectService().configureFan(viewModel.getIndex());
    }
}
