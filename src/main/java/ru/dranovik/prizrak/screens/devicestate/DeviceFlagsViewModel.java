/*
 * Bindable view model exposing four boolean flags read from the current Device; setDevice swaps
 * the device and calls notifyChange so bound views re-read them.
 */
package ru.dranovik.prizrak.screens.devicestate;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class DeviceFlagsViewModel extends BindingAdapters {

    /**
     * Starts as an empty Device rather than null; after setDevice(null) every flag getter returns
     * false.
     */
    private Device device = new Device();

    public boolean isIgnitionOn(){
        return device == null ? false : device.isHeaterAvailable();
    }

    public void setDevice(Device device) {
        this.device = device;
        notifyChange();
    }

    public boolean isDeviceEnabled(){
        return device == null ? false : device.isAutolaunchAvailable();
    }

    public boolean isDeviceLinked(){
        return device == null ? false : device.isCoordinatesSourceAvailable();
    }

    public boolean hasDeviceAlert(){
        return device == null ? false : device.isDvrAvailable();
    }

}
