package ru.dranovik.prizrak.screens.track.events;

import java.util.ArrayList;
import java.util.List;

import app.core.session.DateUtils;

import ru.dranovik.tecapi.api.entity.telematics.IEvent;

/**
 * A date row in an event list, labelled from the first event of its day.
 */
public class EventDateSubHeader {
    private final IEvent event;

    public EventDateSubHeader(IEvent event) {
        this.event = event;
    }

    public IEvent getEvent() {
        return event;
    }

    /**
     * The events in their order, with a sub-header before the first one and before each event
     * whose day differs from the event above it. An event without a date goes under the current
     * header.
     */
    public static List<Object> addDateSubHeaders(List<? extends IEvent> events) {
        List<Object> items = new ArrayList<>();
        IEvent previous = null;
        for (IEvent event : events) {
            if (previous == null || (event.getEventDate() != null && (previous.getEventDate() == null
                    || !DateUtils.isSameDay(previous.getEventDate(), event.getEventDate())))) {
                items.add(new EventDateSubHeader(event));
            }
            items.add(event);
            previous = event;
        }
        return items;
    }

    public static List<Object> fromEvents(List<? extends IEvent> events) {
        return addDateSubHeaders(events);
    }

    /**
     * The events alone, as list items.
     */
    public static List<Object> toEventItems(List<? extends IEvent> events) {
        return new ArrayList<>(events);
    }
}
