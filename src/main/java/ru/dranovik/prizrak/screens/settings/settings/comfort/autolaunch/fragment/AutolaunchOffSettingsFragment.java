/*
 * Edits autostart mode settings (duration, temperature and mode). onCreateView fills an
 * AutolaunchModeSettings view model from the current device state. sendAutolaunchConfig sends the
 * values through the control service when something has changed. A "completed" ConfigureAutolaunch
 * result shows a saved toast and leaves the screen.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.AutolaunchOffSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchModeSettings;
import ru.dranovik.tecapi.api.request.telematics.ConfigureAutolaunch;

public class AutolaunchOffSettingsFragment extends BaseAppControlServiceFragment {

    TelematicsRepository deviceStore;
    AutolaunchModeSettings viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AutolaunchOffSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_autolaunch_off, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);
        // Without a current state, the view model is not loaded here.
        if(deviceStore.currentState() != null && deviceStore.currentState().getDeviceState() != null)
            viewModel.load(deviceStore.currentState().getDeviceState());

        return binding.getRoot();
    }

    public void sendAutolaunchConfig() {
        // Unchanged settings send nothing, and the screen stays open, because only a
        // ConfigureAutolaunch result closes it.
        if(viewModel.isChanged())
            selectService().configureAutolaunch(viewModel.getDuration(), viewModel.getTemperature(), viewModel.getMode());
    }

    @Override
    public void onCommandFailed(String command, String result) {
        super.onCommandFailed(command, result);
        Timber.d("onCommandCompletion %s, %s", command, result);
        // Commands are matched by the request class's simple name. Other commands, and results
        // other than "completed", get only the base handling and the log line.
        if(ConfigureAutolaunch.class.getSimpleName().equals(command)) {
            if("completed".equals(result)) {
                showResourceToast(R.string.settings_saved);
                goBackOnUiThread();
            }
        }
    }
}
