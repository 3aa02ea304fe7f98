/*
 * Shows the preheat time settings screen, backed by an injected PreHeaterDelayThird model.
 * onCreateView binds the model and this fragment to the layout and passes the current device state
 * to the model if there is one. sendSettings sends the model's delay through configurePreHeater
 * only when there are changes. A ConfigurePreHeater reply with info "completed" shows a saved
 * toast and closes the screen.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment;

import timber.log.Timber;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.PreheatTimeSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayThird;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;

public class PreheatTimeSettingsFragment extends BaseAppControlServiceFragment {

    PreHeaterDelayThird viewModel;

    TelematicsRepository deviceState;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreheatTimeSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_preheat_time, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);
        // A null current state or device state skips setDeviceState, leaving the model's existing
        // values on screen.
        if (deviceState.currentState() != null && deviceState.currentState().getDeviceState() != null) {
            viewModel.setDeviceState(deviceState.currentState().getDeviceState());
        }
        return binding.getRoot();
    }


    @Override
    public void onCommandFailed(String command, String info) {
        super.onCommandFailed(command, info);

        Timber.d("onCommandCompletion " +  command + " " + info);
        // The check compares only against the simple class name, so a reply is matched by name
        // alone, not by which preheat screen sent the command.
        if (ConfigurePreHeater.class.getSimpleName().equals(command)) {
            if ("completed".equals(info)) {
                showResourceToast(R.string.settings_saved);
                goBackOnUiThread();
            }
        }
    }

    public void sendSettings() {
        if (viewModel.hasChanges()) {
            // Here the delay fills the first argument, and the second and third are null.
            selectService().configurePreHeater(viewModel.getDelay(), null, null);
        }
    }
}
