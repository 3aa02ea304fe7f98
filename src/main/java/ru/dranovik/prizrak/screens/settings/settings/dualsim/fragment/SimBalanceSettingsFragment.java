/*
 * Edits the balance request period in hours for one SIM. newInstance stores the SIM index in the
 * arguments. When the view is created, the matching getBalanceRequestPeriodHoursSim1 or Sim2 value
 * is read and passed to SettingOptions.hoursOptions as the active option. A selection sends
 * ChangeSimSettings with the value in the first argument for index 0, or the second for any other
 * index. The command callback reports the outcome and always navigates back.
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
import ru.dranovik.prizrak.binding.SimBalanceSettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settingsoptions.OptionListener;
import ru.dranovik.prizrak.screens.settingsoptions.SettingOption;
import ru.dranovik.prizrak.screens.settingsoptions.SettingOptions;
import ru.dranovik.tecapi.api.request.telematics.ChangeSimSettings;

public class SimBalanceSettingsFragment extends BaseAppControlServiceFragment {

    SimSettingsViewModel settingsModel;

    TelematicsRepository deviceRepository;

    AppRouter navigator;

    /**
     * The index goes into the arguments Bundle, so it survives recreation of the fragment by the
     * framework.
     */
    public static SimBalanceSettingsFragment newInstance(int simIndex) {
        Bundle args = new Bundle();
        args.putInt("arg_sim_index", simIndex);
        SimBalanceSettingsFragment fragment = new SimBalanceSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 when there are no arguments or no key. Callers treat every non-zero index as the
     * second SIM.
     */
    private int getSimIndex() {
        if (getArguments() != null) {
            return getArguments().getInt("arg_sim_index", 0);
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SimBalanceSettingsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.screen_settings_sim_balance, container, false);
        binding.setViewModel(settingsModel);
        binding.setFragment(this);

        setProgressView(binding.progressDialog);

        // Загрузка сохраненных параметров
        if (deviceRepository.currentState() != null && deviceRepository.currentState().getDeviceState() != null) {
            // Index 0 reads the Sim1 hours; any other index reads the Sim2 hours.
            Integer activeOption = getSimIndex() == 0
                    ? deviceRepository.currentState().getDeviceState().getBalanceRequestPeriodHoursSim1()
                    : deviceRepository.currentState().getDeviceState().getBalanceRequestPeriodHoursSim2();
            // Skipped when the current state or device state is null, and then the list gets no
            // adapter.
            binding.balanceList.setAdapter(
                    new SettingOptions(
                            selectionListener,
                            SettingOptions.hoursOptions(getContext(), activeOption)
                    )
            );
        }
        return binding.getRoot();
    }

    /**
     * Integer type, matching the casts in applyBalance.
     */
    private OptionListener<Integer> selectionListener = this::applyBalance;

    private void applyBalance(SettingOption option) {
        // Set before sending, and not reset anywhere in this class.
        settingsModel.dataEnabled.set(true);
        if (getSimIndex() == 0) {
            // The argument order is two balance periods, two action periods, then the SIM work
            // mode. Index 0 fills only the first argument and every other index only the second.
            selectService().changeSimSettings((Integer) option.getValue(), null, null, null, null);
        } else {
            selectService().changeSimSettings(null, (Integer) option.getValue(), null, null, null);
        }
    }

    @Override
    public void onCommandFailed(String commandType, String commandStatus) {
        super.onCommandFailed(commandType, commandStatus);

        // A toast is shown only for a "completed" ChangeSimSettings; otherwise getResultMessage is
        // shown. The screen closes after either.
        if (ChangeSimSettings.class.getSimpleName().equals(commandType) && "completed".equals(commandStatus)) {
            showResourceToast(R.string.settings_saved);
        } else {
            showMessage(getResultMessage(commandStatus));
        }
        goBackOnUiThread();
    }
}
