/*
 * Signs in from a phone-or-email and password form backed by AuthViewModel. onLoginClick sends
 * valid input to SessionManager.login. On success the credentials are saved, SignalRControlService
 * reconnects and TelematicsRepository is asked for devices, and either device callback then
 * returns to MainScreen. Errors arrive in onError. Every callback is posted to the UI thread
 * before it touches the view model or the router.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import javax.inject.Inject;

import app.auth.callback.AuthListener;
import app.auth.callback.SessionManager;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.LoginIlkFromNilkBinding;
import ru.dranovik.prizrak.core.TextChangedWatcher;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.RestorePasswordIlkScreen;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.service.SignalRControlService;

public class LoginILKfromNilkFragment extends BaseFragment implements AuthListener, DeviceListCallback {
    @Inject
    SessionManager presenter;
    @Inject
    SessionStore session;
    @Inject
    AppRouter router;
    @Inject
    AuthViewModel viewModel;
    @Inject
    SignalRControlService signalService;
    @Inject
    TelematicsRepository deviceListener;


    @Override
    public void onAuthenticated(String apiLogin, String devicePassword) {
        runOnUiThread(() -> handleLoginSuccess(apiLogin, devicePassword));
    }

    @Override
    public void onError(int errorCode) {
        runOnUiThread(() -> handleLoginError(errorCode));
    }

    @Override
    public void onDevicesEmpty() {
        runOnUiThread(this::navigateToHome);
    }

    @Override
    public void onDevicesLoaded(String first, String second, List<Device> nodes, List<Device> devices) {
        runOnUiThread(this::navigateToHomeWithDevices);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoginIlkFromNilkBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_login_from_nilk, container, false);

        binding.setViewModel(viewModel);
        binding.setFragment(this);

        binding.loginInput.setOnFocusChangeListener(this::onPhoneFocusChanged);
        binding.loginInput.addTextChangedListener(new TextChangedWatcher(this::onLoginTextChanged));
        binding.passwordInput.addTextChangedListener(new TextChangedWatcher(this::onPasswordTextChanged));

        return binding.getRoot();
    }

    public void openNextScreen(){
        router.replace(new RestorePasswordIlkScreen());
    }

    public void goBack(){
        router.back();
    }

    /**
     * The phone is normalised when the field loses focus, and input containing "@" is left as an
     * email. All-digit input starting with "89" becomes "+79…", e.g. "89161234567" becomes
     * "+79161234567". Other all-digit input only gains "+", e.g. "79161234567" becomes
     * "+79161234567". Anything with other characters, such as an existing "+", is left unchanged.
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

    private void onLoginTextChanged() {
        viewModel.resetState();
    }

    private void onPasswordTextChanged() {
        viewModel.resetState();
    }

    public void onLoginClick() {
        hideKeyboard();

        // Invalid input sends nothing, and loading stays off.
        if (viewModel.isFormValid()) {
            viewModel.resetState();
            viewModel.loading.set(true);

            presenter.login(viewModel.getPhoneNumber(), viewModel.getEmail(), viewModel.password.get(), viewModel.hasEmail(), this);
        }
    }

    private void handleLoginError(int errorCode) {
        viewModel.loading.set(false);

        // Positive codes go to the view model for inline display; zero and negative codes become a
        // message built from getErrorMessage.
        if (errorCode > 0) viewModel.showError(errorCode);
        else showMessage(getErrorMessage(errorCode));
    }

    private void navigateToHome() {
        router.backTo(new MainScreen());
    }

    private void navigateToHomeWithDevices() {
        router.backTo(new MainScreen());
    }

    /**
     * loadDevices answers through onDevicesEmpty or onDevicesLoaded. Both lead to MainScreen, so
     * the device lists are not used here.
     */
    private void handleLoginSuccess(String login, String password) {
        viewModel.loading.set(false);

        session.saveLogin(login, password);
        signalService.reconnect();
        deviceListener.loadDevices(this);
    }
}
