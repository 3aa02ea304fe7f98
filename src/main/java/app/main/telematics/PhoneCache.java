/*
 * Holds three per-device maps loaded from the session store and writes all three back on each
 * change. The phones map is saved as the access code cache and is keyed by the id's text; names
 * and flags are keyed by the Long id. A value can first be stored under a "phone_" plus number
 * key, and migratePhone later moves it to the device id key.
 */
package app.main.telematics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.session.SessionStore;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public class PhoneCache {
    private SessionStore settings;
    private Map<String, String> phones;
    private Map<Long, String> names;
    private Map<Long, Boolean> flags;

    public PhoneCache(SessionStore settings) {
        this.settings = settings;
        phones = this.settings.getAccessCodeCache();
        if (phones == null) {
            phones = new LinkedHashMap<>();
        }
        names = this.settings.getPhones();
        if (names == null) {
            names = new LinkedHashMap<>();
        }
        flags = this.settings.getDualSim();
        if (flags == null) {
            flags = new LinkedHashMap<>();
        }
    }

    /**
     * Writes all three maps each time, even when only one changed.
     */
    private void save() {
        settings.saveAccessCodeCache(phones);
        settings.savePhones(names);
        settings.saveDualSim(flags);
    }

    public void clear() {
        phones = new LinkedHashMap<>();
        names = new LinkedHashMap<>();
        flags = new LinkedHashMap<>();
        save();
    }

    public void removeDevice(Long deviceId) {
        names.remove(deviceId);
        flags.remove(deviceId);
        // phones uses the id's decimal text as its key, unlike names and flags, so the id is
        // converted here.
        phones.remove(String.valueOf(deviceId));
        save();
    }

    public String getPhone(Long deviceId) {
       return phones.get(String.valueOf(deviceId));
    }

    public String getName(Long deviceId) {
        return names.get(deviceId);
    }

    public boolean isEnabled(Long deviceId) {
        // A missing entry defaults to true; an explicit false is returned as stored.
        return (flags != null && flags.get(deviceId) != null)? flags.get(deviceId) : true;
    }

    // moves a value stored under the device's phone number to its device id
    public void migratePhone(Device device) {
        // Runs only for a positive id that has no value yet. Example: phone 123 and id 9 move the
        // value from key phone_123 to key 9.
        if (device.getPhone() != null && device.getDeviceId() > 0 && phones.get(String.valueOf(device.getDeviceId())) == null) {
            String tempPhone = phones.get("phone_" + device.getPhone());
            if (tempPhone != null) {
                phones.put(String.valueOf(device.getDeviceId()), tempPhone);
                phones.remove("phone_" + device.getPhone());
                save();
            }
        }
    }

    public void putPhone(Long deviceId, String phone) {
        phones.put(String.valueOf(deviceId), phone);
        save();
    }

    public void putPhoneForOwnDevice(String phone) {
        // Takes the device id held in the session store instead of a passed-in id.
        Long deviceId = settings.getDeviceId();
        phones.put(String.valueOf(deviceId), phone);
        save();
    }

    public void putPhoneByNumber(String number, String phone) {
        phones.put("phone_" + number, phone);
        save();
    }

    public void putName(Long deviceId, String name) {
        names.put(deviceId, name);
        save();
    }

    public void putFlag(Long deviceId, Boolean flag) {
        flags.put(deviceId, flag);
        save();
    }
}
