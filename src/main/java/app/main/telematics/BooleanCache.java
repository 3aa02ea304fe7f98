/*
 * Keeps Boolean flags per id in memory, loaded from the session store's fuel dimensions entry and
 * written back there on every change.
 */
package app.main.telematics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.session.SessionStore;

public class BooleanCache {
    private SessionStore settings;
    private Map<Long, Boolean> values; // флаги для любого id

    public BooleanCache(SessionStore settings) {
        this.settings = settings;
        values = this.settings.getFuelDimensions();
        if (values == null) {
            values = new LinkedHashMap<>();
        }
    }

    private void save() {
        settings.saveFuelDimensions(values);
    }

    public Boolean getValue(Long id) {
        return values.get(id);
    }

    public void putValue(Long id, Boolean value) {
        // A null value deletes the entry, so getValue returns null for that id again.
        if (value == null) {
            values.remove(id);
        } else {
            values.put(id, value);
        }
        save();
    }
}
