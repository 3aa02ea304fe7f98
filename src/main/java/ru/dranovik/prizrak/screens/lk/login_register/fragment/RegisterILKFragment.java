/*
 * Drives the registration form. onCreateView binds the injected AuthViewModel to the layout and
 * wires focus, text and editor listeners that normalize the phone-or-email field, reset view model
 * state and check the two passwords. submitRegistration is not called inside this class; the
 * binding receives the fragment through setFragment. It checks isFormValid, sets loading and calls
 * registerWithLogin with the fragment as listener. Results arrive through onRegistered or onError,
 * which move to the UI thread. On success, temporary credentials are stored in SessionStore and
 * the router goes back to ConfirmCodeScreen. onCreateView dereferences viewModel, so injection
 * must happen first.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.auth.callback.RegistrationListener;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.RegisterIlkBinding;
import ru.dranovik.prizrak.core.TextChangedWatcher;
import ru.dranovik.prizrak.screens.ConfirmCodeScreen;
import ru.dranovik.prizrak.screens.PrivacyScreen;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class RegisterILKFragment extends BaseFragment implements RegistrationListener {
    AuthViewModel viewModel;
    SessionManager authService;
    SessionStore analytics2;
    AppRouter router;

    /**
     * Acts only on focus loss. Null, empty or '@' input is kept as is, and digits-only input gains
     * a leading plus. For example, '89161234567' and '79161234567' both become '+79161234567'.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String phone = viewModel.phone.get();
            if (phone != null && !phone.isEmpty()) {
                if (phone.contains("@")) return;
                // Digits-only is checked here too, so input such as '8 916 123' skips both
                // branches and stays as typed.
                if (phone.startsWith("89") && phone.matches("[0-9]+")) {
                    viewModel.phone.set(phone.replaceFirst("89", "+79"));
                    return;
                }
                if (phone.matches("[0-9]+"))
                    viewModel.phone.set("+" + phone);
            }
        }
    }

    /**
     * All three text watchers reset the view model state on every edit, whichever field changed.
     */
    private void onPhoneTextChanged() {
        viewModel.resetState();
    }

    private void onPasswordTextChanged() {
        viewModel.resetState();
    }

    private void onRepeatPasswordTextChanged() {
        viewModel.resetState();
    }

    /**
     * Returns false even after validating, so the Done key is not consumed and the default editor
     * action still runs.
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validatePasswords();
        }
        return false;
    }

    private boolean onRepeatPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validatePasswords();
        }
        return false;
    }

    /**
     * hasFocus is ignored, so the check runs both when the field gains focus and when it loses it.
     */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        validatePasswords();
    }

    private void onRepeatPasswordFocusChanged(View v, boolean hasFocus) {
        validatePasswords();
    }

    /**
     * loading is cleared first, so every failure ends the busy state. Positive codes go to
     * showError; zero and negative codes become text through getErrorMessage.
     */
    private void handleRegisterFailure(int error) {
        viewModel.loading.set(false);
        if (error > 0) {
            viewModel.showError(error);
        } else {
            showMessage(getErrorMessage(error));
        }
    }

    private void onRegisterSuccess(String phone, String email, String password) {
        viewModel.loading.set(false);
        // setTempIdentity gets the password typed into the form. saveTempAuth stores the phone,
        // email and password handed back by the callback under the tag "RegistrationIlk".
        analytics2.setTempIdentity(viewModel.password.get());
        analytics2.saveTempAuth(phone, email, password, "RegistrationIlk");
        router.backTo(new ConfirmCodeScreen());
    }

    /**
     * Skips everything if either value is null. Length is checked first and returns early, so a
     * short pair never gets the mismatch message: 'abc' with 'abcdef' flags only the first field,
     * through errorCode and done. 'abcdef' with 'abcdeg' flags both, the second through statusText
     * and sent. No branch sets a flag back to false.
     */
    private void validatePasswords() {
        String pass = viewModel.password.get();
        String repeat = viewModel.confirmPassword.get();
        if (pass != null && repeat != null) {
            if (pass.length() < 6 || repeat.length() < 6) {
                if (pass.length() < 6) {
                    viewModel.errorCode.set(this.getString(R.string.minimun_6_symbols));
                    viewModel.done.set(true);
                }
                if (repeat.length() < 6) {
                    viewModel.statusText.set(this.getString(R.string.minimun_6_symbols));
                    viewModel.sent.set(true);
                }
                return;
            }
            if (!pass.equals(repeat)) {
                viewModel.errorCode.set(this.getString(R.string.password_not_match));
                viewModel.done.set(true);
                viewModel.statusText.set(this.getString(R.string.password_not_match));
                viewModel.sent.set(true);
            }
        }
    }

    /**
     * Both callbacks go through runOnUiThread before the view model or router is touched.
     */
    @Override
    public void onRegistered(String phone, String email, String password) {
        this.runOnUiThread(() -> this.onRegisterSuccess(phone, email, password));
    }

    @Override
    public void onError(int error) {
        this.runOnUiThread(() -> this.handleRegisterFailure(error));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        RegisterIlkBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_register, container, false);
        this.viewModel.loginTab.set(false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        binding.titleView.setPaintFlags(binding.titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // emailInput carries the phone handlers because the field accepts either a phone number or
        // an email.
        binding.emailInput.setOnFocusChangeListener((v, hasFocus) -> this.onPhoneFocusChanged(v, hasFocus));
        binding.emailInput.addTextChangedListener(new TextChangedWatcher(() -> this.onPhoneTextChanged()));
        binding.passwordInput.addTextChangedListener(new TextChangedWatcher(() -> this.onPasswordTextChanged()));
        binding.confirmInput.addTextChangedListener(new TextChangedWatcher(() -> this.onRepeatPasswordTextChanged()));
        binding.passwordInput.setOnEditorActionListener((v, actionId, event) -> this.onPasswordEditorAction(v, actionId, event));
        binding.confirmInput.setOnEditorActionListener((v, actionId, event) -> this.onRepeatPasswordEditorAction(v, actionId, event));
        binding.passwordInput.setOnFocusChangeListener((v, hasFocus) -> this.onPasswordFocusChanged(v, hasFocus));
        binding.confirmInput.setOnFocusChangeListener((v, hasFocus) -> this.onRepeatPasswordFocusChanged(v, hasFocus));
        return binding.getRoot();
    }

    public void goBack() {
        this.router.back();
    }

    public void submitRegistration() {
        this.hideKeyboard();
        // If isFormValid fails, nothing happens. Otherwise loading stays true until onRegistered
        // or onError clears it on the UI thread.
        if (this.viewModel.isFormValid()) {
            this.viewModel.resetState();
            this.viewModel.loading.set(true);
            this.authService.registerWithLogin(this.viewModel.getPhoneNumber(), this.viewModel.getEmail(), this.viewModel.password.get(), this.viewModel.hasEmail(), this);
        }
    }

    public void openLogin() {
        this.router.replace(new PrivacyScreen(false));
    }
}
