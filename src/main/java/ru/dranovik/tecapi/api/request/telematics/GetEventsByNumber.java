/*
 * Device-scoped request that selects events by position rather than by date. The language code is
 * set in the constructor, and the starting number and count come later through setters.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class GetEventsByNumber extends BaseTelematicsRequest implements Serializable {
    /**
     * No bounds checks: a negative start or a zero count is stored as given and stays null if
     * never set.
     */
    @SerializedName(value = "number_from")
    private Integer numberFrom;
    @SerializedName(value = "count")
    private Integer count;
    @SerializedName(value = "language_iso_code")
    private String languageIsoCode;

    public GetEventsByNumber(String apiVersion, String authToken, Long deviceId, String languageIsoCode) {
        super(apiVersion, authToken, deviceId);
        this.languageIsoCode = languageIsoCode;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setNumberFrom(Integer numberFrom) {
        this.numberFrom = numberFrom;
    }
}
