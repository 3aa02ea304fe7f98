/*
 * Shows the heater-off settings screen and sends its values to the control service. onCreateView
 * binds an injected HeaterSettings model and this fragment to the layout, and loads the current
 * device state into the model when there is one. The layout can then call sendSettings. A reply
 * that matches the ConfigureHeater name with info "completed" shows a saved toast and closes the
 * screen.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.HeaterOffSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.model.HeaterSettings;
import ru.dranovik.tecapi.api.request.telematics.ConfigureHeater;

public class HeaterOffSettingsFragment extends BaseAppControlServiceFragment {

    HeaterSettings viewModel;

    TelematicsRepository deviceState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HeaterOffSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_heater_off, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);
        // Either level may be null; in that case load is skipped and the model keeps the values it
        // already had.
        if (deviceState.currentState() != null && deviceState.currentState().getDeviceState() != null) {
            viewModel.load(deviceState.currentState().getDeviceState());
        }
        return binding.getRoot();
    }

    @Override
    public void onCommandFailed(String command, String info) {
        super.onCommandFailed(command, info);

        Timber.d("onCommandCompletion " +  command + " " + info);
        // Replies are matched by the simple name of the ConfigureHeater class, so renaming that
        // class changes which replies reach this branch.
        if (ConfigureHeater.class.getSimpleName().equals(command)) {
            if ("completed".equals(info)) {
                showResourceToast(R.string.settings_saved);
                goBackOnUiThread();
            }
        }
    }

    public void sendSettings() {
        if (viewModel.isChanged()) {
            selectService().configureHeater(viewModel.getDuration(), viewModel.getTemperature(), viewModel.getMode());
        }
    }
}
