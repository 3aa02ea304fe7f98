/*
 * Handles a device locked in GsmLockMode. The user either types a four-digit code, which is sent
 * as a device command, or confirms removal of the device. onCreateView leaves for MainScreen when
 * the current state is not that mode; otherwise it keeps the device id both actions use.
 * Repository callbacks are moved to the UI thread. Success in either flow returns to MainScreen,
 * while failure hides progressLayout and shows the result message.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import app.core.session.SessionStore;
import app.main.telematics.PairResultCallback;
import app.main.telematics.ProgressCallback;
import app.main.telematics.TelematicsRepository;

import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.GsmCodeFragmentBinding;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.tecapi.api.response.constant.Result;

public class GsmCodeFragment extends BaseAppAuthorizedFragment
        implements ProgressCallback, PairResultCallback {

    @Inject
    TelematicsRepository deviceService;
    @Inject
    AppRouter navigator;
    @Inject
    SessionStore settingsStore;

    private GsmCodeFragmentBinding binding;
    /**
     * Set only in onCreateView when the current state is GsmLockMode; submitCode and removal both
     * send it, so they rely on that branch having run.
     */
    private Long deviceId;

    @Override
    public void onLoggedIn() {
    }
    /**
     * Обрабатывает результат запроса на сброс и удаление из базы кода GSM
     */
    @Override
    public void onPairResult(String result, String state) {
        runOnUiThread(() -> onUnregisterChecked(result, state));
    }
    @Override
    public void onDevicesEmpty() {
        // The empty-response callback hides the progress and shows a generic error.
        runOnUiThread(this::showCodeError);
    }

    /**
     * Отображает диалог с подтверждением действия
     */
    public void showRemoveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.confirm_remove_car);
        builder.setPositiveButton(R.string.remove, (dialog, which) -> onRemoveConfirmed(dialog, which));
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }
    private void onRemoveConfirmed(DialogInterface dialogInterface, int which) {
        // Progress stays visible until onPairResult or onDevicesEmpty hides it or the screen
        // returns to MainScreen.
        binding.progressLayout.setVisibility(View.VISIBLE);
        deviceService.requestDeviceState(deviceId, this);
    }
    private void showCodeError() {
        binding.progressLayout.setVisibility(View.GONE);
        showResourceToast(R.string.general_error);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_gsm_code, container, false);
        binding.setFragment(this);

        // The state and its device state are checked for null first, so a missing state counts as
        // not locked and the screen closes.
        if (!(deviceService.currentState() != null &&
                deviceService.currentState().getDeviceState() != null &&
                "GsmLockMode".equals(deviceService.currentState().getDeviceState().getSystemMode()))) {
            navigator.backTo(new MainScreen());
        } else {
            deviceId = deviceService.currentState().getDeviceId();
        }

        return binding.getRoot();
    }

    //----------------------------------------------------------------------------------------------
    // Обработка активности отправки кода
    //----------------------------------------------------------------------------------------------

    /**
     * Отображает сообщение о результате отправки команды
     */
    @Override
    public void onProgressMessage(String result) {
        runOnUiThread(() -> onCodeChecked(result));
    }
    /**
     * Скрывает состояние загрузки если запрос завершился с ошибкой,
     * иначе возвращается на главный экран
     */
    private void onCodeChecked(String result) {
        if (Result.isOk(result)) {
            navigator.backTo(new MainScreen());
        } else {
            binding.progressLayout.setVisibility(View.GONE);
            showMessage(getResultMessage(result));
        }
    }

    /**
     * Отправка кода разблокировки
     */
    public void submitCode() {
        if (isCodeValid()) {
            binding.progressLayout.setVisibility(View.VISIBLE);
            String code = binding.codeInput.getText().toString();
            // The device is recorded in SessionStore as re-registration started before the command
            // goes out.
            settingsStore.setReRegStarted(deviceId);
            // The reply comes through onProgressMessage and is handled on the UI thread.
            deviceService.sendDeviceCommand(code, deviceId, this);
        } else {
            binding.codeInput.setError(getString(R.string.code_enter_error));
        }
    }

    //----------------------------------------------------------------------------------------------
    // Обработка активности удаления устройства
    //----------------------------------------------------------------------------------------------

    /**
     * Скрывает состояние загрузки если запрос завершился с ошибкой,
     * иначе возвращается на главный экран
     */
    private void onUnregisterChecked(String result, String state) {
        // Only an OK result together with state Unregistered counts as removed; any other
        // combination is shown as an error.
        if (Result.isOk(result) && "Unregistered".equals(state)) {
            navigator.backTo(new MainScreen());
        } else {
            binding.progressLayout.setVisibility(View.GONE);
            showMessage(getResultMessage(result));
        }
    }

    /**
     * Проверяет формат введенного кода
     */
    private boolean isCodeValid() {
        boolean codeValid = false;
        try {
            // Integer.valueOf throws for non-numeric text, which the catch treats as invalid.
            // Example: "0042" parses to 42 with length 4 and passes, "123" fails the length check,
            // "-123" fails the range check, and "abcd" throws.
            int number = Integer.valueOf(binding.codeInput.getText().toString());
            codeValid = binding.codeInput.getText().toString().length() == 4 && number >= 0 && number <= 9999;
        } catch (NumberFormatException nfe) {
            codeValid = false;
        }
        return codeValid;
    }
}
