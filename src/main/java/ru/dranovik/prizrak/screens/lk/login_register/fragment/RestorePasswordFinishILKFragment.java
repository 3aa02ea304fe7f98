/*
 * Finishes password recovery. The user types a new password twice; the text watchers reset the
 * injected PasswordChangeViewModel, and either the Done key or focus events on the confirm field
 * run validatePasswords. submitNewPassword sets submitted and calls finishPasswordRecovery with
 * the temporary token and phone from SessionStore plus the new password, passing the fragment as
 * listener. onFinished saves the login, clears the temporary data and goes back to MainScreen.
 * onError clears submitted and reports the error. Both callbacks do their work on the UI thread.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.auth.callback.ForgotPassFinishListener;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.RestorePasswordFinishBinding;
import ru.dranovik.prizrak.core.TextChangedWatcher;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.auth.model.PasswordChangeViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class RestorePasswordFinishILKFragment extends BaseFragment implements ForgotPassFinishListener {
    PasswordChangeViewModel viewModel;
    SessionManager authService;
    SessionStore analytics3;
    AppRouter router;

    private void onPasswordTextChanged() {
        viewModel.resetState();
    }

    private void onRepeatPasswordTextChanged() {
        viewModel.resetState();
    }

    /**
     * Both branches return false, so Done is never consumed and the default editor action still
     * runs.
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validatePasswords();
            return false;
        }
        return false;
    }

    private boolean onRepeatPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validatePasswords();
            return false;
        }
        return false;
    }

    /**
     * Only the confirm field has a focus listener, and hasFocus is ignored. The password field is
     * checked only on Done.
     */
    private void onRepeatPasswordFocusChanged(View v, boolean hasFocus) {
        validatePasswords();
    }

    /**
     * submitted is cleared before reporting. Positive codes go to showError; zero and negative ones go
     * through getErrorMessage to showMessage.
     */
    private void handleRestoreFailure(int error) {
        viewModel.submitted.set(false);
        if (error > 0) {
            viewModel.showError(error);
        } else {
            showMessage(getErrorMessage(error));
        }
    }

    /**
     * saveLogin runs before clearTemp. submitted is not reset on this path; the screen is left
     * through backTo instead.
     */
    private void savePasswordAndFinish(String phone, String email) {
        analytics3.saveLogin(phone, email);
        analytics3.clearTemp();
        router.backTo(new MainScreen());
    }

    /**
     * Uses the same rules as registration, with different flags: the first field reports through
     * errorText and hasError, the second through statusText and done. 'abc' with 'abcdef' flags
     * only the first field; 'abcdef' with 'abcdeg' flags both with the mismatch text. Null values
     * skip the check, and no flag is cleared here.
     */
    private void validatePasswords() {
        String pass = viewModel.password.get();
        String repeat = viewModel.confirmPassword.get();
        if (pass != null && repeat != null) {
            if (pass.length() < 6 || repeat.length() < 6) {
                if (pass.length() < 6) {
                    viewModel.errorText.set(this.getString(R.string.minimun_6_symbols));
                    viewModel.hasError.set(true);
                }
                if (repeat.length() < 6) {
                    viewModel.statusText.set(this.getString(R.string.minimun_6_symbols));
                    viewModel.done.set(true);
                }
                return;
            }
            if (!pass.equals(repeat)) {
                viewModel.errorText.set(this.getString(R.string.password_not_match));
                viewModel.hasError.set(true);
                viewModel.statusText.set(this.getString(R.string.password_not_match));
                viewModel.done.set(true);
            }
        }
    }

    @Override
    public void onError(int error) {
        this.runOnUiThread(() -> this.handleRestoreFailure(error));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        RestorePasswordFinishBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_restore_password_finish, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        binding.passwordInput.addTextChangedListener(new TextChangedWatcher(() -> this.onPasswordTextChanged()));
        binding.confirmInput.addTextChangedListener(new TextChangedWatcher(() -> this.onRepeatPasswordTextChanged()));
        binding.passwordInput.setOnEditorActionListener((v, actionId, event) -> this.onPasswordEditorAction(v, actionId, event));
        binding.confirmInput.setOnEditorActionListener((v, actionId, event) -> this.onRepeatPasswordEditorAction(v, actionId, event));
        binding.confirmInput.setOnFocusChangeListener((v, hasFocus) -> this.onRepeatPasswordFocusChanged(v, hasFocus));
        return binding.getRoot();
    }

    public void goBack() {
        this.router.back();
    }

    /**
     * Whatever is in password is sent; the messages set by validatePasswords do not block this
     * call. submitted stays true until onError clears it.
     */
    public void submitNewPassword() {
        this.hideKeyboard();
        this.viewModel.submitted.set(true);
        // Token and phone are read from SessionStore, so an earlier step has to have stored them
        // before this screen submits.
        this.authService.finishPasswordRecovery(this.analytics3.getTempToken(), this.analytics3.getTempPhone(), this.viewModel.password.get(), this);
    }

    @Override
    public void onFinished(String phone, String email) {
        this.runOnUiThread(() -> this.savePasswordAndFinish(phone, email));
    }
}
