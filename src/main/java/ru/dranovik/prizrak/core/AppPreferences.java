/*
 * Stores the app's user settings in the private SharedPreferences file "GhostPrefs", which
 * WidgetMigration also reads and writes. Every accessor opens the file through getPrefs and
 * supplies a fixed default when a key is absent, so only the widget order can come back as null.
 * Lists such as cached messages and widget orders are kept as Gson JSON strings. Some keys embed a
 * device id or a code, so each device keeps its own value. Some setters write with commit, which
 * blocks until the value is stored, and the rest use apply, which writes in the background.
 */
package ru.dranovik.prizrak.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.core.session.DateUtils;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.tecapi.api.entity.telematics.Event;

@SuppressLint("ApplySharedPref")
public class AppPreferences {

    /**
     * Holds the Application context, which getPrefs uses to open the preferences file on every
     * call.
     */
    private Context context;

    public AppPreferences(Application context) {
        this.context = context;
    }

    private static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Opens the same private file each time; the platform caches the SharedPreferences instance,
     * so repeated calls do not reload it.
     */
    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("GhostPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Drops duplicates but keeps first-seen order through LinkedHashSet, so [3, 1, 3, 2] becomes
     * [3, 1, 2].
     */
    private List<Integer> distinctIds(List<Integer> ids) {
        Set<Integer> set = new LinkedHashSet<>(ids);
        return new ArrayList<>(set);
    }

    public void setAskFingerprint(boolean fingerprint) {
        getPrefs().edit().putBoolean("ask_fingerprint", fingerprint).commit();
    }


    public void setAuthorized(boolean authorized) {
        getPrefs().edit().putBoolean("authorized", authorized).apply();
    }

    /**
     * Turning the password off also clears the stored password, the failure count and its time
     * before the flag itself is committed.
     */
    public void setPassEnabled(boolean enabled) {
        if (!enabled) {
            setPassword("");
            resetPasswordFails();
        }
        getPrefs().edit().putBoolean("is_pass", enabled).commit();
    }

    public void setBeginDate(int year, int month, int day) {
        setBeginDateMillis(DateUtils.toMillis(year, month, day));
    }

    public void setBeginDateMillis(long millis) {
        getPrefs().edit().putLong("event_filter__begin_date", millis).apply();
    }

    public void setFilterByDate(boolean enabled) {
        getPrefs().edit().putBoolean("event_filter_by_date", enabled).apply();
    }

    /** The end is the last day plus one day minus 1 ms, as the journal's range ends: 7 May gives 7 May 23:59:59.999. */
    public void setEndDate(int year, int month, int day) {
        setEndDateMillis(DateUtils.toMillis(year, month, day + 1) - 1);
    }

    public void setEndDateMillis(long millis) {
        getPrefs().edit().putLong("event_filter__end_date", millis).apply();
    }

    public void setEventFilters(Set<String> codes) {
        getPrefs().edit().putStringSet("event_filters", codes).apply();
    }

    /**
     * The key combines code and device id: code 5 and device 42 give
     * "last_undefined_setting_type_5_id_42", and a null id becomes the text "null" in the key.
     */
    public void setLastUndefinedSetting(int code, Long deviceId, long millis) {
        getPrefs().edit().putLong("last_undefined_setting_type_" + code + "_id_" + deviceId, millis).apply();
    }

    public void setSelectedMap(int mapType) {
        getPrefs().edit().putInt("selected_map", mapType).commit();
    }

    public void setMessagesCache(List<Message> messages) {
        getPrefs().edit().putString("messages_cache_2", toJson(messages)).apply();
    }

    public void markNewTariffMessage() {
        getPrefs().edit().putBoolean("new_tariff_message_2", true).apply();
    }

    public void setOsmMapZoom(float zoom) {
        getPrefs().edit().putFloat("osm_map_zoom", zoom).apply();
    }

    public void setPassword(String pass) {
        getPrefs().edit().putString("password", pass).commit();
    }

    public void setSoundOn(boolean soundOn) {
        getPrefs().edit().putBoolean("soun_on_off", soundOn).commit();
    }

    /**
     * Stored per device under a key with a space before the id, such as "two_buttons_guard_mode
     * 42".
     */
    public void setTwoButtonsGuardMode(Long deviceId, boolean isTwoButtonsGuardMode) {
        getPrefs().edit().putBoolean("two_buttons_guard_mode " + deviceId, isTwoButtonsGuardMode).apply();
    }

    /**
     * Duplicates are removed before the list is saved as JSON, so the stored order holds each
     * widget id once.
     */
    public void setWidgetsOrder(Long deviceId, List<Integer> order) {
        getPrefs().edit().putString("widgets_order " + deviceId, toJson(distinctIds(order))).apply();
    }

    public void setYaMapNightMode(boolean enabled) {
        getPrefs().edit().putBoolean("ya_map_night_mode", enabled).apply();
    }

    public void setYaMapZoom(float zoom) {
        getPrefs().edit().putFloat("ya_map_zoom", zoom).apply();
    }

    public void removeLastUndefinedSetting(int code, Long deviceId) {
        getPrefs().edit().remove("last_undefined_setting_type_" + code + "_id_" + deviceId).apply();
    }

    public long getBeginDate() {
        return getPrefs().getLong("event_filter__begin_date", 0);
    }

    public boolean isFilterByDate() {
        return getPrefs().getBoolean("event_filter_by_date", false);
    }

    public long getEndDate() {
        return getPrefs().getLong("event_filter__end_date", 0);
    }

    public Set<String> getEventFilters() {
        // When the key is absent, the diagnostic event types from Event serve as the default
        // filter set.
        Set<String> set = getPrefs().getStringSet("event_filters", new HashSet<>(Arrays.asList(Event.DIAGNOSTIC_EVENT_TYPES)));
        return set;
    }

    /**
     * Returns 0 when nothing was recorded for this code and device.
     */
    public long getLastUndefinedSetting(int code, Long deviceId) {
        return getPrefs().getLong("last_undefined_setting_type_" + code + "_id_" + deviceId, 0);
    }

    public int getSelectedMap() {
        int selectedMap = getPrefs().getInt("selected_map", 3);
        // Map types 0 and 1 are replaced with the default type 3
        if (selectedMap == 0 || selectedMap == 1) {
            // The replacement is written back, so later reads return 3 without rewriting.
            setSelectedMap(3);
            selectedMap = 3;
        }
        return selectedMap;
    }

    /**
     * Decodes the cached list from JSON and returns an empty list when nothing is stored or the
     * JSON decodes to null.
     */
    public List<Message> getMessagesCache() {
        String json = getPrefs().getString("messages_cache_2", null);
        if (json != null) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<Message> type available
            // to Gson at runtime.
            Type type = new TypeToken<ArrayList<Message>>() {
            }.getType();
            List<Message> messages = new Gson().fromJson(json, type);
            if (messages != null) {
                return messages;
            }
        }
        return new ArrayList<>();
    }

