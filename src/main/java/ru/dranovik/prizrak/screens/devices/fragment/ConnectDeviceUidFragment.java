/*
 * Drives the add-device screen. A three-step layout (start button, scan-or-type choice, manual
 * entry) collects a UID into DeviceFormViewModel. The device is then registered either directly by
 * SMS or, in the NILK mode read from the arguments, by first requesting an SMS code under a fresh
 * random label and saving the NILK login. The simEnabled flag is raised when a request starts and
 * lowered on failure callbacks. Outcomes arrive through the repository listener added in onStart
 * and removed in onStop: success reloads devices and leaves, a MethodNotSupported failure is
 * logged out and the form screen reopened, and other failures show DeviceErrorDialog.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.vision.barcode.Barcode;
import com.yalantis.ucrop.UCrop;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import com.tooltip.Tooltip;

import app.auth.callback.SessionManager;
import app.auth.callback.SmsCodeListener;
import app.core.session.SessionStore;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.StringCallback;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.TripleResultCallback;

import util.log.Logger;

import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ConnectDeviceUidBinding;
import ru.dranovik.prizrak.screens.BarcodeCaptureScreen;
import ru.dranovik.prizrak.screens.ConnectDeviceByCodeScreen;
import ru.dranovik.prizrak.screens.ConnectDeviceScreen;
import ru.dranovik.prizrak.screens.ConnectionProblemsInfoScreen;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.barcode.BarcodeHolder;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.device.form.DeviceFormViewModel;
import ru.dranovik.prizrak.screens.main.dialogs.DeviceErrorDialog;
import ru.dranovik.prizrak.core.ImagePickerHelper;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.DeviceColor;
import ru.dranovik.tecapi.api.response.constant.Result;

/**
 * Экран подключения устройства с закрепленным IMEI
 */
