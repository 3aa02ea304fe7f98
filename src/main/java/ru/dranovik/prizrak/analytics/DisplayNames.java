/*
 * Turns stored settings into fixed labels. Map ids 2 and 3 have their own names, and any other id
 * falls back to "YandexMap".
 */
package ru.dranovik.prizrak.analytics;

import app.core.session.SessionStore;

import ru.dranovik.prizrak.core.AppPreferences;

public class DisplayNames {
    public static String mapTypeName(AppPreferences appPreferences) {
        int selectedMapId = appPreferences.getSelectedMap();
        if (selectedMapId == 2) {
            return "OpenStreetMap";
        }
        if (selectedMapId == 3) {
            return "YandexMapKitMap";
        }
        return "YandexMap";
    }

    /**
     * Demo is checked before SMS, so a demo session with SMS enabled reports "DemoMode".
     */
    public static String modeName(SessionStore session) {
        if (session.isDemo()) {
            return "DemoMode";
        }
        if (session.isSmsEnabled()) {
            return "SmsMode";
        }
        return "InternetMode";
    }
}
