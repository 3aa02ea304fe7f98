/*
 * Picks each row's layout from the type of its item, and BindingListAdapter inflates and binds it:
 * date sub-header items get the sub-header layout, every other item the event layout.
 */
package ru.dranovik.prizrak.screens.track.events;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * Events with their date sub-headers (EventDateSubHeader.addDateSubHeaders).
 */
public class EventListAdapter extends BindingListAdapter {

    /**
     * The listener may be null; EventOnlyListAdapter passes null.
     */
    public EventListAdapter(Device device, EventSelectListener listener, List items) {
        super(device, listener, items);
    }

    @Override
    int getLayout(int position) {
        // Any item that is not an EventDateSubHeader, null included, gets the event row layout.
        return getItems().get(position) instanceof EventDateSubHeader
                ? R.layout.item_track_event_date_subheader : R.layout.item_track_event;
    }
}
