/*
 * Runs a one-time migration over saved widget orders: each device with an id and a stored order
 * that lacks widget 6 gets it appended at the end. A flag in the shared "GhostPrefs" file marks
 * the migration done, so later calls return at once.
 */
package ru.dranovik.prizrak.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public class WidgetMigration {

    private Context context;
    private TelematicsRepository deviceRepository;
    private AppPreferences preferences;

    public WidgetMigration(Application context, AppPreferences preferences,
                           TelematicsRepository deviceRepository) {
        this.context = context;
        this.deviceRepository = deviceRepository;
        this.preferences = preferences;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("GhostPrefs", Context.MODE_PRIVATE);
    }

    @SuppressLint("ApplySharedPref")
    public void migrateWidgetOrders() {
        boolean isMigrationDeviceOrder = getPrefs().getBoolean("migration_user_widget_added", false);
        if (!isMigrationDeviceOrder) {
            // Devices without a saved order are left alone, because getWidgetsOrder returns null
            // for them.
            List<Device> devices = deviceRepository.devices();
            if (!devices.isEmpty()) {
                for (Device device : devices) {
                    if (device.getDeviceId() != null) {
                        List<Integer> preferenceOrder = preferences.getWidgetsOrder(device.getDeviceId());
                        // Widget 6 is appended to stored orders that lack it
                        if (preferenceOrder != null && !preferenceOrder.contains(6)) {
                            // getWidgetsOrder returns a new ArrayList, so adding to it before
                            // saving it back is allowed.
                            preferenceOrder.add(Integer.valueOf(6));
                            preferences.setWidgetsOrder(device.getDeviceId(), preferenceOrder);
                        }
                    }
                }
            }
            // The flag is committed even when there were no devices, so the loop never runs again.
            getPrefs().edit().putBoolean("migration_user_widget_added", true).commit();
        }
    }

}
