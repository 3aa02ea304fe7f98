/*
 * Shows the settings menu, whose items are built from the current device and its state. Updates
 * from the repository listener, the device callback and the control service all go into
 * updateState. updateState feeds the menu builder and rebinds the list only when the items really
 * change. The repository listener is added in onStart and removed in onStop, so repository
 * callbacks reach this fragment only while it is started.
 */
package ru.dranovik.prizrak.screens.settings.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.main.telematics.DeviceCallback;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.ListUtils;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.settingsmenu.SettingsMenuBuilder;
import ru.dranovik.prizrak.screens.settingsnav.SettingsItem;
import ru.dranovik.prizrak.screens.navigation.NavItemView;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

import util.log.Logger;

public class SettingsFragment extends BaseAppControlServiceFragment implements NavItemView.Listener, TelematicsRepository.DeviceListener, DeviceCallback {

    NavItemView settingsView;

    SettingsMenuBuilder viewModel;

    TelematicsRepository stateStore;

    SessionStore connectionState;

    AppRouter router;

    @Override
    public void onDemoModeChanged(boolean demoMode) {
        updateStateFromCache();
    }

    /**
     * When SMS is enabled, the menu is rebuilt with no new data. Otherwise the cached state and
     * device are used only when both exist, and nothing happens if either is missing.
     */
    private void updateStateFromCache() {
        if (connectionState.isSmsEnabled()) {
            updateState(null, null);
        } else if (stateStore.currentState() != null && stateStore.currentDevice() != null) {
            Logger.log("updateStateFromCache");
            updateState(stateStore.currentState().getDeviceState(), stateStore.currentDevice());
        }
    }

    @Override
    public void onCurrentDeviceChanged(Device device) {
        super.onCurrentDeviceChanged(device);
        Logger.log("onGetDeviceResult");
        updateState(null, device);
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        // Passes itself as the callback, so the loaded device arrives in onDevice.
        stateStore.loadCurrentDevice(this);
    }

    private void bindItems() {
        settingsView.setItems(viewModel.getItems());
    }

    private void updateState(DeviceState deviceState, Device device) {
        // Copied before any change, so the comparison still sees the previous items even if the
        // builder updates its list in place.
        List<SettingsItem> oldItems = new ArrayList<>(viewModel.getItems());

        // A null argument keeps what the builder already holds: onStateReceived passes only a
        // state, and onDevice passes only a device.
        if (deviceState != null) {
            viewModel.setDeviceState(deviceState);
        }

        if (device != null) {
            viewModel.setDevice(device);
        }

        viewModel.rebuildItems();
        // Rebind the list only when the rebuilt items differ from the previous ones
        if (!ListUtils.sameElementsIgnoringOrder(oldItems, viewModel.getItems())) {
            Logger.log("updateState Settings items updated");
            Logger.log("oldItems:" + oldItems);
            Logger.log("getItems:" + viewModel.getItems());
            runOnUiThread(() -> bindItems());
        }

    }

    @Override
    public void onItemClick(SettingsItem item) {
        // Routes to the screen carried by the clicked item, replacing the current one.
        router.replace(item.getFragment());
    }

    @Override
    public void onToolbarClick() {
        router.back();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settingsView = new NavItemView(inflater, container, true);

        settingsView.setListener(this);
        settingsView.setTitle(getString(R.string.tab_settings_name));

        updateStateFromCache();

        return settingsView.getView();
    }

    @Override
    public void onStart() {
        super.onStart();

        stateStore.addListener(this);

        // Binds unconditionally on start, since updateState binds only when the items change.
        settingsView.setItems(viewModel.getItems());
    }

    @Override
    public void onStop() {
        super.onStop();
        stateStore.removeListener(this);
    }

    @Override
    public void onDevice(Device result) {
        Logger.log("onGetDeviceResult");
        updateState(null, result);
    }

    @Override
    public void onStateReceived(GetStateResponse response) {
        super.onStateReceived(response);
        Logger.log("onGetState");
        updateState(response.getDeviceState(), null);
    }
}
