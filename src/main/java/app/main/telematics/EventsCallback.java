package app.main.telematics;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Event;

/**
 * Receives a list of events, or onEventsEmpty instead of a list.
 */
public interface EventsCallback {

    void onEventsLoaded(List<Event> events);

    void onEventsEmpty();
}
