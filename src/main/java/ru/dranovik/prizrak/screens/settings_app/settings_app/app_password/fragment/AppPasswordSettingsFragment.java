/*
 * Screen for the app password options, bound to a SecurityToggles view model. refreshState copies
 * stored preferences and fingerprint helper results into the view model on creation and on every
 * resume, so changes made on the code entry screen show up on return. The layout calls the public
 * handlers through the bound fragment.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;

import nav.core.AppRouter;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;


import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.AppPasswordSettingsBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.security.items.SecurityToggles;

public class AppPasswordSettingsFragment extends BaseFragment {
    SecurityToggles viewModel;
    FingerprintAuthenticator passwordHelper;
    AppPreferences settings;
    AppRouter navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppPasswordSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_app_password, container, false);
        // State is loaded before binding, so the view model already holds the stored values when
        // it is attached.
        refreshState();
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        return binding.getRoot();
    }

    private void refreshState() {
        viewModel.setEnabled(settings.isPass());
        viewModel.setPasswordEnabled(settings.isAskFingerprint());
        viewModel.setFingerprintEnabled(passwordHelper.isHardwareAvailable());
        viewModel.setSmsEnabled(passwordHelper.canAuthenticate());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    public void onPasswordSwitchChanged() {
        // Reads the view model's state: enabled opens code setup, where the password is saved and
        // turned on; disabled clears both the pass and ask-fingerprint preferences and the view
        // model's password flag.
        if (viewModel.isEnabled()) {
            openPasswordSetup();
        } else {
            settings.setPassEnabled(false);
            settings.setAskFingerprint(false);
            viewModel.setPasswordEnabled(false);
        }
    }

    public void openPasswordSetup() {
        navigator.replace(viewModel.createPasswordChangeItem().getFragment());
    }

    public void openSystemSettings() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public void onPasswordToggled(boolean state) {
        // The preference is written only when the helper reports canAuthenticate; otherwise the
        // toggle changes nothing stored.
        if (passwordHelper.canAuthenticate()) {
            settings.setAskFingerprint(state);
        }
    }
}
