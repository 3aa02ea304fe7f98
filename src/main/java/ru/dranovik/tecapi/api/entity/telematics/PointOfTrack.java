/*
 * One point of a recorded track as sent in JSON, which may also carry an event. It exposes that
 * event through IEvent and serializes itself back to JSON in toString. Track.assignPointCounts
 * counts the points whose eventId is set.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import app.core.session.DateUtils;

public class PointOfTrack implements IEvent, Serializable {
    @SerializedName("comment")
    private String comment;

    @SerializedName("speed")
    private Integer speed;

    @SerializedName("time")
    private String time;

    @SerializedName("lat")
    private Double latitude;

    @SerializedName("lon")
    private Double longitude;

    @SerializedName("event_id")
    private Long eventId;

    @SerializedName("event_group")
    private String eventGroup;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("text")
    private String text;

    @SerializedName("event_date_time")
    private String eventDateTime;

    @Override public String getText() {
        return text;
    }

    @Override public String getEventDateTime() {
        return eventDateTime;
    }

    @Override public Double getLatitude() {
        return latitude;
    }

    @Override public String getEventType() {
        return eventType;
    }

    /**
     * Parses eventDateTime through DateUtils.parseDate on every call; the result is not cached.
     */
    @Override public Date getEventDate() {
        return DateUtils.parseDate(getEventDateTime());
    }

    @Override public Double getLongitude() {
        return longitude;
    }

    /**
     * This is null when the JSON has no event_id, and such points are left out of Track's point
     * count.
     */
    public Long getEventId() {
        return eventId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
