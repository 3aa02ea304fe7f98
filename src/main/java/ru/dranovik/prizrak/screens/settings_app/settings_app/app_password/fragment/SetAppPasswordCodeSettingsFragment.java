/*
 * PIN entry screen that sets the app password. If the lock state reports a PIN, the current code
 * must be entered and matched against the stored password first; then the new code is entered
 * twice and saved only when both entries match. PinLockView drives the flow through onComplete,
 * and each completion clears the dots after a short delay.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.PinLockBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.LockState;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class SetAppPasswordCodeSettingsFragment extends BaseFragment implements PinLockListener {
    AppPreferences settings;
    LockState passwordStore;
    /**
     * False while the current code is still awaited, true once new codes may be entered; it starts
     * true so an unprotected app skips the check.
     */
    private boolean isConfirmingStep = true;
    /**
     * Holds the first new code until the repeat is compared; empty means no first entry yet, and a
     * mismatch resets it.
     */
    private String firstEntry = "";
    private PinLockBinding binding;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_pin_code, container, false);
        getPinLockView().attachIndicatorDots(binding.pinDots);
        getPinLockView().setPinLockListener(this);
        if (passwordStore.isPinProtected()) {
            isConfirmingStep = false;
            showHint(R.string.settings_password_set_current_password);
        } else {
            showHint(R.string.settings_password_set_new_password);
        }
        return binding.getRoot();
    }

    private PinLockView getPinLockView() {
        return binding.pinLockView;
    }

    @Override public void onPinChange(int pinLength, String intermediatePin) {
        // Any key press hides the error left by the previous attempt.
        hideError();
    }

    @Override public void onEmpty() {
    }

    @Override public void onComplete(String pin) {
        // an existing password has to be entered before a new one may be set
        if (!isConfirmingStep) {
            if (settings.getPassword().equals(pin)) {
                isConfirmingStep = true;
                showHint(R.string.settings_password_set_new_password);
            } else {
                showError(R.string.settings_password_set_bad_pass);
            }
        } else {
            if (firstEntry.isEmpty()) {
                firstEntry = pin;
                showHint(R.string.settings_password_set_repeat_password);
            } else {
                // Example: entering 1234 then 1243 resets the first entry and asks for a new code
                // again, so both must be retyped; 1234 then 1234 saves.
                if (firstEntry.equals(pin)) {
                    savePassword(pin);
                } else {
                    firstEntry = "";
                    showError(R.string.settings_password_set_not_equal);
                    showHint(R.string.settings_password_set_new_password);
                }
            }
        }
        // Runs 50 ms later through a Handler on the calling thread's looper, then resets on the UI
        // thread; this happens after every outcome, including a save.
        new Handler().postDelayed(() -> {
            scheduleClearPin();
        }, 50);
    }

    private void savePassword(String pin) {
        // Stores the code and enables the password before leaving the screen.
        settings.setPassword(pin);
        settings.setPassEnabled(true);
        showResourceToast(R.string.settings_saved);
        goBackOnUiThread();
    }

    private void scheduleClearPin() {
        this.runOnUiThread(() -> {
            clearPin();
        });
    }

    private void clearPin() {
        getPinLockView().resetPinLockView();
    }

    private void hideError() {
        binding.errorText.setVisibility(View.INVISIBLE);
    }

    private void showError(int resourceId) {
        binding.errorText.setText(resourceId);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    private void showHint(int resourceId) {
        binding.titleText.setText(resourceId);
    }
}
