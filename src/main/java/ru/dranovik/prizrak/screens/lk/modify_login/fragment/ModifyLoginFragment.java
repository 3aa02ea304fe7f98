/*
 * Screen for changing the account login. The user enters a phone number or e-mail and a code, and
 * save sends them to SessionManager.changeLogin with the fragment as the callback. Success arrives
 * in onLoginChanged, which stores the new credentials in SessionStore as temporary auth and
 * replaces the screen with ConfirmCodeScreen. Failure arrives in onError, which clears the loading
 * flag. ModifyLoginFragmentInjector fills the view model, session objects and router; onCreateView
 * reads the view model, so injection has to come first.
 */
package ru.dranovik.prizrak.screens.lk.modify_login.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.auth.callback.ModifyLoginListener;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ModifyLoginBinding;
import ru.dranovik.prizrak.core.TextChangedWatcher;
import ru.dranovik.prizrak.screens.ConfirmCodeScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.contact.change.ContactChangeViewModel;

public class ModifyLoginFragment extends BaseAppAuthorizedFragment implements ModifyLoginListener {

    private static String MODE_ARG_KEY = "arg.ModifyLoginFragment.mode";
    public static int MODE_CHANGE = 0;
    public static int MODE_CONFIRM = 1;
    AppRouter router;


    public static ModifyLoginFragment newInstance(int mode) {
        Bundle args = new Bundle();
        args.putInt(MODE_ARG_KEY, mode);

        ModifyLoginFragment fragment = new ModifyLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Falls back to 0, which equals MODE_CHANGE, both when there are no arguments and when the key
     * is absent. A fragment built without newInstance therefore behaves as change mode.
     */
    private int getMode() {
        if (getArguments() != null) {
            return getArguments().getInt(MODE_ARG_KEY, 0);
        }
        return 0;
    }

    private void onPhoneTextChanged() {
        viewModel.reset();
    }


    private void onCodeTextChanged() {
        viewModel.reset();
    }


    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus)
            normalizePhone();
    }

    private void navigateToProfile() {
        router.replace(new ConfirmCodeScreen());
    }

    @Override
    public void onLoggedIn() {
    }

    public void goBack() {
        router.back();
    }

    ContactChangeViewModel viewModel;
    SessionManager profileRepository;
    SessionStore sessionStore;

    // Adds the international prefix to a phone number typed as digits only; e-mail addresses stay as they are
    private void normalizePhone() {
        String value = viewModel.contactInput.get();
        if (value == null || value.isEmpty()) {
            return;
        }
        if (value.contains("@")) {
            return;
        }
        // Example: "89001112233" becomes "+79001112233", and "79001112233" takes the second branch
        // and also becomes "+79001112233". Input with spaces, dashes or a leading '+' fails [0-9]+
        // and is left unchanged.
        if (value.startsWith("89") && value.matches("[0-9]+")) {
            viewModel.contactInput.set(value.replaceFirst("89", "+79"));
        } else if (value.matches("[0-9]+")) {
            viewModel.contactInput.set("+" + value);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int mode = getMode();
        // The e-mail flag is true only for MODE_CONFIRM; any other mode value, including
        // MODE_CHANGE, leaves it false.
        viewModel.isEmail.set(mode == MODE_CONFIRM);

        ModifyLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_modify_login, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        binding.loginInput.addTextChangedListener(new TextChangedWatcher(this::onPhoneTextChanged));
        binding.passwordInput.addTextChangedListener(new TextChangedWatcher(this::onCodeTextChanged));

        binding.loginInput.setOnFocusChangeListener((view, hasFocus) -> onPhoneFocusChanged(view, hasFocus));

        return binding.getRoot();
    }

    @Override
    public void onError(int errorCode) {
        viewModel.isLoading.set(false);
        // Positive codes go to the view model to be shown on the form; zero and negative codes are
        // turned into message text by getErrorMessage.
        if (errorCode > 0) {
            viewModel.showError(errorCode);
        } else {
            showMessage(getErrorMessage(errorCode));
        }
    }



    public void onSaveClicked() {
        viewModel.isLoading.set(true);
        // Normalizing again here covers a save tapped while the login field still has focus,
        // because the focus listener only normalizes when focus is lost.
        normalizePhone();
        profileRepository.changeLogin(viewModel.getPhone(), viewModel.getEmail(), viewModel.codeInput.get(), this);
    }

    @Override
    public void onLoginChanged(String login, String password, String loginType) {
        sessionStore.setTempIdentity(viewModel.codeInput.get());
        sessionStore.saveTempAuth(login, password, loginType, "ModifyLogin");
        // Navigation is posted to the UI thread because this callback is not assumed to arrive on
        // it.
        runOnUiThread(this::navigateToProfile);
    }
}
