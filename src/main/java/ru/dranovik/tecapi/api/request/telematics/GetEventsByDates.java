/*
 * Device-scoped request for events inside a date window. The language code is fixed when the
 * object is built. The begin and end bounds are set afterwards and stay null if their setters are
 * never called.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class GetEventsByDates extends BaseTelematicsRequest implements Serializable {
    /**
     * Dates are held as plain strings with no parsing here, so both the format and the order of
     * begin and end are left to the caller.
     */
    @SerializedName(value = "search_date_begin")
    private String searchDateBegin;
    @SerializedName(value = "search_date_end")
    private String searchDateEnd;
    @SerializedName(value = "language_iso_code")
    private String languageIsoCode;

    public GetEventsByDates(String apiVersion, String authToken, Long deviceId, String languageIsoCode) {
        super(apiVersion, authToken, deviceId);
        this.languageIsoCode = languageIsoCode;
    }

    public void setSearchDateBegin(String searchDateBegin) {
        this.searchDateBegin = searchDateBegin;
    }

    public void setSearchDateEnd(String searchDateEnd) {
        this.searchDateEnd = searchDateEnd;
    }
}
