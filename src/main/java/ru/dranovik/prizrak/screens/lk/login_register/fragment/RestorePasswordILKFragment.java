/*
 * Starts password recovery. The user enters a phone number or email, which is normalized on focus
 * loss and again on submit; then requestPasswordRecovery is called with the fragment as listener.
 * busy marks the request in flight, and onCodeSent and onError clear it on the UI thread. On
 * success, the returned credentials are kept in SessionStore under the tag "ForgotPassword" and
 * the screen is replaced by ConfirmCodeScreen.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.auth.callback.ForgotPassListener;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;
import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.RestorePasswordBinding;
import ru.dranovik.prizrak.screens.ConfirmCodeScreen;
import ru.dranovik.prizrak.screens.auth.model.CodeConfirmViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class RestorePasswordILKFragment extends BaseFragment implements ForgotPassListener {
    CodeConfirmViewModel viewModel;
    SessionManager authService;
    SessionStore analytics4;
    AppRouter router;

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.normalizePhone();
        }
    }

    /**
     * busy is cleared first. Positive codes go to showError; zero and negative ones become a
     * message through getErrorMessage.
     */
    private void handleRestoreFailure(int error) {
        viewModel.busy.set(false);
        if (error > 0) {
            viewModel.showError(error);
        } else {
            showMessage(getErrorMessage(error));
        }
    }

    /**
     * A null phone skips saving but still navigates, so ConfirmCodeScreen opens without fresh
     * temporary credentials.
     */
    private void onRestoreSuccess(String phone, String email, String password) {
        viewModel.busy.set(false);
        if (phone != null) {
            analytics4.saveTempAuth(phone, email, password, "ForgotPassword");
        }
        router.replace(new ConfirmCodeScreen());
    }

    /**
     * Same rules as the registration screen: '89161234567' becomes '+79161234567', other
     * digits-only input gains a '+', and null, empty, '@' or mixed input is left as is.
     */
    private void normalizePhone() {
        String phone = viewModel.phone.get();
        if (phone != null && !phone.isEmpty()) {
            if (phone.contains("@")) return;
            if (phone.startsWith("89") && phone.matches("[0-9]+")) {
                viewModel.phone.set(phone.replaceFirst("89", "+79"));
                return;
            }
            if (phone.matches("[0-9]+"))
                viewModel.phone.set("+" + phone);
        }
    }

    @Override
    public void onCodeSent(String phone, String email, String password) {
        this.runOnUiThread(() -> this.onRestoreSuccess(phone, email, password));
    }

    @Override
    public void onError(int error) {
        this.runOnUiThread(() -> this.handleRestoreFailure(error));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        RestorePasswordBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_restore_password, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        binding.emailInput.setOnFocusChangeListener((v, hasFocus) -> this.onPhoneFocusChanged(v, hasFocus));
        return binding.getRoot();
    }

    public void goBack() {
        this.router.back();
    }

    /**
     * Normalizing here covers a submit made while the field still has focus, when
     * onPhoneFocusChanged has not yet run.
     */
    public void submitPhone() {
        this.normalizePhone();
        this.hideKeyboard();
        this.viewModel.busy.set(true);
        this.viewModel.resetState();
        this.authService.requestPasswordRecovery(this.viewModel.phone.get(), this);
    }
}
