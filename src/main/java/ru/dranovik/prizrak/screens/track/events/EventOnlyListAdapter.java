package ru.dranovik.prizrak.screens.track.events;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * Event rows that do nothing when tapped.
 */
public class EventOnlyListAdapter extends EventListAdapter {

    public EventOnlyListAdapter(Device device, List items) {
        super(device, null, items);
    }
}
