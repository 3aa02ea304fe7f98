/*
 * Holds one observable SIM flag, initially false, that a layout can bind to.
 */
package ru.dranovik.prizrak.screens.device.form;

import androidx.databinding.ObservableBoolean;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class DeviceStateHolder extends BindingAdapters {
    public final ObservableBoolean simFlag = new ObservableBoolean(false);

    public DeviceStateHolder() {
    }
}
