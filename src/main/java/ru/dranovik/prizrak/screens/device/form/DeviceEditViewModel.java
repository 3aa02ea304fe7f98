/*
 * Holds an editable NewDevice copy of an existing Device for a data-bound edit form. setDevice
 * converts the Device, sets dualSim from whether it supports "DualSim", and raises one change
 * event. The setters write into that copy only when the value differs, then call notifyChange.
 * Getters return null until a device is set, and isValid uses dualSim to decide whether the phone
 * is required.
 */
package ru.dranovik.prizrak.screens.device.form;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;

public class DeviceEditViewModel extends BindingAdapters {
    /**
     * Empty until setDevice runs, so every getter and setter here first checks it for null.
     */
    public ObservableField<NewDevice> device = new ObservableField<>();
    public ObservableBoolean simVisible = new ObservableBoolean(false);
    public ObservableField<String> serialInput = new ObservableField<>();
    public ObservableField<String> nameInput = new ObservableField<>();
    public ObservableBoolean dualSim = new ObservableBoolean(false);
    public ObservableBoolean validated = new ObservableBoolean(false);
    private final Context context;

    public DeviceEditViewModel(Application app) {
        this.context = app;
    }

    public int getMaxLength() {
        return 4;
    }

    /**
     * Uses the stored photo unless it is null or Uri.EMPTY; otherwise builds an avatar uri from
     * "car_" plus the colour, e.g. colour "red" looks up "car_red". Returns null while no device
     * is set.
     */
    public Uri getPhotoUri() {
        NewDevice device = this.device.get();
        if (device != null) {
            if (device.getPhoto() != null && !Uri.EMPTY.equals(device.getPhoto())) {
                return device.getPhoto();
            }
            String plate = device.getColor();
            return CarAvatars.getCarDrawableUri(context, "car_" + plate);
        }
        return null;
    }

    /**
     * An empty string counts as missing, so name "" gives false. dualSim is read on each call, so
     * the result follows the flag without re-setting the device.
     */
    public boolean isValid() {
        NewDevice dev = this.device.get();
        boolean dual = dualSim.get();
        // With dual SIM only the name is required, otherwise the phone as well
        if (dual)
            return !(dev == null || dev.getName() == null || dev.getName().isEmpty());
        else
            return !(dev == null || dev.getName() == null || dev.getName().isEmpty() || dev.getPhone() == null || dev.getPhone().isEmpty());
    }

    /**
     * dev must be non-null, since supportsFunction is called on it. Both observables are set
     * before the single notifyChange, so bound views see the new device and flag together.
     */
    public void setDevice(Device dev) {
        this.device.set(NewDevice.fromDevice(dev));
        dualSim.set(dev.supportsFunction("DualSim"));
        notifyChange();
    }

    /**
     * An unchanged value is skipped, so re-applying the same text from a two-way binding raises no
     * further change event.
     */
    public void setPlate(String value) {
        NewDevice newDevice = this.device.get();
        if (newDevice != null && !objectsEqual(newDevice.getColor(), value)){
            newDevice.setColor(value);
            notifyChange();
        }
    }

    public void setName(String name) {
        NewDevice newDevice = this.device.get();
            if (newDevice != null &&!objectsEqual(newDevice.getName(), name)) {
                newDevice.setName(name);
                notifyChange();
            }
        }

    public void setPhone(String phone) {
        NewDevice newDevice = this.device.get();
            if (newDevice != null && !objectsEqual(newDevice.getPhone(), phone)) {
                newDevice.setPhone(phone);
                notifyChange();
            }
    }

    /**
     * Returns null both when no device is set and when the colour itself is null.
     */
    public String getPlate() {
        NewDevice newDevice = this.device.get();
        return newDevice != null ? newDevice.getColor() : null;
    }

    public String getName() {
        NewDevice newDevice = this.device.get();
        return newDevice != null ? newDevice.getName() : null;
    }

    public String getPhone() {
        NewDevice newDevice = this.device.get();
        return newDevice != null ? newDevice.getPhone() : null;
    }
}
