/*
 * Drives the screen where a device is connected with a code. The form's view model is bound in
 * onCreateView, and a valid submit starts registration in one of two ways: directly with the
 * entered device and PIN, or, when the nilk flag argument is set, by first requesting an SMS code
 * under a fresh UUID label and continuing in onCodeSent. The fragment listens to the telematics
 * repository only between onStart and onStop. Device state changes decide whether to reload the
 * device list, log out, or show an error dialog, and once devices load the screen navigates away.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import nav.core.AppRouter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.yalantis.ucrop.UCrop;

import java.util.List;
import java.util.UUID;

import app.main.telematics.TelematicsRepository;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.StringCallback;
import app.main.telematics.TripleResultCallback;
import app.auth.callback.SmsCodeListener;
import app.auth.callback.SessionManager;
import app.core.session.SessionStore;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ConnectDeviceByCodeBinding;
import ru.dranovik.prizrak.core.ImagePickerHelper;
import ru.dranovik.prizrak.core.TextChangedWatcher;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.ConnectionProblemsInfoScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.main.dialogs.DeviceErrorDialog;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.DeviceColor;
import ru.dranovik.tecapi.api.response.constant.Result;

/**
 * Passes itself as the callback in each repository and session call it makes, so results come back
 * into the overrides below.
 */
