/*
 * The view model is bound when the view is created and stays busy until a value arrives.
 * onLoggedIn asks the repository for that value through loadGeoFence, with this fragment as the
 * callback. savePrivacyChoice sends the switch state through setPowerState only when it differs
 * from the loaded value. onValue, onValueEmpty and onCleared end the wait with a toast, a message
 * or navigation back.
 */
package ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.BooleanCallback;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.ValueCallback;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.PrivacySettingsBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.model.PrivacySettingsViewModel;
import ru.dranovik.tecapi.api.response.constant.Result;

/**
 * Loads and saves a single boolean setting through TelematicsRepository and reports the outcome
 * through the boolean and value callbacks.
 */
public class PrivacySettingsFragment extends BaseAppAuthorizedFragment
        implements BooleanCallback, ValueCallback {

    PrivacySettingsViewModel privacyModel;

    TelematicsRepository deviceRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PrivacySettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_privacy, container, false);
        binding.setViewModel(privacyModel);
        binding.setFragment(this);

        // Busy stays set from here until onBoolean gets a non-null value or one of the failure
        // callbacks clears it.
        privacyModel.busy.set(true);

        return binding.getRoot();
    }

    @Override
    public void onLoggedIn() {
        privacyModel.busy.set(true);

        deviceRepository.loadGeoFence(this);
    }

    @Override
    public void onBoolean(Boolean enabled) {
        // A null result leaves the model busy and its saved value unset, so isChanged keeps
        // returning false and savePrivacyChoice sends nothing.
        if (enabled != null) {
            privacyModel.busy.set(false);
            privacyModel.setSavedValue(enabled);
        }
    }

    @Override
    public void onValue(String commandStatus) {
        // On failure, busy is cleared so the user can try again. On success, busy stays set
        // because the screen closes.
        if (!Result.isOk(commandStatus)) {
            privacyModel.busy.set(false);

            showMessage(getResultMessage(commandStatus));
        } else {
            showResourceToast(R.string.settings_saved);
            goBackOnUiThread();
        }
    }

    @Override
    public void onValueEmpty() {
        privacyModel.busy.set(false);
        showResourceToast(R.string.general_error);
    }

    /**
     * Unlike onValueEmpty, this leaves busy as it is and closes the screen.
     */
    @Override
    public void onCleared() {
        showResourceToast(R.string.general_error);
        goBackOnUiThread();
    }

    public void savePrivacyChoice() {
        // isChanged is false until onBoolean has stored a value, so no request can go out before
        // loading has finished.
        if (privacyModel.isChanged()) {
            // Запрос на сохранение значения
            deviceRepository.setPowerState(privacyModel.enabled.get(), this);

            // Busy is set after the request is issued and is cleared only by onValue on failure or
            // by onValueEmpty.
            privacyModel.busy.set(true);
        }
    }
}
