/*
 * Abstract binding base that only declares two protected variables, a Device and an
 * EventDateSubHeader, for subclasses to fill; it binds no views itself and has no setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.track.events.EventDateSubHeader;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public abstract class DeviceBinding extends ViewDataBinding {

    protected Device device;

    protected EventDateSubHeader deviceCommands;

    protected DeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
