/*
 * Edits the actions period in days for one SIM. newInstance stores the SIM index in the arguments.
 * When the view is created, the matching getPayedActionsPeriodDaysSim1 or Sim2 value is read and
 * passed to SettingOptions.daysOptions as the active option. A selection sends ChangeSimSettings
 * with the value in the third argument for index 0, or the fourth for any other index. The command
 * callback reports the outcome and always navigates back.
 */
package ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;


import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SimActionsSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settingsoptions.OptionListener;
import ru.dranovik.prizrak.screens.settingsoptions.SettingOption;
import ru.dranovik.prizrak.screens.settingsoptions.SettingOptions;
import ru.dranovik.tecapi.api.request.telematics.ChangeSimSettings;

public class SimActionsSettingsFragment extends BaseAppControlServiceFragment {

    SimSettingsViewModel settingsModel;

    TelematicsRepository deviceRepository;

    AppRouter navigator;

    /**
     * Keeping the index in the arguments Bundle means the framework restores it when it recreates
     * the fragment.
     */
    public static SimActionsSettingsFragment newInstance(int simIndex) {
        Bundle args = new Bundle();
        args.putInt("arg_sim_index", simIndex);
        SimActionsSettingsFragment fragment = new SimActionsSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 when there are no arguments or no key. Any other value, such as 1 or 5, is treated
     * as the second SIM by the callers.
     */
    private int getSimIndex() {
        if (getArguments() != null) {
            return getArguments().getInt("arg_sim_index", 0);
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SimActionsSettingsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.screen_settings_sim_actions, container, false);
        binding.setViewModel(settingsModel);
        binding.setFragment(this);

        setProgressView(binding.progressDialog);

        // Загрузка сохраненных параметров
        if (deviceRepository.currentState() != null && deviceRepository.currentState().getDeviceState() != null) {
            // Index 0 reads the Sim1 period; every other index reads the Sim2 period.
            Integer activeOption = getSimIndex() == 0
                    ? deviceRepository.currentState().getDeviceState().getPayedActionsPeriodDaysSim1()
                    : deviceRepository.currentState().getDeviceState().getPayedActionsPeriodDaysSim2();

            // When the current state or device state is null, this block is skipped and no adapter
            // is set on the list.
            binding.recyclerView.setAdapter(
                    new SettingOptions(
                            selectionListener,
                            SettingOptions.daysOptions(getContext(), activeOption)
                    )
            );
        }
        return binding.getRoot();
    }

    /**
     * Integer type, matching the casts in applyAction.
     */
    private OptionListener<Integer> selectionListener = this::applyAction;

    private void applyAction(SettingOption option) {
        // dataEnabled is set true before the request, and nothing in this class sets it back.
        settingsModel.dataEnabled.set(true);
        if (getSimIndex() == 0) {
            // The argument order is two balance periods, two action periods, then the SIM work
            // mode. Only the third argument is filled here; the rest are null.
            selectService().changeSimSettings(
                    null, null,
                    (Integer) option.getValue(),
                    null,
                    null
            );
        } else {
            // Same call with the value moved to the fourth argument, the second SIM's action
            // period.
            selectService().changeSimSettings(
                    null, null,
                    null,
                    (Integer) option.getValue(),
                    null
            );
        }
    }

    @Override
    public void onCommandFailed(String commandType, String commandStatus) {
        super.onCommandFailed(commandType, commandStatus);

        // A toast is shown only for a "completed" ChangeSimSettings; anything else shows
        // getResultMessage. The screen closes on every call.
        if (ChangeSimSettings.class.getSimpleName().equals(commandType) && "completed".equals(commandStatus)) {
            showResourceToast(R.string.settings_saved);
        } else {
            showMessage(getResultMessage(commandStatus));
        }
        goBackOnUiThread();
    }
}
