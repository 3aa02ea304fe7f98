/*
 * Request that carries a list of Alert objects together with the session identifiers given to
 * BaseTelematicsRequest.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Alert;
import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class SetCustomNotifications extends BaseTelematicsRequest implements Serializable {

    /**
     * Gson writes this under the key "alerts". It stays null until setAlerts is called, and this
     * class keeps the caller's list by reference.
     */
    @SerializedName("alerts")
    private List<Alert> alerts;

    public SetCustomNotifications(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }

    public void setAlerts(List<Alert> alerts) {
        this.alerts = alerts;
    }
}
