/*
 * Reports app events, settings and screen changes to Firebase Analytics through the ResultListener
 * callbacks. Firebase is set up once in the constructor, and each callback checks it first. Before
 * logging a setting, put compares it with the last value stored for that type in paramValues. A
 * repeated value is skipped. paramName turns the int type into the name sent with the event.
 */
package ru.dranovik.prizrak.analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.main.listeners.ResultListener;

import util.log.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Forwards ResultListener callbacks to Firebase Analytics: onResult becomes "trackEvent", put
 * becomes "trackCustomParam", and onWarning becomes "screen_view". If the application was null or
 * getInstance threw, every callback does nothing.
 */
public class AnalyticsTracker implements ResultListener {

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Holds the last normalized value logged for each setting type. Only put writes it, and it
     * always stores a non-null value, because put rejects a null message and normalizeStatus
     * returns its input unless that input starts with "Enabled".
     */
    private Map<Integer, String> paramValues = new ConcurrentHashMap<>();

    public AnalyticsTracker(Application application) {
        if ((firebaseAnalytics == null) && (application != null)) {
            try {
                firebaseAnalytics = FirebaseAnalytics.getInstance(application);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Merges every status that starts with "Enabled" into one value, so "Enabled 10 min" and
     * "Enabled 20 min" count as the same. Any other string, and null, is returned unchanged.
     */
    private static String normalizeStatus(String message) {
        if ((message != null) && (message.startsWith("Enabled"))) {
            return "Enabled";
        }
        return message;
    }

    @Override
    public void onResult(String category, String action, String label) {
        if (firebaseAnalytics != null) {
            Logger.info("trackEvent %s %s %s", category, action, label);
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            bundle.putString("action", action);
            bundle.putString("label", label);
            firebaseAnalytics.logEvent("trackEvent", bundle);
        }
    }

    @Override
    public void put(int type, String errorMessage) {
        if ((firebaseAnalytics != null) && (errorMessage != null)) {
            String newParamName = normalizeStatus(errorMessage);
            // Drops a repeat of the stored value for this type. Example: for type 1, "Enabled 10"
            // logs and stores "Enabled", and a later "Enabled 20" normalizes to the same value and
            // returns here.
            if (paramValues.containsKey(type) && newParamName.equals(paramValues.get(type))) {
                return;
            }
            Logger.info("trackCustomParam %s %s", paramName(type), newParamName);
            paramValues.put(type, newParamName);

            Bundle bundle = new Bundle();
            bundle.putString("customParam", paramName(type));
            // The event carries the raw message, not the normalized one, so the logged value is
            // the full text of the first message in a run of equal values.
            bundle.putString("customParamValue", errorMessage);
            firebaseAnalytics.logEvent("trackCustomParam", bundle);
        }
    }

    @Override
    public void onWarning(String path) {
        if (firebaseAnalytics != null) {
            Logger.info("trackScreen %s", path);
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", path);
            bundle.putString("screen_class", "MainActivity");
            firebaseAnalytics.logEvent("screen_view", bundle);
        }
    }

    /**
     * Types 1 to 9 have their own names, and any other int maps to "PARAM_UNKNOWN". Deduplication
     * in put keys on the int, so two unknown types are still tracked apart.
     */
    private String paramName(int type) {
        if (type == 1) {
            return "PARAM_AUTOLAUNCH";
        }
        if (type == 2) {
            return "PARAM_HEATER";
        }
        if (type == 3) {
            return "PARAM_GPS";
        }
        if (type == 4) {
            return "PARAM_NUMBER_OF_DEVICES";
        }
        if (type == 5) {
            return "PARAM_AUTOLAUNCH_STOP_CONDITION";
        }
        if (type == 6) {
            return "PARAM_HEATER_STOP_CONDITION";
        }
        if (type == 7) {
            return "PARAM_APPLICATION_MODE";
        }
        if (type == 8) {
            return "PARAM_MAP_TYPE";
        }
        if (type == 9) {
            return "PARAM_LK_TYPE";
        }
        return "PARAM_UNKNOWN";
    }

}
