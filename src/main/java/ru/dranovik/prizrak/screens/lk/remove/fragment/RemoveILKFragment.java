/*
 * Runs the account removal form. Once the form validates, the view model's password is sent
 * through SessionManager.removeIlk, and the ActionCallback results either mark the user logged out
 * and return to the login/register screen or show the error. An edit in either input resets the
 * view model state, and the first input rewrites a digits-only phone number into international
 * form when it loses focus.
 */
package ru.dranovik.prizrak.screens.lk.remove.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.callbacks.ActionCallback;
import app.auth.callback.SessionManager;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.RemoveIlkBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.core.TextChangedWatcher;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.LoginRegisterScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class RemoveILKFragment extends BaseFragment implements ActionCallback {

    /**
     * Assigned by RemoveILKFragmentMembersInjector, which is why these fields are package-private.
     */
    AuthViewModel viewModel;

    SessionManager navigator;

    TelematicsRepository repository;

    AppPreferences progressHandler;

    AppRouter appSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RemoveIlkBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_remove_ilk, container, false);

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // The focus listener normalizes the phone, and the text watchers only reset state.
        binding.inputField.setOnFocusChangeListener(this::onPhoneFocusChanged);

        binding.inputField.addTextChangedListener(new TextChangedWatcher(this::onPhoneTextChanged));
        binding.secondInputField.addTextChangedListener(new TextChangedWatcher(this::onEmailTextChanged));

        return binding.getRoot();
    }

    public void goBack() {

        appSettings.back();
    }

    public void submitRemoval() {

        // Returns silently when the form is invalid, so no request is made.
        if (viewModel.isFormValid()) {

            // Earlier state is cleared before loading is turned on; onFailure turns loading back
            // off.
            viewModel.resetState();

            viewModel.loading.set(true);

            navigator.removeIlk(viewModel.password.get(), this);
        }
    }

    @Override
    public void onSuccess() {

        // Marks the user unauthorized before the toast and the navigation.
        progressHandler.setAuthorized(false);

        showResourceToast(R.string.profile_was_removed);

        // Navigation is posted to the UI thread, as in the logout path of ProfileFragment.
        runOnUiThread(this::goToMainScreen);
    }

    @Override
    public void onFailure(int errorCode) {

        viewModel.loading.set(false);

        showMessage(getErrorMessage(errorCode));
    }

    // Normalizes a typed phone number to the +7 format when the field loses focus
    private void onPhoneFocusChanged(View v, boolean hasFocus) {

        // Acts only on losing focus; an empty value, or one containing '@', is left untouched.
        if (!hasFocus) {

            String phone = viewModel.phone.get();

            if (phone == null || phone.isEmpty() || phone.contains("@")) {
                return;
            }

            // Example: 89161234567 becomes +79161234567 and 79161234567 becomes +79161234567;
            // '+79161234567' or '8 916 123' contain non-digits and stay as typed.
            if (phone.startsWith("89") && phone.matches("[0-9]+")) {

                viewModel.phone.set(phone.replaceFirst("89", "+79"));

            } else if (phone.matches("[0-9]+")) {

                viewModel.phone.set("+" + phone);
            }
        }
    }

    /**
     * Both watchers reset the view model state on every edit.
     */
    private void onPhoneTextChanged() {

        viewModel.resetState();
    }

    private void onEmailTextChanged() {

        viewModel.resetState();
    }

    private void goToMainScreen() {

        appSettings.backTo(new LoginRegisterScreen());
    }
}
