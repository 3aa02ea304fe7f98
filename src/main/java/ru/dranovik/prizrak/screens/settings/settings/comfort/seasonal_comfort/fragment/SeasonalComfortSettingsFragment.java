/*
 * Shows the seasonal comfort screen, lets the user open its summer or winter screen, and sends the
 * chosen mode to the device. The injector must set viewModel, deviceStore and navigator before
 * onCreateView, which binds the layout to the view model and to this fragment. onCreateView also
 * passes the current device state to the view model when there is one. Because the binding
 * receives this fragment, the layout can call navigateFirst, navigateSecond and saveSettings.
 * saveSettings sends a ConfigureSeasonalComfort request, and onCommandFailed handles the reply by
 * showing a toast and leaving the screen.
 */
package ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment;

import timber.log.Timber;
import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SeasonalComfortSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal.model.SeasonComfortModeViewModel;
import ru.dranovik.tecapi.api.request.telematics.ConfigureSeasonalComfort;

public class SeasonalComfortSettingsFragment
        extends BaseAppControlServiceFragment {

    /**
     * Set by SeasonalComfortSettingsFragmentInjector. It supplies the selected mode, the
     * control-mode label and the summer and winter items that the navigate methods open.
     */
    SeasonComfortModeViewModel viewModel;

    TelematicsRepository deviceStore;

    AppRouter navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SeasonalComfortSettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_seasonal_comfort, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);


        // Both currentState() and its getDeviceState() can be null. In that case the view model gets no device
        // state.
        if (deviceStore.currentState() != null && deviceStore.currentState().getDeviceState() != null) {
            viewModel.setDeviceState(deviceStore.currentState().getDeviceState());
        }

        return binding.getRoot();
    }

    @Override
    public void onCommandFailed(String commandName, String completionId) {
        Timber.d("onCommandCompletion " + commandName + " " + completionId);
        // Only a ConfigureSeasonalComfort reply whose completionId is "completed" shows the saved
        // toast and goes back; any other command or id is only logged. This override does not call
        // super.onCommandFailed.
        if (ConfigureSeasonalComfort.class.getSimpleName().equals(commandName)) {
            if ("completed".equals(completionId)) {
                showResourceToast(R.string.settings_saved);
                goBackOnUiThread();
            }
        }
    }


    public void navigateFirst() {
        // Opens the fragment held by the view model's summer item through navigator.replace;
        // navigateSecond does the same with the winter item.
        navigator.replace(viewModel.getSummerItem().getFragment());
    }

    public void navigateSecond() {
        navigator.replace(viewModel.getWinterItem().getFragment());
    }


    public void saveSettings() {
        // When the view model reports no changes, nothing is sent.
        if (viewModel.hasChanges()) {
            // The request takes 17 arguments. This screen fills slot 1 with the selected mode and
            // slot 2 with the control-mode label, and passes null in slots 3–17, which the summer
            // and winter screens fill.
            selectService().configureSeasonalComfort(
                    viewModel.getSelectedMode(),
                    viewModel.getControlModeLabel(),
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
            );
        }
    }
}
