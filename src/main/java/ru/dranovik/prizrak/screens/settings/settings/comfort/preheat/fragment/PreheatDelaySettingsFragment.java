/*
 * Shows the preheat delay settings screen, backed by an injected PreHeaterDelayFirst model.
 * onCreateView binds the model and this fragment to the layout and gives the model the current
 * device state when there is one. sendSettings passes the model's delay to configurePreHeater only
 * when the model has changes. A reply named after ConfigurePreHeater with info "completed" shows a
 * saved toast and closes the screen.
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
import ru.dranovik.prizrak.binding.PreheatDelaySettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayFirst;
import ru.dranovik.tecapi.api.request.telematics.ConfigurePreHeater;

public class PreheatDelaySettingsFragment extends BaseAppControlServiceFragment {

    PreHeaterDelayFirst viewModel;

    TelematicsRepository deviceState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreheatDelaySettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_preheat_delay, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);
        // If the current state or its device state is null, setDeviceState is skipped and the
        // bound model keeps its earlier values.
        if (deviceState.currentState() != null && deviceState.currentState().getDeviceState() != null) {
            viewModel.setDeviceState(deviceState.currentState().getDeviceState());
        }
        return binding.getRoot();
    }


    @Override
    public void onCommandFailed(String command, String info) {
        super.onCommandFailed(command, info);

        Timber.d("onCommandCompletion " +  command + " " + info);
        if (ConfigurePreHeater.class.getSimpleName().equals(command)) {
            if ("completed".equals(info)) {
                showResourceToast(R.string.settings_saved);
                goBackOnUiThread();
            }
        }
    }

    public void sendSettings() {
        if (viewModel.hasChanges()) {
            // Only the third argument is filled and the first two are null; the temperature and
            // time screens fill the second and first arguments instead.
            selectService().configurePreHeater(null, null, viewModel.getDelay());
        }
    }
}
