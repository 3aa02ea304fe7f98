/*
 * Delivers notifications keyed by string in insertion order, or an empty signal.
 */
package app.main.telematics;

import java.util.LinkedHashMap;

import ru.dranovik.tecapi.api.entity.telematics.Notification;

public interface NotificationsCallback {

    void onNotificationsLoaded(LinkedHashMap<String, Notification> notifications);

    void onNotificationsEmpty();
}
