/*
 * Response mapping each key of the tracks object, read by Gson as a Long, to its list of track
 * points; LinkedHashMap keeps the keys in JSON order.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetPointsOfTracksResponse extends BaseResponse implements Serializable {
    @SerializedName("tracks")
    private LinkedHashMap<Long, List<PointOfTrack>> tracks;

    public LinkedHashMap<Long, List<PointOfTrack>> getTracks() {
        return tracks;
    }
}
