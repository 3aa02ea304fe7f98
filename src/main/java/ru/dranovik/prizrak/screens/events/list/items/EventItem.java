/*
 * Event row that formats its time as HH:mm once, in the constructor. The zone is UTC when the
 * event's unknown-time-zone flag is true, otherwise the device zone read when the class loaded.
 * The text colour depends on the importance flag.
 */
package ru.dranovik.prizrak.screens.events.list.items;

import android.graphics.Color;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.dranovik.tecapi.api.entity.telematics.Event;

public class EventItem extends EventRow {
    /**
     * Shared by every item; its zone is reset on each construction just before formatting.
     */
    private static final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);
    private static final TimeZone localZone = Calendar.getInstance().getTimeZone();
    /**
     * Replaced in the constructor, which also needs a non-null event because it calls
     * getEventDate.
     */
    private Event event = new Event();
    /**
     * Stays "" when the event has no date.
     */
    private String timeText = "";
    private int type = TYPE_EVENT;

    public EventItem(Event event) {
        this.event = event;
        Date date = event.getEventDate();
        if (date != null) {
            // A null flag counts as false. With the flag true, an instant at 14:05 UTC shows
            // "14:05" in any device zone.
            if (this.event.getUnknownTimeZone() != null && this.event.getUnknownTimeZone()) {
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            } else {
                timeFormat.setTimeZone(localZone);
            }
            timeText = timeFormat.format(date);
        }
    }


    public String getDescription() {
        return event.getText();
    }

    public int getTextColor() {
        // Red for important events, black otherwise (the list is light). Both values are opaque ARGB.
        return event.getImportant() ? Color.RED : Color.BLACK;
    }

    public String getTimeText() {
        return timeText;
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
