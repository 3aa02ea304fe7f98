package ru.dranovik.prizrak.screens.binding;

import android.widget.ImageView;
import android.widget.TextView;

import ru.dranovik.prizrak.screens.format.EventFormatter;
import ru.dranovik.prizrak.screens.track.events.EventDateSubHeader;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.IEvent;

/**
 * The binding adapters of the event rows: the event's text, time and icon and the device's colour,
 * through EventFormatter.
 */
public class DeviceEventBindings {

    /** The row's other line is the event's text, so its title is the time ("14:05"). */
    public static void setEventTitle(TextView view, IEvent event) {
        setEventText(view, event);
    }

    public static void setEventText(TextView view, IEvent event) {
        view.setText(event == null ? null : EventFormatter.getEventTime(event));
    }

    public static void setEventIcon(ImageView view, IEvent event) {
        if (event != null) {
            view.setImageResource(EventFormatter.getEventIconRes(event));
        }
    }

    public static void setDeviceIcon(ImageView view, Device device) {
        if (device != null) {
            view.setImageResource(EventFormatter.getDeviceCircleRes(device));
        }
    }

    /**
     * The date row of an event list: today, yesterday or the date of its first event.
     */
    public static void bindSubHeader(TextView view, EventDateSubHeader header) {
        view.setText(header == null ? null : EventFormatter.getEventDateLabel(view.getContext(), header.getEvent()));
    }
}
