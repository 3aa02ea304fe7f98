/*
 * Lets the user turn internet roaming on or off for one SIM. onCreateView binds the injected view
 * model and titles the screen from the SIM index. When the repository has a current device state,
 * it fills the list with boolean options built from that SIM's roaming flag. Choosing an option
 * sends configureSim through the control service. A completed ConfigureRoaming report shows a
 * saved toast and goes back.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SimRoamingSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settingsoptions.OptionListener;
import ru.dranovik.prizrak.screens.settingsoptions.SettingOption;
import ru.dranovik.prizrak.screens.settingsoptions.SettingOptions;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.tecapi.api.request.telematics.ConfigureRoaming;

/**
 * Controller/presenter for change SIM roaming
 */
public class SimRoamingSettingsFragment extends BaseAppControlServiceFragment {

    /**
     * Package-private so SimRoamingSettingsFragmentInjector can assign them. onCreateView reads
     * presenter and deviceStateHolder, so injection must happen first.
     */
    SimSettingsViewModel presenter;
    TelematicsRepository deviceStateHolder;
    AppRouter eventBus;

    private OptionListener roamingListener = option -> onRoamingChanged(option);

    /**
     * Index 0 selects the first SIM; any other value is handled as the second.
     */
    public static SimRoamingSettingsFragment newInstance(int simIndex) {
        Bundle args = new Bundle();
        args.putInt("arg_sim_index", simIndex);
        SimRoamingSettingsFragment fragment = new SimRoamingSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getSimIndex() {
        // Falls back to 0 when no arguments exist. SimRoamingSettingsFragmentFactory, for example,
        // creates the fragment without setting any.
        if (getArguments() != null)
            return getArguments().getInt("arg_sim_index", 0);
        return 0;
    }

    /**
     * The title names the SIM, as on the SIM settings screen.
     */
    private void setupToolbar(TextView title) {
        title.setText(getSimIndex() == 0 ? R.string.sim1 : R.string.sim2);
    }

    private void onRoamingChanged(SettingOption option) {
        Boolean enabled = (Boolean) option.getValue();
        if (getSimIndex() == 0) {
            selectService().configureSim(null, null, null, null, enabled, null);
        }
        else {
            // Only one roaming argument is non-null per call: the fifth for index 0, the sixth
            // otherwise. For example, index 1 with true sends (null, null, null, null, null,
            // true).
            selectService().configureSim(null, null, null, null, null, enabled);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SimRoamingSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_sim_roaming, container, false);
        binding.setViewModel(presenter);
        binding.setFragment(this);
        setupToolbar(binding.roamingText);
        // With no current state or device state no adapter is set, so the list shows nothing.
        if (deviceStateHolder.currentState() != null && deviceStateHolder.currentState().getDeviceState() != null) {
            //Next code setup values to new list
            Boolean simRoamingEnabled;
            if (getSimIndex() == 0) {
                simRoamingEnabled = deviceStateHolder.currentState().getDeviceState().getRoamingInternet();
            } else {
                simRoamingEnabled = deviceStateHolder.currentState().getDeviceState().getRoamingInternetSim2();
            }
            binding.recyclerView.setAdapter(new SettingOptions(roamingListener, SettingOptions.booleanOptions(getContext(), simRoamingEnabled)));
        }
        return binding.getRoot();
    }

    @Override
    public void onCommandFailed(String commandName, String cause) {
        super.onCommandFailed(commandName, cause);
        // Success is reported through onCommandFailed. Only a ConfigureRoaming command, matched by
        // simple class name, with cause "completed" shows the toast and leaves the screen.
        if (ConfigureRoaming.class.getSimpleName().equals(commandName) && "completed".equals(cause)) {
            showResourceToast(R.string.settings_saved);
            goBackOnUiThread();
        }
    }
}
