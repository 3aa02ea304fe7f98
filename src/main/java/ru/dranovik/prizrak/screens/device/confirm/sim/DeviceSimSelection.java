/*
 * Mutable holder that groups a list of ids, a device's SIM data, the SIM owner's personal data and
 * a confirmed flag. It does no validation. Setters store the given references directly, and
 * confirmed starts false until set.
 */
package ru.dranovik.prizrak.screens.device.confirm.sim;

import java.util.List;

import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;
import ru.dranovik.tecapi.api.entity.telematics.DeviceSimData;

public class DeviceSimSelection {
    private List<Long> ids;
    private DeviceSimData deviceSimData;
    private SimPersonalData simPersonalData;
    private boolean confirmed;

    public List<Long> getIds() {
        return ids;
    }

    public DeviceSimData getDeviceSimData() {
        return deviceSimData;
    }

    public SimPersonalData getSimPersonalData() {
        return simPersonalData;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setDeviceSimData(DeviceSimData deviceSimData) {
        this.deviceSimData = deviceSimData;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setSimPersonalData(SimPersonalData data) {
        simPersonalData = data;
    }
}
