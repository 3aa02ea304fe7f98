/*
 * Builds the payload for registering or editing a device, filled either by hand through setters or
 * by copying an existing Device with the two factory methods. Custom fields live in a
 * DeviceDetails object that is created lazily. The is...Valid methods check user-entered values
 * before sending, and isValid combines phone, code and name.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewDevice implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("color")
    private String color;
    @SerializedName("code")
    private String code;
    @SerializedName("photo")
    private Uri photo;
    @SerializedName("device_id")
    private Long deviceId;
    @SerializedName("custom_fields")
    private DeviceDetails customFields;
    /**
     * This is a primitive boolean, so it reads as false until setForce is called, and getForce
     * never returns null.
     */
    @SerializedName("force")
    private boolean force;
    private String serialNumber;

    /**
     * Parses the device's image URL string into a Uri when one is present, otherwise leaves the
     * photo null, then hands the copying to fromDeviceWithPhoto.
     */
    public static NewDevice fromDevice(Device device) {
        Uri photoUri;
        if (device.getImageUrl() != null) {
            photoUri = Uri.parse(device.getImageUrl());
        } else {
            photoUri = null;
        }
        return fromDeviceWithPhoto(device, photoUri);
    }

    /**
     * Copies name, phone and color, and uses the given photo in place of the device's own. Code,
     * force and serial number stay unset.
     */
    public static NewDevice fromDeviceWithPhoto(Device device, Uri photoUri) {
        NewDevice ret = new NewDevice();
        ret.setName(device.getName());
        ret.setPhone(device.getPhone());
        ret.setColor(device.getColor());
        ret.setPhoto(photoUri);
        // A device id of 0 is not copied, so deviceId stays null; any other id, such as 42, is
        // carried over.
        if (device.getDeviceId().longValue() != 0L) {
            ret.setDeviceId(device.getDeviceId());
        }
        if (device.getCustomFields() != null) {
            // The DeviceDetails object is stored by reference, so later setCustomField calls write
            // into that same object.
            ret.setCustomFields(device.getCustomFields());
        }
        return ret;
    }

    /**
     * Creates the DeviceDetails on first use, so any of the four custom-field setters can be
     * called first; each writes one field of it.
     */
    public void setCustomFieldOne(String val) {
        if (getCustomFields() == null) {
            setCustomFields(new DeviceDetails());
        }
        getCustomFields().setSim1(val);
    }

    public void setCustomFieldTwo(String val) {
        if (getCustomFields() == null) {
            setCustomFields(new DeviceDetails());
        }
        getCustomFields().setSim2(val);
    }

    public void setCustomFieldThree(String val) {
        if (getCustomFields() == null) {
            setCustomFields(new DeviceDetails());
        }
        getCustomFields().setSimName1(val);
    }

    public void setCustomFieldFour(String val) {
        if (getCustomFields() == null) {
            setCustomFields(new DeviceDetails());
        }
        getCustomFields().setSimName2(val);
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    public DeviceDetails getCustomFields() {
        return customFields;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Boolean getForce() {
        return force;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Uri getPhoto() {
        return photo;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean isCodeValid() {
        // Any four characters pass, with no digit check, so "12a4" is valid and "123" is not.
        return !TextUtils.isEmpty(code) && code.length() == 4;
    }

    public boolean isNameValid() {
        return !TextUtils.isEmpty(name);
    }

    public boolean isPhoneValid() {
        // The emptiness check runs first, so the length calls never see null. For example,
        // "+1234567" (8 characters) passes if PhoneNumberUtils accepts it, while "1234567" fails
        // only for lacking the leading plus.
        return !TextUtils.isEmpty(phone) && phone.length() >= 6 && phone.length() <= 16 && PhoneNumberUtils.isGlobalPhoneNumber(phone) && phone.startsWith("+");
    }

    public boolean isSerialNumberValid() {
        // Accepts exactly 9 or 15 characters, so a 10-character string fails; isValid does not
        // include this check.
        return !TextUtils.isEmpty(serialNumber) && (serialNumber.length() == 9 || serialNumber.length() == 15);
    }

    public boolean isValid() {
        return isPhoneValid() && isCodeValid() && isNameValid();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCustomFields(DeviceDetails customFields) {
        this.customFields = customFields;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(Uri photo) {
        this.photo = photo;
    }
}
