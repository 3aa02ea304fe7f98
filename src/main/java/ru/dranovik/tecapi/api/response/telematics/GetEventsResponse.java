/*
 * Response whose events key is read into a list of Event objects; the list stays null when the key
 * is missing, so callers check before iterating.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetEventsResponse extends BaseResponse {

    @SerializedName("events")
    private List<Event> events = null;

    @SerializedName("unread_alarm_events_count")
    private Integer unreadAlarmEventsCount;

    public List<Event> getEvents() {
        return events;
    }

}