public class ConnectDeviceByCodeFragment extends BaseAppControlServiceFragment implements
        TripleResultCallback,
        SmsCodeListener,
        DeviceConnectionCallbacks,
        TelematicsRepository.DeviceListener,
        DeviceListCallback,
        StringCallback {

    /**
     * Bundle key for the nilk flag; isNilkRegistration reads it and treats a missing bundle or key
     * as false.
     */
    private static final String ARG_NILK_REGISTRATION = "arg_nilk_registration";

    /**
     * None of these fields is assigned in this class; viewModel and deviceService must be set
     * before onCreateView, which dereferences both.
     */
    DeviceFormViewModel viewModel;

    TelematicsRepository deviceService;
    SessionManager registrationService;
    SessionStore codeService;

    private ConnectDeviceByCodeBinding binding;
    private String lastErrorCode;

    AppRouter navigator;

    public static ConnectDeviceByCodeFragment newInstance(boolean nilkRegistration) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_NILK_REGISTRATION, nilkRegistration);
        ConnectDeviceByCodeFragment fragment = new ConnectDeviceByCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_connect_device_code, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        // Names the plate after the next device slot: with two devices already known, the name for
        // index 3 is looked up.
        final String colorName = DeviceColor.getColorName(deviceService.deviceCount() + 1);

        // Any edit to the code field clears the note, so a message such as the timed-out code text
        // goes away once the user types.
        binding.uidInput.codeInput.addTextChangedListener(new TextChangedWatcher(this::clearCodeError));

        viewModel.setPlate(colorName);
        return binding.getRoot();
    }

    private void clearCodeError() {
        viewModel.setNote(null);
    }


    private void openDeviceList() {
        navigator.backTo(new MainScreen());
    }

    /**
     * Offers two ways out: retry replaces this screen with the connection problems screen, and
     * dismiss logs out the given registration token with this fragment as the callback.
     */
    private void showRemoveDialog(final Device device) {
        // This runs later from runOnUiThread, by which time the fragment may be detached. Without
        // an activity there is nothing to host the dialog.
        if (getActivity() != null && isAdded()) {
            new DeviceErrorDialog(getActivity(), device, new DeviceErrorDialog.DeviceErrorListener() {
                @Override
                public void onRetry() {
                    navigator.replace(new ConnectionProblemsInfoScreen());
                }

                @Override
                public void onDismiss(String registrationToken) {
                    Timber.d("Start remove of registration %s", registrationToken);
                    deviceService.logout(registrationToken, ConnectDeviceByCodeFragment.this);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with removeListener in onStop, so device changes are only delivered while the
        // fragment is started.
        deviceService.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        deviceService.removeListener(this);
    }


    @Override
    public void onTripleResult(String status1, String status2, String status3) {
        // Only failures are handled here; an OK status leaves the screen as it is. A timed-out
        // code is shown as a form note and the code input is brought back, while any other failure
        // becomes a message.
        if (!Result.isOk(status1)) {
            viewModel.setSimEnabled(false);
            if ("registration.RegistrationCodeTimedOut".equals(status1)) {
                viewModel.setNote(getResultMessage(status1));
                runOnUiThread(this::showCodeInput);
            } else {
                showMessage(getResultMessage(status1));
            }
        }
    }

    @Override
    public void onConnectionFailed() {
        // Acts as the submit path: a form that passes canSubmit starts registration, otherwise
        // every field is marked touched so its validation errors show.
        if (viewModel.canSubmit()) {
            hideKeyboard();
            startRegistration();
        } else {
            viewModel.setAllTouched(true);
        }
    }

    public void finishRegistration() {
        navigator.back();
    }

    @Override
    public void onConnectionSucceeded() {
        // The picked image comes back through onActivityResult.
        ImagePickerHelper.openImagePicker(this);
    }

    /**
     * Hides the code input and shows the action container; popBack and showCodeInput undo this.
     */
    public void showProgress() {
        hideKeyboard();
        binding.uidInput.contentLayout.setVisibility(View.GONE);
        binding.actionButton.container.setVisibility(View.VISIBLE);
    }

    private void startRegistration() {
        viewModel.setSimEnabled(true);
        // The nilk path obtains an SMS code first and reaches sendRegistrationRequest only from
        // onCodeSent.
        if (isNilkRegistration()) {
            requestRegistrationByUuid();
        } else {
            sendRegistrationRequest();
        }
    }

    @Override
    public void onStringResult(String status) {
        // Both outcomes clear the in-progress flag; only a failure shows its message.
        if (!Result.isOk(status)) {
            viewModel.setSimEnabled(false);
            showMessage(getResultMessage(status));
        } else {
            viewModel.setSimEnabled(false);
        }
    }

    @Override
    public void popBack() {
        // While the action container is visible, back returns to the code input instead of leaving
        // the screen.
        if (binding.actionButton.container.getVisibility() == View.VISIBLE) {
            showCodeInput();
        } else {
            super.popBack();
        }
    }

    @Override
    public void doLogin() {
        // Login is skipped in nilk mode.
        if (!isNilkRegistration()) {
            super.doLogin();
        }
    }

    @Override
    public void onError(int errCode) {
        viewModel.setSimEnabled(false);
        showMessage(getErrorMessage(errCode));
    }

    @Override
    public void onDevicesEmpty() {
        viewModel.setSimEnabled(false);
        showResourceToast(R.string.general_error);
    }

    @Override
    public void onDevicesLoaded(String nilkLogin, String pin, List<Device> devices, List<Device> responses) {
        // Nilk registration returns to the main screen; otherwise the fragment just goes back.
        if (isNilkRegistration()) {
            runOnUiThread(this::openDeviceList);
        } else {
            goBackOnUiThread();
        }
    }

    @Override
    public void onDeviceChanged(Device device) {
        super.onDeviceChanged(device);
        Timber.d("onRegistrationState %s", device.toString());

        // Failed and DeviceDeletedBySomeone go to error handling; Success shows a toast and
        // reloads devices, whose result lands in onDevicesLoaded and navigates away. Any other
        // state is only logged.
        if ("Failed".equals(device.getRegistrationState()) || "DeviceDeletedBySomeone".equals(device.getRegistrationState())) {
            handleDeviceError(device);
        } else if ("Success".equals(device.getRegistrationState())) {
            showResourceToast(R.string.registration_state_success);
            deviceService.loadDevices(this);
        }
    }



    @Override
    public void onDeviceUpdated(Device device) {
        super.onDeviceUpdated(device);
        // Any update whose device token is non-empty is routed to handleDeviceError; a null or
        // empty token is ignored.
        if (device.getDeviceToken() != null && !device.getDeviceToken().isEmpty()) {
            handleDeviceError(device);
        }
    }

    private void handleDeviceError(Device device) {
        lastErrorCode = device.getFailureReason();
        // MethodNotSupported logs the device token out without asking; every other reason, null
        // included, shows the remove dialog on the UI thread.
        if ("MethodNotSupported".equals(device.getFailureReason())) {
            deviceService.logout(device.getDeviceToken(), this);
        } else {
            showRemoveDialogLater(device);
        }
    }

    private void showRemoveDialogLater(final Device device) {
        runOnUiThread(() -> showRemoveDialog(device));
    }

    private void sendRegistrationRequest() {
        viewModel.setSimEnabled(true);
        // Clears any earlier note before the new attempt.
        viewModel.setNote(null);
        deviceService.registerDeviceWithCode(viewModel.getDevice(), viewModel.getPin(), this);
    }

    private void requestRegistrationByUuid() {
        viewModel.setSimEnabled(true);
        // A new random label for each attempt; it stays on the view model so onCodeSent can save
        // it with the returned login and PIN.
        viewModel.label = UUID.randomUUID().toString();
        registrationService.requestSmsCode(viewModel.label, this);
    }

    private boolean isNilkRegistration() {
        if (getArguments() != null) {
            return getArguments().getBoolean(ARG_NILK_REGISTRATION, false);
        }
        return false;
    }

    @Override
    public void onCodeSent(String nilkLogin, String pin) {
        // Both values are required; if either is null the in-progress flag is reset and a generic
        // error is shown instead of registering.
        if (nilkLogin != null && pin != null) {
            codeService.saveNilkLogin(nilkLogin, pin, viewModel.label);
            sendRegistrationRequest();
        } else {
            viewModel.setSimEnabled(false);
            showResourceToast(R.string.general_error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Timber.d("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]", requestCode, resultCode, data);
        // Only a successful UCrop crop with data updates
        // the photo.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                Timber.d("UCrop.REQUEST_CROP resultUri: %s", resultUri.toString());
                viewModel.setPhotoUri(resultUri);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Timber.w(UCrop.getError(data));
        }
        // The helper sees every result, whichever branch above ran.
        ImagePickerHelper.handleImagePickerResult(requestCode, resultCode, data, this);
    }

    /**
     * Reverse of showProgress: brings the code input back and hides the action container.
     */
    private void showCodeInput() {
        hideKeyboard();
        binding.uidInput.contentLayout.setVisibility(View.VISIBLE);
        binding.actionButton.container.setVisibility(View.GONE);
    }

    @Override
    public void onDemoModeChanged(boolean connected) {}

    @Override
    public void onCurrentDeviceChanged(Device device) {}

    @Override
    public void onLoggedIn() {}
}
