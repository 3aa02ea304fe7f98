package app.main.telematics;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Alert;

/**
 * Receives a list of alerts, or onAlertsEmpty instead of a list.
 */
public interface AlertsCallback {

    void onAlertsLoaded(List<Alert> alerts);

    void onAlertsEmpty();
}
