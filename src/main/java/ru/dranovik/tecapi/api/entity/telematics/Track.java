/*
 * One interval from a device's history, read from JSON; interval_type marks it as a driving track
 * or a parking stop. Its identity is the track id alone, used by equals, hashCode and toString.
 * pointCount is filled on the client by assignPointCounts from a map of points keyed by track id.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.session.DateUtils;

public class Track implements Serializable {
    @SerializedName("is_last")
    private Boolean isLast;

    @SerializedName("track_id")
    private Long trackId;

    @SerializedName("distance")
    private Double distance;

    @SerializedName("interval_type")
    private String intervalType;

    @SerializedName("start_date_time")
    private String startDateTime;

    @SerializedName("stop_date_time")
    private String stopDateTime;

    @SerializedName("fuel_consumption")
    private Double fuelConsumption;

    @SerializedName("favorite")
    private Boolean favorite;

    @SerializedName("favorites_count")
    private Integer favoritesCount;

    @SerializedName("user_defined")
    private Boolean userDefined;

    @SerializedName("name")
    private String name;

    @SerializedName("comment")
    private String comment;

    /** Количество точек трека с идентификатором события */
    private Integer pointCount;

    /**
     * For each track, looks up its points by trackId and stores how many have a non-null eventId;
     * for example, points with event ids 5, null and 9 give a count of 2. A track whose list is
     * missing or empty is skipped and keeps its earlier pointCount. A null or empty track list
     * returns at once.
     */
    public static void assignPointCounts(List<Track> list, LinkedHashMap<Long, List<PointOfTrack>> map) {
        if (list == null || list.isEmpty()) {
            return;
        }

        for (Track track : list) {
            List<PointOfTrack> points = map.get(track.getTrackId());
            if (points == null || points.isEmpty()) {
                continue;
            }

            int count = 0;

            for (PointOfTrack point : points) {
                if (point.getEventId() == null) {
                    continue;
                }

                ++count;
            }

            track.setPointCount(count);
        }
    }

    public String getComment() {
        return comment;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getPointCount() {
        return pointCount;
    }

    public String getIntervalType() {
        return intervalType;
    }

    public Date getStartDate() {
        return DateUtils.parseDate(getStartDateTime());
    }

    /**
     * Accepts Track or any subclass, then compares track ids only. Two objects with the same id
     * from different responses are therefore equal and collapse into one entry in sets and maps,
     * in line with hashCode.
     */
    @Override public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (!Track.class.isAssignableFrom(other.getClass())) {
            return false;
        }

        Track object = (Track) other;

        return getTrackId().equals(object.getTrackId());
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStopDateTime() {
        return stopDateTime;
    }

    public Long getTrackId() {
        return trackId;
    }

    @Override public int hashCode() {
        return trackId.hashCode();
    }

    /**
     * A missing is_last counts as false.
     */
    public boolean isLastTrack() {
        return isLast != null && isLast;
    }

    /**
     * Matches the interval type exactly and with case; any other value, null included, is neither
     * parking nor track.
     */
    public boolean isParking() {
        return "Parking".equals(getIntervalType());
    }

    public boolean isTrack() {
        return "Track".equals(getIntervalType());
    }

    public void setPointCount(Integer pointCount) {
        this.pointCount = pointCount;
    }

    public void setStartDateTime(String time) {
        startDateTime = time;
    }

    @Override
    public String toString() {
        return String.valueOf(getTrackId());
    }
}
