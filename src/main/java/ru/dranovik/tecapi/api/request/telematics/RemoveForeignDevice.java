package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class RemoveForeignDevice extends BaseTelematicsRequest implements Serializable {
    @SerializedName("from_lk_id")
    private String fromLkId;

    /**
     * The device id starts as null. The inherited setDeviceId fills it in.
     */
    public RemoveForeignDevice(String apiVersion, String authToken) {
        super(apiVersion, authToken, null);
    }

    public void setFromLkId(String fromLkId) {
        this.fromLkId = fromLkId;
    }
}
