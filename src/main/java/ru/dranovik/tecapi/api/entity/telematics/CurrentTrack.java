/*
 * Gson fills its track id, start time and state from the JSON keys; the class declares no
 * accessors.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentTrack implements Serializable {

    @SerializedName("track_id")
    private Long trackId;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("state")
    private String state;

    public CurrentTrack() {
    }
}
