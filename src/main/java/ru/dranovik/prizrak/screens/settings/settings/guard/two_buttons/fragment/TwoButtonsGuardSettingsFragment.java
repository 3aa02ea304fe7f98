/*
 * Settings screen that picks between two guard modes with a pair of radio buttons and keeps the
 * choice per device. onCreateView loads the stored mode for session.currentDeviceId() into the
 * ObservableSwitchState. Each radio click writes that state's current value back under the same
 * device id.
 */
package ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.TwoButtonsGuardSettingsBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.switcher.model.ObservableSwitchState;

public class TwoButtonsGuardSettingsFragment extends BaseFragment {
    TelematicsRepository session;
    AppPreferences commandSender;
    ObservableSwitchState guardSettings;

    /**
     * Both radio handlers do the same thing. What gets saved is whatever
     * guardSettings.observableState holds when the click listener runs, not which radio was
     * pressed.
     */
    private void onFirstButtonClick(View view) {
        sendGuardCommand();
    }

    private void onSecondButtonClick(View view) {
        sendGuardCommand();
    }

    private void sendGuardCommand() {
        // The device id is read again on every click rather than kept from onCreateView.
        commandSender.setTwoButtonsGuardMode(session.currentDeviceId(), guardSettings.observableState.get());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TwoButtonsGuardSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_two_buttons_guard, container, false);

        guardSettings.setValue(commandSender.isTwoButtonsGuardMode(session.currentDeviceId()));

        binding.setViewModel(guardSettings);
        binding.setFragment(this);
        binding.firstRadio.setOnClickListener(this::onFirstButtonClick);
        binding.secondRadio.setOnClickListener(this::onSecondButtonClick);

        return binding.getRoot();
    }

}
