/*
 * Builds the roaming settings screen: the injected SimSettings view model is bound to the layout
 * with the fragment, filled from the repository's current device state when one is known, and sent
 * to the service on save. The service's reply arrives through onCommandFailed, where a "completed"
 * state for ConfigureRoaming shows a saved toast and leaves the screen.
 */
package ru.dranovik.prizrak.screens.settings.settings.roaming.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.RoamingSettingsFragmentBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.sim.SimSettings;
import ru.dranovik.prizrak.screens.SimRoamingSettingsScreen;
import ru.dranovik.tecapi.api.request.telematics.ConfigureRoaming;

public class RoamingSettingsFragment extends BaseAppControlServiceFragment {

    @Inject SimSettings viewModel;
    @Inject TelematicsRepository repository;
    @Inject AppRouter eventBus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RoamingSettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_roaming, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        setProgressView(binding.progressDialog);

        // Both state and device must be non-null before applyState; otherwise the view model keeps
        // whatever it already holds.
        if (repository.currentState() != null && repository.currentDevice() != null)
            viewModel.applyState(repository.currentState().getDeviceState(), repository.currentDevice());

        return binding.getRoot();
    }

    @Override public void onCommandFailed(String className, String state)
    {
        super.onCommandFailed(className, state);

        // Only the ConfigureRoaming simple name closes this screen; results of other commands get
        // only the handling in super.
        if (ConfigureRoaming.class.getSimpleName().equals(className) && "completed".equals(state)) {
            showResourceToast(R.string.settings_saved);
            goBackOnUiThread();
        }
    }

    public void enableRoaming()
    {
        eventBus.replace(new SimRoamingSettingsScreen(0));
    }

    public void disableRoaming()
    {
        eventBus.replace(new SimRoamingSettingsScreen(1));
    }

    public void saveSettings()
    {
        // Nothing is sent when the view model reports no changes, so no toast or navigation
        // follows either.
        if (viewModel.hasChanges()) {
            selectService().configureRoaming(viewModel.getSim1Enabled(), viewModel.getSim2Enabled(),
                viewModel.getSim1Visible(), viewModel.getSim2Visible(), viewModel.getEsimEnabled(),
                null);
        }
    }

}
