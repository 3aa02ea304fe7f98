/*
 * Lets the user choose access duration and four permission flags, then request a registration
 * code. requestRegistrationCode sets accessEnabled true and sends the hours and flags to the
 * repository. The reply arrives through ErrorMessageCallback. A message is treated as the code and
 * opens ShareRegistrationCodeScreen through the router. An empty reply clears accessEnabled and
 * shows a toast.
 */
package ru.dranovik.prizrak.screens.users.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.main.telematics.ErrorMessageCallback;
import app.main.telematics.TelematicsRepository;

import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ProvideRegistrationCodeFragmentBinding;
import ru.dranovik.prizrak.screens.ShareRegistrationCodeScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.useraccess.AccessDurationViewModel;

public class ProvideRegistrationCodeFragment extends BaseAppAuthorizedFragment implements ErrorMessageCallback {

    TelematicsRepository presenter;
    AccessDurationViewModel viewModel;
    AppRouter eventBus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProvideRegistrationCodeFragmentBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.screen_provide_registration_code, container, false);
        fragmentBinding.setViewModel(viewModel);
        fragmentBinding.setFragment(this);
        return fragmentBinding.getRoot();
    }

    /**
     * The hours stay null unless temporary access is selected; for example, permanent access sends
     * null together with the four flags.
     */
    public void requestRegistrationCode() {
        viewModel.accessEnabled.set(true);
        Integer selectedHours = null;
        if (viewModel.isTemporaryAccess.get()) {
            selectedHours = viewModel.getSelectedHours();
        }
        presenter.sendHeaterSettings(
                selectedHours,
                viewModel.allowFlagOne.get(),
                viewModel.allowFlagTwo.get(),
                viewModel.allowFlagThree.get(),
                viewModel.allowFlagFour.get(),
                this);
    }

    @Override
    public void onErrorEmpty() {
        viewModel.accessEnabled.set(false);
        showResourceToast(R.string.general_error);
    }

    /**
     * The message string is passed on unchanged as the registration code, and the navigation is
     * posted to the UI thread.
     */
    @Override
    public void onErrorMessage(String message) {
        runOnUiThread(() -> {
            postRegistrationCode(message);
        });
    }

    /**
     * A new ShareRegistrationCodeScreen carrying the code is handed to the router through newRoot.
     */
    private void postRegistrationCode(String registrationCode) {
        ShareRegistrationCodeScreen screen = new ShareRegistrationCodeScreen(registrationCode);
        eventBus.newRoot(screen);
    }

    @Override
    public void onLoggedIn() {
    }

}
