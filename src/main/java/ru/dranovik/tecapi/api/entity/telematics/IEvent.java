/*
 * A shared read view of a timestamped, located event, so callers can treat different event classes
 * alike.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import java.util.Date;

public interface IEvent {
    String getText();

    String getEventDateTime();

    Double getLatitude();

    String getEventType();

    Date getEventDate();

    Double getLongitude();
}
