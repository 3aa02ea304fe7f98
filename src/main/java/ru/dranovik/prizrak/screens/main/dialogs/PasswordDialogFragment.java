/*
 * Unlock screen that accepts a PIN on a keypad or, when the device and settings allow, a
 * fingerprint. The keypad reports through the PinLockListener methods, and onComplete checks the
 * PIN against the injected lock state to either leave the screen or show an error. onResume
 * decides from the lock state whether the keypad is shown and starts fingerprint listening;
 * onPause and the title link detach the fingerprint callback. All of these rely on the binding
 * created in onCreateView.
 */
package ru.dranovik.prizrak.screens.main.dialogs;

import nav.core.AppRouter;
import android.graphics.Paint;
import android.hardware.fingerprint.FingerprintManager;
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
import ru.dranovik.prizrak.fingerprint.FingerprintAuthenticator;
import ru.dranovik.prizrak.fingerprint.ToastAuthenticationCallback;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

/**
 * PIN entry screen. A correct PIN or a fingerprint match calls setUnlocked(false) and then
 * router.back().
 */
public class PasswordDialogFragment extends BaseFragment implements PinLockListener {

    /**
     * Fields are public so the members injector can assign them.
     */
    public AppRouter router;

    public LockState passwordStorage;

    private PinLockBinding binding;

    public AppPreferences securitySettings;

    public FingerprintAuthenticator fingerprintHelper;

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
        // Any digit change clears the last error.
        hideError();
    }

    @Override
    public void onComplete(String pin) {
        if (passwordStorage.checkPassword(pin)) {
            passwordStorage.setUnlocked(false);
            router.back();
        } else {
            // A wrong PIN while the lock state reports locked shows its lock message and hides the
            // keypad, so no further attempts can be typed.
            if (!passwordStorage.isLocked()) {
                showErrorRes(R.string.settings_password_set_bad_pass);
            } else {
                showError(passwordStorage.getLockMessage());
                getPinLockView().setVisibility(View.GONE);
            }
            // Clears the typed digits 50 ms later so the next try starts from empty.
            new Handler().postDelayed(this::resetPinLock, 50);
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void popBack() {

    }

    private void hideError() {
        // INVISIBLE rather than GONE keeps the error's space in the layout.
        binding.errorText.setVisibility(View.INVISIBLE);
    }

    private PinLockView getPinLockView() {
        return binding.pinLockView;
    }

    private void resetPinLock() {
        getPinLockView().resetPinLockView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (PinLockBinding) DataBindingUtil.inflate(inflater,
                R.layout.screen_pin_code, container,
                false);

        getPinLockView().attachIndicatorDots(binding.pinDots);
        getPinLockView().setPinLockListener(this);
        binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
        // The underlined title acts as a link; tapping it hides the fingerprint area and stops
        // fingerprint results from being handled.
        binding.titleText.setOnClickListener(this::onForgotPasswordClick);

        return binding.getRoot();
    }

    private void onForgotPasswordClick(View view) {
        binding.contentFrame.setVisibility(View.GONE);
        fingerprintHelper.setCallback(null);
    }

    @Override
    public void onPause() {
        // With the callback dropped, a fingerprint read while paused is not acted on; onResume
        // sets a fresh one.
        fingerprintHelper.setCallback(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (passwordStorage.isLocked()) {
            showError(passwordStorage.getLockMessage());
            getPinLockView().setVisibility(View.GONE);
        } else {
            // When not locked, the error view is shown with empty text.
            showError("");
            getPinLockView().setVisibility(View.VISIBLE);
        }

        // The fingerprint area is shown and listening starts only when the hardware can
        // authenticate and the setting asks for it; otherwise the area's visibility is left as it
        // was.
        if (fingerprintHelper.canAuthenticate() && securitySettings.isAskFingerprint()) {
            binding.contentFrame.setVisibility(View.VISIBLE);

            fingerprintHelper.setCallback(new ToastAuthenticationCallback(getContext().getApplicationContext()){
                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // A match can arrive after the fragment is detached, and it is then ignored
                    // instead of reaching the router.
                    if (!PasswordDialogFragment.this.isAdded() ||
                            PasswordDialogFragment.this.getActivity() == null) {
                        return;
                    }
                    passwordStorage.setUnlocked(false);
                    router.back();
                }
            });
            fingerprintHelper.startListening();
        }
        super.onResume();
    }

    private void showErrorRes(int stringRes) {
        binding.errorText.setText(stringRes);
        binding.errorText.setVisibility(View.VISIBLE);
    }

    private void showError(String error) {
        binding.errorText.setText(error);
        binding.errorText.setVisibility(View.VISIBLE);
    }
}
