package ru.dranovik.prizrak.screens.track.events;

import ru.dranovik.tecapi.api.entity.telematics.IEvent;

/**
 * Gets the event of a tapped row.
 */
public interface EventSelectListener {
    void onEventSelected(IEvent event);
}
