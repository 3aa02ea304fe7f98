/*
 * Row model pairing a Device with its id, a registering flag, a selected flag and a connection
 * state. buildItems merges registered and registering devices into one list, and bindStatus turns
 * an item into a status text and colour on a TextView. Only the state can change after
 * construction, through setState, which DeviceAdapter.updateState calls.
 */
package ru.dranovik.prizrak.screens.devices.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.main.connection_state.ConnectionState;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceItem {

    private Long id;
    private Device device;
    /**
     * True for items built from the registering list; bindStatus chooses between registration and
     * connection status on it.
     */
    private boolean registering;
    private boolean selected;
    private ConnectionState state;

    public DeviceItem(Long id, Device device, boolean registering, boolean selected, ConnectionState state) {
        this.device = device;
        this.id = id;
        this.registering = registering;
        this.selected = selected;
        this.state = state;
    }

    /**
     * Registered devices come first, then registering ones, each in list order; a null or empty
     * list adds nothing. selectedDeviceId must not be null, and states must not be null once any
     * device is present. A device with no entry in states gets a null state. An item is selected
     * when its device id equals selectedDeviceId, so a device in both lists yields two selected
     * items.
     */
    public static List<DeviceItem> buildItems(List<Device> devices,
                                              List<Device> registeringDevices,
                                              Map<Long, ConnectionState> states,
                                              Long selectedDeviceId) {

        List<DeviceItem> items = new ArrayList<>();

        if (devices != null && !devices.isEmpty()) {
            for (Device device : devices) {
                items.add(new DeviceItem(device.getDeviceId(), device, false, selectedDeviceId.equals(device.getDeviceId()), states.get(device.getDeviceId())));
            }
        }

        if (registeringDevices != null && !registeringDevices.isEmpty()) {
            for (Device device : registeringDevices) {
                items.add(new DeviceItem(device.getDeviceId(), device, true, selectedDeviceId.equals(device.getDeviceId()), states.get(device.getDeviceId())));


            }
        }

        return items;
    }

    /**
     * Registering items show their registration status; all others show their connection state.
     */
    public static void bindStatus(TextView textView, DeviceItem item) {
        Context context = textView.getContext();
        Resources resources = context.getResources();
        if (item.isRegistering()) {

            String registrationState = item.getDevice().getRegistrationState();

            // Both "Failed" and "DeviceDeletedBySomeone" count as a failed registration in the
            // offline colour; any other value, null included, shows the registering text in the
            // unknown colour.
            if ("Failed".equals(registrationState) || "DeviceDeletedBySomeone".equals(registrationState)) {
                textView.setText("Сбой регистрации");
                textView.setTextColor(resources.getColor(R.color.colorStateOffline));
            } else {
                textView.setText(R.string.registering);
                textView.setTextColor(resources.getColor(R.color.colorStateUnknown));
            }
        } else {
            ConnectionState item_state = item.getState();
            // Enum values are compared by identity, which is exact for enum constants.
            if (ConnectionState.CONNECTED == item_state) {
                textView.setText(R.string.device_online);
                textView.setTextColor(resources.getColor(R.color.colorStateOnline));
            } else if (ConnectionState.DISCONNECTED == item_state) {
                textView.setText("Нет связи");
                textView.setTextColor(resources.getColor(R.color.colorStateOffline));
            } else {
                textView.setText(R.string.connecting);
                textView.setTextColor(resources.getColor(R.color.colorStateUnknown));
            }
        }

    }

    public ConnectionState getState() {
        return state;
    }

    public Device getDevice() {
        return device;
    }

    public Long getId() {
        return id;
    }

    public boolean isRegistering() {
        return registering;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setState(ConnectionState state) {
        this.state = state;
    }
}
