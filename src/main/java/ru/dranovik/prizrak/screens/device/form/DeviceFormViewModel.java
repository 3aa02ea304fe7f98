/*
 * Backs a form for registering a new device, holding a NewDevice from construction plus a pin and
 * note outside it. Each checked field has a touched flag: its error getter returns a resource
 * string only when the flag is set and NewDevice reports the field invalid, otherwise "". Changing
 * a field's value clears its flag, so an error hides while the user edits, and setAllTouched(true)
 * shows all four at once. canSubmit picks which checks apply from uid validity and pin presence.
 */
package ru.dranovik.prizrak.screens.device.form;

import timber.log.Timber;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;

public class DeviceFormViewModel extends BindingAdapters {
    public String label;
    private boolean notificationsEnabled;
    /**
     * Never reassigned, so every getter can read it without a null check.
     */
    private NewDevice device = new NewDevice();
    private Context context;
    private String pin;
    private String note;

    /**
     * All false at start and after any value change; only setAllTouched can set them true.
     * simEnabled is a plain toggle, not a touched flag.
     */
    private boolean nameTouched;
    private boolean phoneTouched;
    private boolean confirmTouched;
    private boolean uidTouched;
    private boolean simEnabled;


    public DeviceFormViewModel(Application app) {
        context = app;
    }

    public String getPlate() {
        return device.getColor();
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isSimEnabled() {
        return simEnabled;
    }

    public String getName() {
        return device.getName();
    }

    /**
     * With nameTouched true and an invalid name this returns the empty-name label; in every other
     * case it returns "", which leaves the bound error text blank.
     */
    public String getNameError() {
        if (nameTouched) {
            if (!device.isNameValid()) return resolveLabel(R.string.empty_device_name);
        }
        return "";
    }

    public String getPhone() {
        return device.getPhone();
    }

    public String getPhoneError() {
        if (phoneTouched) {
            if (!device.isPhoneValid()) return resolveLabel(R.string.login_not_valid);
        }
        return "";
    }

    /**
     * Same fallback as the edit form: the stored photo unless null or Uri.EMPTY, else the "car_"
     * plus colour avatar.
     */
    public Uri getPhotoUri() {
        if (device.getPhoto() != null && !Uri.EMPTY.equals(device.getPhoto())) {
            return device.getPhoto();
        }
        String plate = device.getColor();
        return CarAvatars.getCarDrawableUri(context, "car_" + plate);
    }

    public String getPin() {
        return pin;
    }


    public String getNote() {
        return note;
    }

    public String getUid() {
        return device.getSerialNumber();
    }

    public String getUidError() {
        if (uidTouched) {
            if (!device.isSerialNumberValid()) return resolveLabel(R.string.uid_error);
        }
        return "";
    }

    public boolean isConfirmed() {
        return device.isCodeValid();
    }

    /**
     * Requires both a valid phone and a valid code; the name is not checked here.
     */
    public boolean isReady() {
        return device.isPhoneValid() && device.isCodeValid();
    }

    public boolean hasPin() {
        return pin != null && !pin.isEmpty();
    }

    public boolean isUidValid() {
        return device.isSerialNumberValid();
    }

    /**
     * Uid valid: name and code must be valid. Uid invalid but pin non-empty: only the name.
     * Neither: NewDevice.isValid decides.
     */
    public boolean canSubmit() {
        if (isUidValid()) {
            return device.isNameValid() && device.isCodeValid();
        } else if (hasPin()) {
            return device.isNameValid();
        }
        return device.isValid();
    }

    /**
     * The "serial" shown and set here is NewDevice's code, and setSerial resets confirmTouched
     * rather than uidTouched.
     */
    public String getSerial() {
        return device.getCode();
    }

    public String getConfirmError() {
        if (confirmTouched) {
            if (!device.isCodeValid()) return resolveLabel(R.string.input_confirm2);
        }
        return "";
    }


    public void setSerial(String serial) {
        if (!objectsEqual(device.getCode(), serial)) {
            confirmTouched = false;
            device.setCode(serial);
            notifyChange();
        }
    }

    public void setPlate(String plate) {
        if (!objectsEqual(device.getColor(), plate)) {
            device.setColor(plate);
            notifyChange();
        }
    }


    public void setNotificationsEnabled(boolean notificationsEnabled) {
        if (this.notificationsEnabled != notificationsEnabled) {
            this.notificationsEnabled = notificationsEnabled;
            notifyChange();
        }
    }

    /**
     * Notifies on every call, even when the value is unchanged.
     */
    public void setSimEnabled(boolean enabled) {
        simEnabled = enabled;
        notifyChange();
    }

    public void setName(String newName) {
        if (!objectsEqual(device.getName(), newName)) {
            nameTouched = false;
            device.setName(newName);
            notifyChange();
        }
    }

    public void setPhone(String phone) {
        if (!objectsEqual(device.getPhone(), phone)) {
            Timber.d("setPhone %s", phone);
            phoneTouched = false;
            device.setPhone(phone);
            notifyChange();
        }
    }

    public void setPhotoUri(Uri uri) {
        if (!objectsEqual(device.getPhoto(), uri)) {
            device.setPhoto(uri);
            notifyChange();
        }
    }

    public void setPin(String pin) {
        if (!objectsEqual(this.pin, pin)) {
            this.pin = pin;
            notifyChange();
        }
    }

    /**
     * Stores the note without calling notifyChange.
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Passing true reveals all four errors at once; passing false hides them again.
     */
    public void setAllTouched(boolean allTouched) {
        nameTouched = allTouched;
        phoneTouched = allTouched;
        confirmTouched = allTouched;
        uidTouched = allTouched;
        notifyChange();
    }

    public void setUid(String uid) {
        if (!objectsEqual(device.getSerialNumber(), uid)) {
            uidTouched = false;
            device.setSerialNumber(uid);
            notifyChange();
        }
    }


    /**
     * Returns the held instance itself, so changes made through it raise no change event here.
     */
    public NewDevice getDevice() {
        return device;
    }
}
