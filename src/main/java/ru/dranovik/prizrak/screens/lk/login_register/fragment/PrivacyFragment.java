/*
 * Privacy screen whose accept action leads either to device import or to UID pairing, depending on
 * a flag fixed at creation. newInstance stores the flag in the arguments and onAcceptClick reads
 * it back. Decline replaces the screen with a fresh PrivacyScreen(false), and back pops through
 * the router.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;


import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.PrivacyBinding;
import ru.dranovik.prizrak.screens.ConnectDeviceUidScreen;
import ru.dranovik.prizrak.screens.ImportDevicesScreen;
import ru.dranovik.prizrak.screens.PrivacyScreen;
import ru.dranovik.prizrak.screens.auth.model.LoadingState;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class PrivacyFragment extends BaseFragment {
    @Inject
    LoadingState viewModel;
    @Inject
    AppRouter router;

    public static PrivacyFragment newInstance(boolean goToImport) {
        Bundle args = new Bundle();
        args.putBoolean("goToImportOnSubmit", goToImport);
        PrivacyFragment fragment = new PrivacyFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private boolean getImportOnSubmitArgument() {
        // A missing bundle or key falls back to false, so a fragment built without newInstance
        // opens ConnectDeviceUidScreen(true) on accept.
        if (getArguments() != null) return getArguments().getBoolean("goToImportOnSubmit", false);

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PrivacyBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_privacy, container, false);

        binding.setViewModel(viewModel);
        binding.setFragment(this);
        // Applies the bound view model and fragment at once instead of waiting for the next frame.
        binding.executePendingBindings();

        return binding.getRoot();
    }

    public void onBackClick(){
        router.back();
    }

    public void onAcceptClick(){
        if (getImportOnSubmitArgument()) router.replace(new ImportDevicesScreen());
        else router.replace(new ConnectDeviceUidScreen(true));
    }

    public void onDeclineClick(){
        router.replace(new PrivacyScreen(false));
    }
}
