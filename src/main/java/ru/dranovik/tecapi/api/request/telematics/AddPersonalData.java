/*
 * Request body that attaches SIM personal data to a list of device ids. Unlike telematics
 * requests, it carries a session id but no lk_id or device_id. Both fields are set through setters
 * after construction, and any field left null is omitted by Gson by default.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;
import ru.dranovik.tecapi.api.request.base.BaseAuthorizedRequest;

public class AddPersonalData extends BaseAuthorizedRequest implements Serializable {
    @SerializedName("devices")
    private List<Long> devices;

    @SerializedName("personal_data")
    private SimPersonalData personalData;

    public AddPersonalData(String sessionId) {
        super(sessionId);
    }

    public void setDevices(List<Long> devices) {
        this.devices = devices;
    }

    public void setPersonalData(SimPersonalData personalData) {
        this.personalData = personalData;
    }
}