    public float getOsmMapZoom() {
        return getPrefs().getFloat("osm_map_zoom", 12f);
    }

    public String getPassword() {
        return getPrefs().getString("password", "");
    }

    public int getPasswordFails() {
        return getPrefs().getInt("passwordFails", 0);
    }

    public long getPasswordFailsLastTime() {
        return getPrefs().getLong("passwordFailsLastTime", 0);
    }

    public boolean isTwoButtonsGuardMode(Long deviceId) {
        return getPrefs().getBoolean("two_buttons_guard_mode " + deviceId, false);
    }

    /**
     * Returns null when no order was saved for this device, so callers can tell that apart from a
     * saved empty order; a saved order comes back free of duplicates.
     */
    public List<Integer> getWidgetsOrder(Long deviceId) {
        String json = getPrefs().getString("widgets_order " + deviceId, null);
        if (json != null) {
            Type type = new TypeToken<ArrayList<Integer>>() {
            }.getType();
            List<Integer> order = new Gson().fromJson(json, type);
            return distinctIds(order);
        }
        return null;
    }

    public float getYaMapZoom() {
        return getPrefs().getFloat("ya_map_zoom", 12f);
    }

    public void incrementPasswordFails() {

        // Adds one to the stored failure count, then records the current time in epoch
        // milliseconds as the latest failure.
        int passwordFails = getPrefs().getInt("passwordFails", 0);
        getPrefs().edit().putInt("passwordFails", passwordFails + 1).commit();

        long passwordFailsLastTime = System.currentTimeMillis();
        getPrefs().edit().putLong("passwordFailsLastTime", passwordFailsLastTime).commit();
    }


    public boolean isAskFingerprint() {
        return getPrefs().getBoolean("ask_fingerprint", false);
    }

    public boolean isPass() {
        return getPrefs().getBoolean("is_pass", false);
    }

    /**
     * True only when both dates are set, 0 being the unset default, and begin is strictly before
     * end; begin 1000 with end 500 gives false.
     */
    public boolean hasValidDateRange() {
        return getBeginDate() > 0 && getEndDate() > 0 && getBeginDate() < getEndDate();
    }

    public boolean isNewTariffMessage() {
        return getPrefs().getBoolean("new_tariff_message_2", false);
    }

    public boolean isSoundOn() {
        return getPrefs().getBoolean("soun_on_off", true);
    }

    public boolean isYaMapNightMode() {
        return getPrefs().getBoolean("ya_map_night_mode", false);
    }

    /**
     * Zeroes both the failure count and its time; setPassEnabled(false) calls this.
     */
    public void resetPasswordFails() {
        getPrefs().edit().putInt("passwordFails", 0).commit();
        getPrefs().edit().putLong("passwordFailsLastTime", 0).commit();
    }

}
