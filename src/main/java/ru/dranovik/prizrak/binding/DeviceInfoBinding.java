/*
 * Base for device detail bindings: holds a Device, a TrackSelectListener and a TrackDateSubHeader
 * for subclasses to fill and bind, and passes everything else to ViewDataBinding.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public abstract class DeviceInfoBinding extends ViewDataBinding {
    protected Device device;
    protected ru.dranovik.prizrak.screens.track.events.TrackSelectListener settingsModel;
    protected ru.dranovik.prizrak.screens.track.events.TrackDateSubHeader statusModel;
    protected DeviceInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
