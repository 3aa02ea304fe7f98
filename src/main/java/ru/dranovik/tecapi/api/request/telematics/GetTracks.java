/*
 * Device-scoped request bounded by a begin and an end string. Unlike GetEventsByDates, it carries
 * no language code.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class GetTracks extends BaseTelematicsRequest implements Serializable {
    /**
     * Both bounds start null and are filled only through the setters below. They are stored as
     * given, with no format or order check.
     */
    @SerializedName(value = "search_date_begin")
    private String searchDateBegin;
    @SerializedName(value = "search_date_end")
    private String searchDateEnd;

    public GetTracks(String apiVersion, String authToken, Long deviceId) {
        super(apiVersion, authToken, deviceId);
    }

    public void setSearchDateBegin(String searchDateBegin) {
        this.searchDateBegin = searchDateBegin;
    }

    public void setSearchDateEnd(String searchDateEnd) {
        this.searchDateEnd = searchDateEnd;
    }

}
