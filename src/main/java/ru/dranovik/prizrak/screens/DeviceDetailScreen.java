/*
 * Router screen for one device's detail view; it holds the id passed at construction and hands it
 * to DeviceDetailFragment.newInstance.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment;

public class DeviceDetailScreen extends RouterScreen {

    long deviceId;
    public DeviceDetailScreen(long deviceId){
        this.deviceId =deviceId;
    }
    @Override
    public Fragment createFragment() {
        return DeviceDetailFragment.newInstance(deviceId);
    }
}
