/*
 * Date-header row that holds the first event of a day. Its type starts as TYPE_HEADER and can be
 * changed, for example to the progress type.
 */
package ru.dranovik.prizrak.screens.events.list.items;

import android.widget.TextView;

import ru.dranovik.prizrak.screens.format.EventFormatter;
import ru.dranovik.tecapi.api.entity.telematics.Event;

public class HeaderItem extends EventRow {
    private Event event;
    private int type = TYPE_HEADER;

    public HeaderItem(Event event) {
        this.event = event;
    }

    /**
     * Sets the view's text to the date label that EventFormatter builds from the view's context
     * and the header's event.
     */
    public static void bindHeaderText(TextView view, HeaderItem item) {
        String text = EventFormatter.getEventDateLabel(view.getContext(), item.getEvent());
        view.setText(text);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public Event getEvent() {
        return event;
    }
}
