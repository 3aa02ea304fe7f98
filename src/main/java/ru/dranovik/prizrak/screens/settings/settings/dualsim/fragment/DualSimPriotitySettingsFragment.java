/*
 * Lets the user choose the SIM work mode. When the view is created, the mode is read from the
 * device state and passed as the active option to SettingOptions.serviceOptions, which fills the
 * list. Picking an option sends ChangeSimSettings with only the fifth argument set to the option's
 * value. The command callback then shows a toast or a message and always navigates back.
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
import ru.dranovik.prizrak.binding.ScreenSettingsDualsimPriorityBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SimSettingsViewModel;
import ru.dranovik.prizrak.screens.settingsoptions.OptionListener;
import ru.dranovik.prizrak.screens.settingsoptions.SettingOption;
import ru.dranovik.prizrak.screens.settingsoptions.SettingOptions;
import ru.dranovik.tecapi.api.request.telematics.ChangeSimSettings;

public class DualSimPriotitySettingsFragment extends BaseAppControlServiceFragment {

    SimSettingsViewModel settingsModel;

    TelematicsRepository deviceRepository;

    AppRouter navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ScreenSettingsDualsimPriorityBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.screen_settings_dualsim_priority, container, false);
        binding.setViewModel(settingsModel);
        binding.setFragment(this);

        setProgressView(binding.progressDialog);

        // Загрузка сохраненных параметров
        if (deviceRepository.currentState() != null && deviceRepository.currentState().getDeviceState() != null) {

            // When the current state or its device state is null, this block is skipped and no
            // adapter is set on the list.
            String activeOption = deviceRepository.currentState().getDeviceState().getSimWorkMode();

            // Выбор приоритетной SIM карты из имеющихся
            binding.simList.setAdapter(
                    new SettingOptions(
                            selectionListener,
                            SettingOptions.serviceOptions(getContext(), activeOption)
                    )
            );
        }

        return binding.getRoot();
    }


    /**
     * Field initializer that points at applySelection. Its String type matches the cast made
     * there.
     */
    private OptionListener<String> selectionListener = this::applySelection;

    private void applySelection(SettingOption option) {
        // dataEnabled is set before the request is sent, and nothing in this class sets it back.
        settingsModel.dataEnabled.set(true);
        // The argument order is two balance periods, two action periods, then the SIM work mode,
        // matching the balance and actions screens. A value that is not a String throws
        // ClassCastException.
        selectService().changeSimSettings(
                null, null,
                null, null,
                (String) option.getValue()
        );
    }

    @Override
    public void onCommandFailed(String commandType, String commandStatus) {
        super.onCommandFailed(commandType, commandStatus);
        // A toast is shown only for a "completed" ChangeSimSettings. Every other type or status
        // shows getResultMessage, and in both cases the screen closes.
        if (ChangeSimSettings.class.getSimpleName().equals(commandType) && "completed".equals(commandStatus)) {
            showResourceToast(R.string.settings_saved);
        } else {
            showMessage(getResultMessage(commandStatus));
        }
        goBackOnUiThread();
    }
}
