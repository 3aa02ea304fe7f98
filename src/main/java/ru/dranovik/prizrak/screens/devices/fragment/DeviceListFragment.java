/*
 * Lists the user's devices with their connection states and lets the user pick one or start adding
 * another. The list is shown at once from the repository's current and cached lists, then
 * refreshed by loadDevices on login, on device changes and after a registration logout; simFlag
 * marks loading and is lowered only after an OK load. A device update carrying a token opens
 * DeviceErrorDialog, whose dismiss logs the registration out and clears any re-registration marker
 * kept in SessionStore. Connection state changes patch the existing adapter instead of rebuilding
 * it.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import javax.inject.Inject;

import app.core.session.SessionStore;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.StringCallback;
import app.main.telematics.TelematicsRepository;

import util.log.Logger;

import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ScreenDeviceListBinding;
import ru.dranovik.prizrak.screens.ConnectDeviceUidScreen;
import ru.dranovik.prizrak.screens.ConnectionProblemsInfoScreen;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceAdapter;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceClickListener;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceItem;
import ru.dranovik.prizrak.screens.device.form.DeviceStateHolder;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.main.connection_state.ConnectionState;
import ru.dranovik.prizrak.screens.main.dialogs.DeviceErrorDialog;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.constant.Result;

public class DeviceListFragment extends BaseAppControlServiceFragment
        implements DeviceListCallback, StringCallback {

    @Inject
    AppRouter navigator;
    @Inject
    TelematicsRepository deviceService;
    @Inject
    DeviceStateHolder viewModel;
    @Inject
    DevicesConnectionStateHolder stateHolder;
    @Inject
    SessionStore settingsStore;

    private ScreenDeviceListBinding binding;
    /**
     * Item clicks go to onStateChanged(DeviceItem), the overload that selects a device; it differs
     * from the connection-state overload only by argument type.
     */
    private DeviceClickListener stateListener = item -> onStateChanged(item);

    /**
     * Обрабатывает результат запроса на удаление устройства
     */
    @Override
    public void onStringResult(String result) {
        Logger.log("onHideDeviceRegistrationResult: %s", result);
        if (!Result.isOk(result)) {
            showMessage(getResultMessage(result));
        }
        // The list is reloaded whether the logout succeeded or not.
        refreshDevices();
    }
    @Override
    public void onDevicesEmpty() {
        showResourceToast(R.string.general_error);
    }
    @Override
    public void onLoggedIn() {
        refreshDevices();
    }
    /**
     * Обрабатывает результат регистрации устройства в системе
     */
    @Override
    public void onDeviceUpdated(Device device) {
        super.onDeviceUpdated(device);
        // A non-empty token marks a registration that needs the error dialog; updates without one
        // reach only the base class.
        if (!(device.getDeviceToken() == null || device.getDeviceToken().isEmpty())) {
            Logger.log("onFailedRegistration %s", device.toString());
            scheduleRemoveDialog(device);
        }
    }
    @Override
    public void onDeviceChanged(Device device) {
        refreshDevices();
    }

    /**
     * Отображает диалог с ошибкой после неудачной регистрации
     */
    private void showRemoveDialog(Device device) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        new DeviceErrorDialog(getActivity(), device, new DeviceErrorDialog.DeviceErrorListener() {
            @Override
            public void onRetry() {
                navigator.replace(new ConnectionProblemsInfoScreen());
            }

            @Override
            public void onDismiss(String generatedToken) {
                Logger.log("Start remove of registration %s", generatedToken);
                deviceService.logout(generatedToken, DeviceListFragment.this);
                // A non-zero id marks a pending re-registration for that device, so its stored
                // state is removed and the marker cleared; 0 means none is pending.
                long deviceId = settingsStore.getReRegDeviceId();
                if (deviceId != 0) {
                    deviceService.removeState(deviceId);
                    settingsStore.clearReReg();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_device_list, container, false);
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        // The loading flag goes up first; if either repository list has entries they are shown
        // meanwhile, and the flag stays up until an OK load.
        viewModel.simFlag.set(true);
        if (!(deviceService.devices().isEmpty() &&
                deviceService.cachedDevicesList().isEmpty())) {
            showDevices(deviceService.devices(), deviceService.cachedDevicesList());
        }
        return binding.getRoot();
    }

    //----------------------------------------------------------------------------------------------
    // Загрузка списка устройств,
    // Обработка активности регистраци\выхода устройств
    //----------------------------------------------------------------------------------------------

    @Override
    public void onDevicesLoaded(String result, String action, List<Device> userDevices, List<Device> cached) {
        // Only an OK result rebuilds the list on the UI thread; on failure the message is shown
        // and simFlag is left as it was.
        if (Result.isOk(result)) {
            runOnUiThread(() -> onDevicesLoaded(userDevices, cached));
        } else {
            showMessage(getResultMessage(result));
        }
    }

    //----------------------------------------------------------------------------------------------
    // Обработка активности подключения устройств,
    //----------------------------------------------------------------------------------------------

    @Override
    public void onStateChanged(Long deviceId, ConnectionState state) {
        super.onStateChanged(deviceId, state);
        // States arriving before any list is shown are dropped here; showDevices later builds
        // items from stateHolder.getStates().
        if (binding.recyclerView.getAdapter() != null) {
            runOnUiThread(() -> updateAdapterState(deviceId, state));
        }
    }

    /**
     * Обновляется состояние подключения выбранного устройства
     */
    private void updateAdapterState(Long deviceId, ConnectionState newState) {
        ((DeviceAdapter) binding.recyclerView.getAdapter()).updateState(deviceId, newState);
    }

    /**
     * Скрывает состояние загрузки и отображает список устройств
     *
     * @param userDevices список устройств пользователя
     * @param cached      список устройств в кеше
     */
    private void onDevicesLoaded(List<Device> userDevices, List<Device> cached) {
        viewModel.simFlag.set(false);
        showDevices(userDevices, cached);
    }
    /**
     * Показывает список устройств
     *
     * @param userDevices список устройств пользователя
     * @param cached      список устройств в кеше
     */
    private void showDevices(List<Device> userDevices, List<Device> cached) {
        // Each call creates a new adapter from both lists, the known connection states and the
        // current device id from SessionStore.
        binding.recyclerView.setAdapter(new DeviceAdapter(stateListener, DeviceItem.buildItems(userDevices, cached,
                stateHolder.getStates(), settingsStore.getDeviceId())));
    }

    private void scheduleRemoveDialog(Device device) {
        runOnUiThread(() -> showRemoveDialog(device));
    }

    private void refreshDevices() {
        viewModel.simFlag.set(true);
        deviceService.loadDevices(this);
    }

    /**
     * Изменяет текущее устройство в системе
     */
    private void onStateChanged(DeviceItem state) {
        // Items still registering cannot be chosen; any other item becomes the current device
        // before MainScreen opens.
        if (!state.isRegistering()) {
            deviceService.selectDevice(state.getId());
            navigator.forward(new MainScreen());
        }
    }

    public void openAddDevice() {
        navigator.replace(new ConnectDeviceUidScreen(false));
    }

    /**
     * Возвращает на предыдущий экран
     */
    public void navigateBack() {
        navigator.back();
    }

}
