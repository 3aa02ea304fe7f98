/*
 * Two-tab login and registration form bound to AuthViewModel. Tab 0 signs in, and the other tab
 * registers a new login or, when isNilkLoggedIn is true, changes the existing one. Registration
 * and login change both save temp auth data under the "RegistrationIlk" or "ModifyLogin" tag and
 * open ConfirmCodeScreen. A successful sign-in saves credentials, loads devices and reconnects
 * SignalR, and the device callback then picks MainScreen or an error toast. validatePasswords
 * checks the password fields on focus changes and on Done, and any edit resets the view model
 * state.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import nav.core.AppRouter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import javax.inject.Inject;

import app.auth.callback.AuthListener;
import app.auth.callback.ModifyLoginListener;
import app.auth.callback.RegistrationListener;
import app.auth.callback.SessionManager;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;
import util.log.Logger;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.LoginRegisterBinding;
import ru.dranovik.prizrak.core.TextChangedWatcher;
import ru.dranovik.prizrak.screens.ConfirmCodeScreen;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.PrivacyScreen;
import ru.dranovik.prizrak.screens.RestorePasswordIlkScreen;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.service.SignalRControlService;

public class LoginRegisterFragment extends BaseFragment implements AuthListener, RegistrationListener,DeviceListCallback, ModifyLoginListener {
    @Inject
    SessionManager presenter;
    @Inject
    AppRouter router;
    @Inject
    AuthViewModel viewModel;
    @Inject
    SignalRControlService signalService;
    @Inject
    TelematicsRepository deviceListener;
    @Inject
    SessionStore session;

    @Override
    public void onDevicesEmpty() {
        // An empty device list after sign-in ends loading and shows only the general error toast.
        runOnUiThread(this::handleRegisterError);
    }

    @Override
    public void onDevicesLoaded(String nodes, String str, List<Device> list, List<Device> list2) {
        runOnUiThread(this::navigateToHome);
    }

    @Override
    public void onError(int errorCode) {
        // Errors from sign-in, registration and login change all land here.
        runOnUiThread(() -> handleRegisterCode(errorCode));
    }

    @Override
    public void onLoginChanged(String login, String identity, String phone) {
        runOnUiThread(() -> handleModifyLoginSuccess(login, identity, phone));
    }

    @Override
    public void onRegistered(String login, String identity, String phone) {
        runOnUiThread(() -> handleRegistrationSuccess(login, identity, phone));
    }

    private void handleRegistrationSuccess(String login, String identity, String phone) {
        viewModel.loading.set(false);

        // The form password is written as the temp identity first. Then saveTempAuth stores the
        // callback values under "RegistrationIlk", the same string ConfirmCodeFragment checks to
        // pick its registration flow.
        session.setTempIdentity(viewModel.password.get());
        session.saveTempAuth(login, identity, phone, "RegistrationIlk");
        router.backTo(new ConfirmCodeScreen());
    }

    private void handleModifyLoginSuccess(String login, String identity, String phone) {
        viewModel.loading.set(false);

        // The form password is handed to presenter.setPushToken, and the "ModifyLogin" tag selects
        // the login-change flow on the code screen.
        presenter.setPushToken(viewModel.password.get());
        session.saveTempAuth(login, identity, phone, "ModifyLogin");
        router.backTo(new ConfirmCodeScreen());
    }

    @Override
    public void onAuthenticated(String str, String str2) {
        // Unlike the other callbacks, this one is not posted to the UI thread. It only writes the
        // session and starts device loading, and the device callbacks post their own UI work.
        session.saveLogin(str, str2);
        deviceListener.loadDevices(this);
        signalService.reconnect();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoginRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_login_register, container, false);

        // The back control is shown only when isNilkLoggedIn is true.
        viewModel.backVisible.set(session.isNilkLoggedIn());

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        //region setup tabs
        binding.tabs.setListener(this::onTabChanged);
        //endregion

        //region create a 'hyperlink'
        TextView textView = binding.errorText;
        // OR-ing in the underline flag keeps the existing paint flags and makes the error text
        // look like a link.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //endregion

        binding.loginField.setOnFocusChangeListener(this::onPhoneFocusChanged);
        binding.loginField.addTextChangedListener(new TextChangedWatcher(this::onPhoneTextChanged));
        binding.passwordField.addTextChangedListener(new TextChangedWatcher(this::onEmailTextChanged));
        binding.confirmField.addTextChangedListener(new TextChangedWatcher(this::onPasswordTextChanged));

        binding.passwordField.setOnEditorActionListener(this::onPasswordEditorAction);
        binding.confirmField.setOnEditorActionListener(this::onRepeatEditorAction);

        binding.passwordField.setOnFocusChangeListener(this::onPasswordFocusChanged);
        binding.confirmField.setOnFocusChangeListener(this::onRepeatFocusChanged);

        return binding.getRoot();
    }

    public void openRegisterScreen(){
        router.replace(new RestorePasswordIlkScreen());
    }
    public void openRecoveryScreen(){
        router.replace(new PrivacyScreen(false));
    }

    public void onRegisterClick(){
        // The session is marked as demo before fetching a session, with this fragment passed as
        // the listener.
        session.setDemo(true);
        viewModel.loading.set(true);

        presenter.fetchSession(this);
    }

    public void openPrivacyScreen(){
        router.replace(new PrivacyScreen(false));
    }

    public void goBack(){ router.back(); }

    private void showServerMessage(String message) {
        if (message != null)
            runOnUiThread(() -> showError(message));
    }

    /**
     * Nothing is checked until both fields are non-null. Each field shorter than 6 characters gets
     * its own error: "abc" with "abcdef" flags only the first field. Two long-enough values that
     * differ set the mismatch text on both fields. Valid input clears nothing here, because the
     * text watchers reset the state on every edit.
     */
    private void validatePasswords() {
        String p1 = viewModel.password.get();
        String p2 = viewModel.confirmPassword.get();

        if (p1 == null || p2 == null)
            return; // skip validation

        if (p1.length() < 6 || p2.length() < 6) {
            if (p1.length() < 6) {
                viewModel.errorCode.set(getString(R.string.minimun_6_symbols));
                viewModel.done.set(true);
            }
            if (p2.length() < 6) {
                viewModel.statusText.set(getString(R.string.minimun_6_symbols));
                viewModel.sent.set(true);
            }
        } else if (!p1.equals(p2)) {
            viewModel.errorCode.set(getString(R.string.password_not_match));
            viewModel.done.set(true);
            viewModel.statusText.set(getString(R.string.password_not_match));
            viewModel.sent.set(true);
        }
    }

    /**
     * Index 0 is the login tab. Both passwords are cleared, so nothing typed on one tab carries
     * over to the other.
     */
    private void onTabChanged(int which) {
        hideKeyboard();

        viewModel.loginTab.set(which == 0);
        // also clear current pass
        viewModel.password.set(null);
        viewModel.confirmPassword.set(null);
    }

    /**
     * Same focus-loss normalisation as the nilk login screen: "89…" digits become "+79…", other
     * all-digit input gains "+", and emails are left alone.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String value = viewModel.phone.get();
            if (value != null && !value.isEmpty()) {
                if (value.contains("@"))
                    return;

                if (value.startsWith("89") && value.matches("[0-9]+")){
                    viewModel.phone.set(value.replaceFirst("89","+79"));
                } else if (value.matches("[0-9]+")){
                    viewModel.phone.set("+" + value);
                }
            }
        }
    }

    private void onPhoneTextChanged() {
        viewModel.resetState();
    }

    private void onEmailTextChanged() {
        viewModel.resetState();
    }

    private void onPasswordTextChanged() {
        viewModel.resetState();
    }

    /**
     * Returns false, so the keyboard's default Done handling still runs after validation.
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validatePasswords();
        }
        return false;
    }

    private boolean onRepeatEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validatePasswords();
        }
        return false;
    }

    /**
     * Runs on both gaining and losing focus, so errors can show as soon as the user moves between
     * the password fields.
     */
    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        validatePasswords();
    }

    private void onRepeatFocusChanged(View v, boolean hasFocus) {
        validatePasswords();
    }

    public void onLoginClick(){
        hideKeyboard();

        if (!viewModel.isFormValid()) return;

        // clear error
        viewModel.resetState();

        // check credentials
        viewModel.loading.set(true);

        // The login tab signs in. Otherwise a nilk-logged-in user changes the login while keeping
        // the stored nilk password, and anyone else registers with the form password.
        if (viewModel.loginTab.get()) {
            presenter.login(viewModel.getPhoneNumber(), viewModel.getEmail(), viewModel.password.get(), viewModel.hasEmail(), this);
        } else {
            if (session.isNilkLoggedIn()) presenter.changeLogin(viewModel.getPhoneNumber(), viewModel.getEmail(), session.getNilkPass(), this);
            else presenter.registerWithLogin(viewModel.getPhoneNumber(), viewModel.getEmail(), viewModel.password.get(), viewModel.hasEmail(), this);
        }
    }

    private void handleRegisterError() {
        viewModel.loading.set(false);
        showResourceToast(R.string.general_error);
    }

    private void showError(String message) {
        Logger.log(message);
        showMessage(message);
    }

    private void handleRegisterCode(int errorCode) {
        viewModel.loading.set(false);

        // Negative codes become a message through showServerMessage, which skips null text. Zero
        // and positive codes are shown inline by the view model.
        if (errorCode < 0) showServerMessage(getErrorMessage(errorCode));
        else viewModel.showError(errorCode);
    }

    private void navigateToHome() {
        router.backTo(new MainScreen());
    }
}
