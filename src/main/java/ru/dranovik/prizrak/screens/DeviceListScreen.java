/*
 * Router screen that creates a new, argument-free DeviceListFragment whenever the router asks for
 * this screen's fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment;

public class DeviceListScreen extends RouterScreen {
    @Override
    public Fragment createFragment() {
        return new DeviceListFragment();
    }
}
