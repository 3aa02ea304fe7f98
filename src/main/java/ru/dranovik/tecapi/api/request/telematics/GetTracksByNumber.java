/*
 * Device-scoped request that pages results with the Integer fields take and skip, each written
 * under the same JSON key.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class GetTracksByNumber extends BaseTelematicsRequest implements Serializable {
    /**
     * Both fields stay null until their setters are called, and any value, including a negative
     * one, is stored unchecked.
     */
    @SerializedName(value = "take")
    private Integer take;
    @SerializedName(value = "skip")
    private Integer skip;

    public GetTracksByNumber(String apiVersion, String authToken, Long deviceId) {
        super(apiVersion, authToken, deviceId);
    }

    public void setTake(Integer take) {
        this.take = take;
    }

    public void setSkip(Integer skip) {
        this.skip = skip;
    }

}
