/*
 * Represents one telematics event as read by Gson and exposed through IEvent. It also holds fixed
 * lists of event type names and a static filter that drops events by type. Times arrive as
 * strings, and getEventDate hands the raw string to DateUtils.parseDate on each call. Setters
 * exist only for time, type, coordinates and text.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import app.core.session.DateUtils;
import timber.log.Timber;

public class Event implements IEvent {

    /**
     * Full set of known type names; DIAGNOSTIC_EVENT_TYPES is a subset of it.
     */
    public static final String[] EVENT_TYPES = new String[]{
            "GuardOn",
            "GuardOff",
            "Alarm",
            "AlarmBtn",
            "Immobilizer",
            "AntiHiJack",
            "TrigSensor",
            "WarnSensor",
            "RegularProtection",
            "AccessPUKCode",
            "ValetChange",
            "Autolaunch",
            "Heater",
            "Seat",
            "Fan",
            "NewFaultCode",
            "ClearFaultCode",
            "DiagExec",
            "Fuel",
            "Speed",
            "Settings",
            "GSMRecover",
            "Diagnostic",
            "VideoRecorder"
    };

    public static final String[] DIAGNOSTIC_EVENT_TYPES = new String[]{
            "Diagnostic",
            "VideoRecorder"
    };

    /**
     * Leaves out NewFaultCode, ClearFaultCode, DiagExec and VideoRecorder from the full list, and
     * places Diagnostic before Fuel.
     */
    public static final String[] CORE_EVENT_TYPES = new String[]{
            "GuardOn",
            "GuardOff",
            "Alarm",
            "AlarmBtn",
            "Immobilizer",
            "AntiHiJack",
            "TrigSensor",
            "WarnSensor",
            "RegularProtection",
            "AccessPUKCode",
            "ValetChange",
            "Autolaunch",
            "Heater",
            "Seat",
            "Fan",
            "Diagnostic",
            "Fuel",
            "Speed",
            "Settings",
            "GSMRecover"
    };

    @SerializedName("event_id")
    private Long eventId;

    @SerializedName("track_id")
    private Long trackId;

    @SerializedName("event_group")
    private String eventGroup;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("event_date_time")
    private String eventDateTime;

    /**
     * Boolean flag that stays null when the key is absent.
     */
    @SerializedName("unknown_time_zone")
    private Boolean unknownTimeZone;

    @SerializedName("text")
    private String text;

    @SerializedName("comment")
    private String comment;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @SerializedName("is_important")
    private Boolean important;

    public Event() {
    }

    public static List<Event> excludeEventTypes(List<Event> events, Set<String> excludedTypes) {
        // When there is nothing to exclude, or nothing to filter, the same list object is
        // returned, null included, so callers cannot assume they get a copy.
        if (excludedTypes == null || excludedTypes.isEmpty())
            return events;
        if (events == null || events.isEmpty())
            return events;
        Timber.d("Start filter events. Exclude types: %s", excludedTypes);
        // Otherwise builds a new list that keeps input order. Example: types [Alarm, GuardOn,
        // Alarm] with excluded {Alarm} give just the GuardOn event.
        List<Event> result = new ArrayList<>();
        for (Event e : events) {
            if (!excludedTypes.contains(e.getEventType()))
                result.add(e);
        }
        return result;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getEventDateTime() {
        return eventDateTime;
    }

    @Override
    public Double getLatitude() {
        return lat;
    }

    @Override
    public String getEventType() {
        return eventType;
    }

    @Override
    public Date getEventDate() {
        // Parses on every call, so the result for a null or malformed string is whatever
        // DateUtils.parseDate returns.
        return DateUtils.parseDate(getEventDateTime());
    }

    @Override
    public Double getLongitude() {
        return lon;
    }

    public String getComment() {
        return comment;
    }

    public Long getEventId() {
        return eventId;
    }

    public Boolean getImportant() {
        return important;
    }

    public Boolean getUnknownTimeZone() {
        return unknownTimeZone;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // %d formats the boxed Long event id, printing "null" when it is absent.
        return String.format(
                "Event[id=%d, type=%s, eventDateTime=%s, text=%s]",
                getEventId(),
                getEventType(),
                getEventDateTime(),
                getText(),
                getComment()
        );
    }
}
