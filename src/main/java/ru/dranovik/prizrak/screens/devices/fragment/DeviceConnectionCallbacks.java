/*
 * Declares two no-argument callbacks that report a failed or a succeeded connection.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

public interface DeviceConnectionCallbacks {
    void onConnectionFailed();
    void onConnectionSucceeded();
}