public class ConnectDeviceUidFragment extends BaseAppControlServiceFragment
        implements TripleResultCallback, SmsCodeListener,
        DeviceConnectionCallbacks, TelematicsRepository.DeviceListener,
        DeviceListCallback, StringCallback {

    /**
     * Key under which newInstance stores the NILK flag that isNilkRegistration reads back; both
     * sides must use this same key.
     */
    private static final String ARG_NILK_REGISTRATION = "arg_nilk_registration";

    @Inject
    AppRouter navigator;
    @Inject
    SessionManager uidRegistrar;
    @Inject
    TelematicsRepository registrationService;
    @Inject
    DeviceFormViewModel viewModel;
    @Inject
    SessionStore remoteDeviceService;
    @Inject
    BarcodeHolder barcodeScanner;

    /**
     * Assigned in onCreateView; popBack and the step methods read its containers, so they cannot
     * run before the view exists.
     */
    private ConnectDeviceUidBinding binding;
    private boolean nilkFlag;
    /**
     * Failure reason of the last device passed to handleDeviceResult; onStringResult compares it
     * with MethodNotSupported to decide whether a finished logout reopens the registration form or
     * only clears simEnabled.
     */
    private String lastResultCode;

    /**
     * Создает фрагмент обычного или НИЛК подключения
     */
    public static ConnectDeviceUidFragment newInstance(boolean nilkRegistration) {
        // Keeping the flag in the arguments bundle rather than a field lets it survive fragment
        // recreation, because the framework restores arguments.
        Bundle args = new Bundle();
        args.putBoolean(ARG_NILK_REGISTRATION, nilkRegistration);
        ConnectDeviceUidFragment fragment = new ConnectDeviceUidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Отображает диалог ошибки регистрации устройства
     */
    private void showRemoveDialog(Device device) {
        // Repository callbacks can arrive after the fragment has been detached; without this guard
        // the dialog would be built with a null activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Retry replaces this screen with the connection-problems info; dismiss logs out the
        // generated registration token, and that result comes back through onStringResult with
        // lastResultCode still holding a reason other than MethodNotSupported.
        new DeviceErrorDialog(getActivity(), device, new DeviceErrorDialog.DeviceErrorListener() {
            @Override
            public void onRetry() {
                navigator.replace(new ConnectionProblemsInfoScreen());
            }

            @Override
            public void onDismiss(String generatedToken) {
                Logger.log("Start remove of registration %s", generatedToken);
                registrationService.logout(generatedToken, ConnectDeviceUidFragment.this);
            }
        });
    }

    /**
     * Открывает главный экран
     */
    private void openNextScreen() {
        navigator.backTo(new MainScreen());
    }

    /**
     * Открывает экран подключения устройства, переданные параметры будут зачены в поля
     */
    private void openRegistrationScreen() {
        // Reached only after a MethodNotSupported registration was logged out successfully; the
        // new root screen receives the mode and the name, serial and plate already typed in the
        // form.
        navigator.newRoot(new ConnectDeviceScreen(
                isNilkRegistration(),
                viewModel.getName(),
                viewModel.getSerial(),
                viewModel.getPlate(),
                nilkFlag
        ));
    }

    /**
     * По способу регистрации запускает процесс отправкой СМС или НилК
     */
    private void startRegistrationFlow() {
        // simEnabled is raised here and again in each branch; onTripleResult, onError,
        // onDevicesEmpty, onCodeSent and onStringResult lower it on their failure paths.
        viewModel.setSimEnabled(true);
        if (isNilkRegistration()) {
            registerWithNewUid();
        } else {
            startRegistration();
        }
    }

    /**
     * Запускает процесс регистрации устройства по сериному номеру
     */
    private void startRegistration() {
        viewModel.setSimEnabled(true);
        // The send result returns to onTripleResult, onError or onDevicesEmpty; the registration
        // state itself arrives later through onDeviceUpdated and onDeviceChanged.
        registrationService.registerDeviceBySms(viewModel.getDevice(), this);
    }

    /**
     * Запускает процесс регистрации устройства с генерацией нового серийного номера
     */
    private void registerWithNewUid() {
        viewModel.setSimEnabled(true);
        // Each call produces a new random label, kept on the view model so onCodeSent can save it
        // together with the request and correlation ids.
        viewModel.label = UUID.randomUUID().toString();
        uidRegistrar.requestSmsCode(viewModel.label, this);
    }


    /**
     * Positive action of the master notice: puts a fixed serial and the add-vehicle string as name
     * into the form, then registers by SMS without going through canSubmit.
     */
    private void onAddVehicleConfirmed(DialogInterface dialogInterface, int which) {
        viewModel.setSimEnabled(true);
        viewModel.setSerial("1111");

        String deviceName = getString(R.string.window_add_vehicle);
        viewModel.setName(deviceName);

        registrationService.registerDeviceBySms(viewModel.getDevice(), this);
    }

    /**
     * Активность результата генерации серийного номера
     */
    @Override
    public void onTripleResult(String result, String uid, String url) {
        // Only failures are handled; an OK result keeps simEnabled raised and waits for the
        // registration state events.
        if (!Result.isOk(result)) {
            viewModel.setSimEnabled(false);
            showMessage(getResultMessage(result));
        }
    }
    @Override
    public void onError(int errorCode) {
        // The numeric error code is turned into a message, and the busy flag is cleared because no
        // further event follows.
        viewModel.setSimEnabled(false);
        showMessage(getErrorMessage(errorCode));
    }
    @Override
    public void onDevicesEmpty() {
        viewModel.setSimEnabled(false);
        showResourceToast(R.string.general_error);
    }

    /**
     * Обработка результата удаления регистрации устройства
     */
    @Override
    public void onStringResult(String result) {
        // Example: reason MethodNotSupported, logout returns OK, so the form screen opens on the
        // UI thread. After a dialog dismiss the same OK result only clears simEnabled, and a
        // failed logout shows the server message.
        if (Result.isOk(result)) {
            if ("MethodNotSupported".equals(lastResultCode)) {
                runOnUiThread(this::openRegistrationScreen);
            } else {
                viewModel.setSimEnabled(false);
            }
        } else {
            viewModel.setSimEnabled(false);
            showMessage(getResultMessage(result));
        }
    }

    /**
     * Авторизация выполняется только при регистрации без НИЛК
     */
    @Override
    public void doLogin() {
        // In NILK mode the base class login is not run on this screen at all.
        if (!isNilkRegistration()) {
            super.doLogin();
        }
    }

    /**
     * Возвращает флаг переданный с предыдущего экрана, на котором
     * предлогается выбор способа регистрации устройства
     */
    private boolean isNilkRegistration() {
        // Missing arguments fall back to SMS mode.
        if (getArguments() != null) {
            return getArguments().getBoolean(ARG_NILK_REGISTRATION, false);
        }
        return false;
    }


    @Override
    public void onConnectionFailed() {
        // With a valid form the keyboard is hidden, the notifications switch is copied into the
        // device's force flag and registration starts; with an invalid form every field is marked
        // touched so its validation errors show.
        if (viewModel.canSubmit()) {
            hideKeyboard();
            viewModel.getDevice().setForce(viewModel.isNotificationsEnabled());
            startRegistrationFlow();
        } else {
            viewModel.setAllTouched(true);
        }
    }
    @Override
    public void onConnectionSucceeded() {
        // The chosen and cropped photo comes back through onActivityResult.
        ImagePickerHelper.openImagePicker(this);
    }
    /**
     * Обработка неудачной регистрации устройства
     */
    @Override
    public void onDeviceUpdated(Device device) {
        super.onDeviceUpdated(device);
        // An update carrying a non-empty device token goes to handleDeviceResult; updates without
        // one only reach the base class.
        if (device.getDeviceToken() != null && !device.getDeviceToken().isEmpty()) {
            handleDeviceResult(device);
        }
    }

    /**
     * Активность результата генерации серийного номера с регистрацией НИЛК
     */
    @Override
    public void onCodeSent(String requestId, String correlationId) {
        // Both ids are required; they are saved with the label before the device is registered by
        // SMS, so the NILK login is stored when registration starts.
        if (requestId != null && correlationId != null) {
            remoteDeviceService.saveNilkLogin(requestId, correlationId, viewModel.label);
            startRegistration();
        } else {
            viewModel.setSimEnabled(false);
            showResourceToast(R.string.general_error);
        }
    }

    @Override
    public void onLoggedIn() {
    }

    @Override
    public void onDemoModeChanged(boolean isDemo) {
    }

    @Override
    public void onCurrentDeviceChanged(Device device) {
    }

    /**
     * Регистрация завершена: при НИЛК открывается главный экран, при СМС - возврат назад
     */
    @Override
    public void onDevicesLoaded(String result, String action, List<Device> devices, List<Device> cached) {
        // The result and both lists are ignored; any completed load ends the flow, NILK mode at
        // MainScreen and SMS mode by going back.
        if (isNilkRegistration()) {
            runOnUiThread(this::openNextScreen);
        } else {
            goBackOnUiThread();
        }
    }

    /**
     * Обработка изменения состояния регистрации устройства
     */
    @Override
    public void onDeviceChanged(Device device) {
        super.onDeviceChanged(device);
        Logger.log("onRegistrationState %s", device.toString());
        // Failed and DeviceDeletedBySomeone share the failure path; Success shows a toast and
        // reloads devices, which ends in onDevicesLoaded; any other state is only logged.
        if ("Failed".equals(device.getRegistrationState()) ||
                "DeviceDeletedBySomeone".equals(device.getRegistrationState())) {
            handleDeviceResult(device);
        } else if ("Success".equals(device.getRegistrationState())) {
            showResourceToast(R.string.registration_state_success);
            registrationService.loadDevices(this);
        }
    }

    /**
     * Обработка результата регистрации устройства.
     * Если метод регистрации не поддерживатся, регистрация сразу удаляется на сервере,
     * иначе показывается диалог ошибки регистрации
     */
    private void handleDeviceResult(Device device) {
        // Stored before branching so the later logout result knows which path started it.
        // MethodNotSupported logs the registration out without asking; every other reason shows
        // the error dialog.
        lastResultCode = device.getFailureReason();
        if ("MethodNotSupported".equals(device.getFailureReason())) {
            registrationService.logout(device.getDeviceToken(), this);
        } else {
            scheduleRemoveDialog(device);
        }
    }

    /**
     * Обработка результата обрезки и выбора изображения
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]", requestCode, resultCode, data);
        // Only an OK crop result with data sets the photo URI, and a crop error is logged; the
        // intent is then always handed to ImagePickerHelper for the picker's own request codes.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                Logger.log("UCrop.REQUEST_CROP resultUri: %s", resultUri.toString());
                viewModel.setPhotoUri(resultUri);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Logger.error(cropError);
        }
        ImagePickerHelper.handleImagePickerResult(requestCode, resultCode, data, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_connect_device_barcode, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // The plate field is prefilled with a color name for the next device position. Example:
        // with 2 devices known, color number 3 is looked up.
        int colorNumber = registrationService.deviceCount() + 1;
        String colorName = DeviceColor.getColorName(colorNumber);
        Logger.log("New device color #%d - %s", colorNumber, colorName);

        viewModel.setPlate(colorName);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The capture screen leaves its result in the shared BarcodeHolder; it is read once and
        // cleared, so later resumes do not overwrite the UID again.
        Barcode qrBarCodeCaptured = barcodeScanner.getBarcode();
        if (qrBarCodeCaptured != null) {
            viewModel.setUid(qrBarCodeCaptured.displayValue);
            barcodeScanner.setBarcode(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration events reach this screen only between onStart and onStop; those delivered
        // while it is stopped are not seen here.
        registrationService.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        registrationService.removeListener(this);
    }

    /**
     * Показывает диалог ошибки регистрации в UI-потоке
     */
    private void scheduleRemoveDialog(Device device) {
        // Events that lead here are handed to the UI thread before the dialog is built.
        runOnUiThread(() -> showRemoveDialog(device));
    }

    /**
     * Возвращает на предыдущий экран
     */
    public void navigateBack() {
        navigator.back();
    }

    public void openConnectionProblems() {
        // Opens the barcode capture screen in place of this one; the scanned value is read back
        // from BarcodeHolder in onResume.
        navigator.replace(new BarcodeCaptureScreen());
    }
    /**
     * Открывает экран для подключения по серийному номеру
     */
    public void openDeviceSettings() {
        // This method and openNilkSettings switch to a sibling connection screen as the new root
        // and pass on the current NILK mode.
        navigator.newRoot(new ConnectDeviceScreen(isNilkRegistration()));
    }
    /**
     * Открывает экран для подключения по номуру НИЛК
     */
    public void openNilkSettings() {
        navigator.newRoot(new ConnectDeviceByCodeScreen(isNilkRegistration()));
    }
    /**
     * Обработка клика назад между шагами экрана
     */
    @Override
    public void popBack() {
        // Back walks the steps in reverse: manual entry goes to the choice step, the choice step
        // goes to the first step, and only the first step lets the base class handle back.
        if (binding.uidInput.container.getVisibility() == View.VISIBLE) {
            backToScanStep();
        } else if (binding.connectBar.container.getVisibility() == View.VISIBLE) {
            showScanStep();
        } else {
            super.popBack();
        }
    }

    public void showTooltip(View view) {
        // Tooltips are shown only for ImageView anchors, using the view's content description as
        // text.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            new Tooltip.Builder(imageView)
                    .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark))
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setDismissOnClick(true)
                    .setCancelable(true)
                    .setCornerRadius(R.dimen.tooltipCornerRadius)
                    .setText(imageView.getContentDescription().toString())
                    .setGravity(Gravity.TOP)
                    .show();
        }
    }

    /**
     * Показ описания для сценария регистрации Master
     */
    public void showMasterNotice() {
        // Cancel only closes the dialog; continue goes to onAddVehicleConfirmed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.master_registration_notice);
        builder.setPositiveButton(R.string.continue_, (dialog, which) -> {
            onAddVehicleConfirmed(dialog, which);
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }
    /**
     * Возврат к шагу ввода при нажатии назад
     */
    private void backToScanStep() {
        hideKeyboard();
        // Each step method sets all three containers, so exactly one is visible; popBack relies on
        // this to tell the current step.
        binding.connectButton.contentLayout.setVisibility(View.VISIBLE);
        binding.uidInput.container.setVisibility(View.GONE);
        binding.connectBar.container.setVisibility(View.GONE);
    }
    /**
     * Переключает экран на шаг отображения вопроса сканировать или
     * ввести вручну
     */
    public void showScanStep() {
        hideKeyboard();
        binding.connectButton.contentLayout.setVisibility(View.GONE);
        binding.uidInput.container.setVisibility(View.VISIBLE);
        binding.connectBar.container.setVisibility(View.GONE);
    }
    /**
     * Переключает экран на шаг ручного ввода IMEI
     */
    public void showInputStep() {
        hideKeyboard();
        binding.connectButton.contentLayout.setVisibility(View.GONE);
        binding.uidInput.container.setVisibility(View.GONE);
        binding.connectBar.container.setVisibility(View.VISIBLE);
    }
}
