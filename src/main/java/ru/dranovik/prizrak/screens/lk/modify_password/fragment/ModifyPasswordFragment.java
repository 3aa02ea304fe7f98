/*
 * Screen for changing the account password through three fields: current, new and repeated new.
 * Edits reset the view model. Leaving either new-password field, or pressing Done in it, runs
 * validatePasswords, which writes error texts and visibility flags into the view model. Saving
 * hides the keyboard and, only when the view model reports a valid form, sends the old and new
 * passwords to SessionManager.changePassword with the fragment as the callback. onPasswordChanged
 * shows a toast and moves forward to ProfileScreen; onError clears the submitting flag.
 */
package ru.dranovik.prizrak.screens.lk.modify_password.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.auth.callback.ModifyPasswordListener;
import app.auth.callback.SessionManager;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ModifyPasswordBinding;
import ru.dranovik.prizrak.core.TextChangedWatcher;
import ru.dranovik.prizrak.screens.ProfileScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.password.change.PasswordChangeViewModel;

public class ModifyPasswordFragment extends BaseAppAuthorizedFragment implements ModifyPasswordListener {

    PasswordChangeViewModel viewModel;
    SessionManager repository;

    AppRouter router;

    private void onCurrentPasswordChanged() {
        viewModel.reset();
    }

    private void onNewPasswordChanged() {
        viewModel.reset();
    }

    private void onRepeatPasswordChanged() {
        viewModel.reset();
    }

    /**
     * Returns false so the event is not consumed and the platform's default Done handling still
     * runs.
     */
    private boolean onNewPasswordAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validatePasswords();
        }
        return false;
    }

    private boolean onRepeatPasswordAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validatePasswords();
        }
        return false;
    }

    /**
     * Runs both when focus is gained and when it is lost; hasFocus is not checked.
     */
    private void onNewPasswordFocusChanged(View v, boolean hasFocus) {
        validatePasswords();
    }

    private void onRepeatPasswordFocusChanged(View v, boolean hasFocus) {
        validatePasswords();
    }

    private void navigateToHome() {
        router.forward(new ProfileScreen());
    }

    private void validatePasswords() {
        String newPassword = viewModel.newPassword.get();
        String repeatPassword = viewModel.repeatPassword.get();

        // Nothing is checked until both fields hold non-null text, and length is checked before
        // equality. With "abc" and "abcdefg", only the new field gets the minimum-length error and
        // the mismatch check is skipped. With "abcdef" and "abcdeg", both fields get the mismatch
        // error.
        if (newPassword != null && repeatPassword != null) {
            if (newPassword.length() < 6 || repeatPassword.length() < 6) {
                if (newPassword.length() < 6) {
                    viewModel.newPasswordError.set(getString(R.string.minimun_6_symbols));
                    viewModel.newPasswordErrorVisible.set(true);
                }
                if (repeatPassword.length() < 6) {
                    viewModel.repeatPasswordError.set(getString(R.string.minimun_6_symbols));
                    viewModel.repeatPasswordErrorVisible.set(true);
                }
            } else if (!newPassword.equals(repeatPassword)) {
                viewModel.newPasswordError.set(getString(R.string.password_not_match));
                viewModel.newPasswordErrorVisible.set(true);
                viewModel.repeatPasswordError.set(getString(R.string.password_not_match));
                viewModel.repeatPasswordErrorVisible.set(true);
            }
        }
    }

    @Override
    public void onLoggedIn() {
    }

    public void goBack() {
        router.back();
    }

    @Override
    public void onPasswordChanged(Boolean success) {
        showResourceToast(R.string.password_changed_successfully);
        // The router call is posted to the UI thread because this callback is not assumed to
        // arrive there.
        runOnUiThread(this::navigateToHome);
    }

    @Override
    public void onError(int errorCode) {
        viewModel.isSubmitting.set(false);
        // Positive codes are shown by the view model on the form; zero and negative ones are shown
        // as message text.
        if (errorCode > 0) {
            viewModel.showError(errorCode);
        } else {
            showMessage(getErrorMessage(errorCode));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ModifyPasswordBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_modify_password, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // Each field's edits call viewModel.reset(). The new and repeat fields also validate on
        // Done and on focus change.
        binding.oldPasswordEditText.addTextChangedListener(new TextChangedWatcher(this::onCurrentPasswordChanged));
        binding.newPasswordEditText.addTextChangedListener(new TextChangedWatcher(this::onNewPasswordChanged));
        binding.newPasswordRepeatEditText.addTextChangedListener(new TextChangedWatcher(this::onRepeatPasswordChanged));

        binding.newPasswordEditText.setOnEditorActionListener((v, actionId, event) ->
                onNewPasswordAction(v, actionId, event));

        binding.newPasswordRepeatEditText.setOnEditorActionListener((v, actionId, event) ->
                onRepeatPasswordAction(v, actionId, event));

        binding.newPasswordEditText.setOnFocusChangeListener((v, hasFocus) -> onNewPasswordFocusChanged(v, hasFocus));
        binding.newPasswordRepeatEditText.setOnFocusChangeListener((v, hasFocus) -> onRepeatPasswordFocusChanged(v, hasFocus));

        return binding.getRoot();
    }

    public void onSaveClicked() {
        hideKeyboard();

        // Nothing is sent when isFormValid() is false. reset() runs only on the valid path, before
        // isSubmitting is raised.
        if (viewModel.isFormValid()) {
            viewModel.reset();

            viewModel.isSubmitting.set(true);
            repository.changePassword(
                    viewModel.oldPassword.get(),
                    viewModel.newPassword.get(),
                    this
            );
        }
    }
}
