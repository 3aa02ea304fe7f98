/*
 * Device-scoped request that adds a list of track ids and a language code to the base fields. The
 * language code is fixed at construction, and the id list comes from its setter.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class GetPointsOfTracks extends BaseTelematicsRequest implements Serializable {
    @SerializedName(value = "track_ids")
    private List<Long> trackIds;
    @SerializedName(value = "language_iso_code")
    private String languageIsoCode;

    public GetPointsOfTracks(String apiVersion, String authToken, Long deviceId, String languageIsoCode) {
        super(apiVersion, authToken, deviceId);
        this.languageIsoCode = languageIsoCode;
    }

    /**
     * Stores the caller's list reference rather than a copy, so changes made to that list before
     * serialization appear in the request.
     */
    public void setTrackIds(List<Long> trackIds) {
        this.trackIds = trackIds;
    }

}
