/*
 * Delivers a list of device ids with SIM personal data, or an empty signal.
 */
package app.main.telematics;

import java.util.List;

import ru.dranovik.tecapi.api.entity.lk.SimPersonalData;

public interface SimPersonalCallback {

    void onSimPersonalData(List<Long> deviceIds, SimPersonalData bindingData);

    void onSimPersonalEmpty();
}
