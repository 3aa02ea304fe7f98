package ru.dranovik.prizrak.screens.devices.adapter;

/**
 * Callback that receives the DeviceItem of the clicked row.
 */
public interface DeviceClickListener {
    void onDeviceClick(DeviceItem item);
}
