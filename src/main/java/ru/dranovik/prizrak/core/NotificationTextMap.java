/*
 * Maps device notification type names to string resource ids, and groups most of those names into
 * four category lists: alarms, auto start, warnings and system events. getStringResource fills the
 * map on its first call, then looks a name up and falls back to the same string as the "Unknown"
 * entry. The lists and the map use the same spellings, so a name must match exactly, including
 * "Windsreen", to find its own text.
 */
package ru.dranovik.prizrak.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.dranovik.black.R;

public class NotificationTextMap {


    /**
     * Null until the first getStringResource call; after that it is built once, never cleared, and
     * read only through that method.
     */
    private static Map<String, Integer> stringResourceIds;


    /**
     * Eight alarm types. Every name in this list and in the three lists below has its own entry in
     * the map, so none of them falls back to the unknown text.
     */
    public static List<String> alarmNotifications = Arrays.asList(
            "PerimeterAlarm",
            "EngineStartingAlarm",
            "SensorsTriggered",
            "SensorsWarning",
            "Immobilizer",
            "AntiHiJackAlarm",
            "RegularSafeGuardSystemAlarm",
            "SafeGuardOff"
    );
    /**
     * Ten auto start types, covering the engine, the wiper warnings and the external heater.
     */
    public static List<String> autoStartNotifications = Arrays.asList(
            "AutoStartEngine",
            "EnginePreOffWarning",
            "AutoStartEngineOff",
            "AutoStartEngineFailure",
            "WindsreenWiperOnPreAutoStartWarning",
            "WindsreenWiperOnAutoStartWarning",
            "AutoStartExternalHeater",
            "ExternalHeaterPreOffWarning",
            "ExternalHeaterOff",
            "ExternalHeaterFailure"
    );
    /**
     * Nine warning types, for limits such as speed, voltage, temperature, balance and fuel.
     */
    public static List<String> warningNotifications = Arrays.asList(
            "OverspeedLimit",
            "LowBatteryVoltage",
            "RfidBatteryLowVoltage",
            "LowEngineTemperature",
            "HighEngineTemperature",
            "LowInsideTemperature",
            "HighInsideTemperature",
            "LowBalance",
            "LowFuelLevel"
    );

    /**
     * Eleven system types, including access code, phone and SMS events.
     */
    public static List<String> systemNotifications = Arrays.asList(
            "DateTimeUninitialized",
            "CheckLockNotification",
            "FactoryPinCodeNotification",
            "WorkingModeChangedOrServiceModeMoving",
            "GsmCommunicationRestored",
            "WrongAccessCode",
            "BlockAccessCode",
            "SettingsChanged",
            "PhoneRemoved",
            "IncomingSmsCommand",
            "RoamingModeChanged"
    );


    /**
     * Returns the resource id for a type name. A null or unmatched name gives
     * settings_notifications_n_255, so callers always get a usable string id.
     */
    public static int getStringResource(String name) {
        initStringResources();
        Integer i = stringResourceIds.get(name);
        if (i != null) {
            return i;
        }
        return R.string.settings_notifications_n_255;
    }


    private static void initStringResources() {
        // Only the first call fills the map; later calls skip the 45 puts and just read it.
        if (stringResourceIds == null) {
            stringResourceIds = new HashMap<>();
            stringResourceIds.put("WrongAccessCode", R.string.settings_notifications_n_0);
            stringResourceIds.put("BlockAccessCode", R.string.settings_notifications_n_1);
            stringResourceIds.put("RoamingModeChanged", R.string.settings_notifications_n_2);
            // WrongPukCode, BlockPukCode and the four Fan entries are mapped but appear in none of
            // the category lists, so they get their own text without belonging to a category.
            stringResourceIds.put("WrongPukCode", R.string.settings_notifications_n_3);
            stringResourceIds.put("SafeGuardOff", R.string.settings_notifications_n_4);
            stringResourceIds.put("BlockPukCode", R.string.settings_notifications_n_5);
            stringResourceIds.put("SensorsTriggered", R.string.settings_notifications_n_6);
            stringResourceIds.put("SensorsWarning", R.string.settings_notifications_n_12);
            stringResourceIds.put("RegularSafeGuardSystemAlarm", R.string.settings_notifications_n_16);
            stringResourceIds.put("PerimeterAlarm", R.string.settings_notifications_n_17);
            stringResourceIds.put("EngineStartingAlarm", R.string.settings_notifications_n_24);
            stringResourceIds.put("FanStart", R.string.settings_notifications_n_25);
            stringResourceIds.put("AntiHiJackAlarm", R.string.settings_notifications_n_26);
            stringResourceIds.put("WorkingModeChangedOrServiceModeMoving", R.string.settings_notifications_n_28);
            stringResourceIds.put("FanStop", R.string.settings_notifications_n_29);
            stringResourceIds.put("RfidBatteryLowVoltage", R.string.settings_notifications_n_31);
            stringResourceIds.put("LowBatteryVoltage", R.string.settings_notifications_n_32);
            stringResourceIds.put("LowEngineTemperature", R.string.settings_notifications_n_33);
            stringResourceIds.put("HighEngineTemperature", R.string.settings_notifications_n_34);
            stringResourceIds.put("LowInsideTemperature", R.string.settings_notifications_n_35);
            stringResourceIds.put("HighInsideTemperature", R.string.settings_notifications_n_36);
            stringResourceIds.put("FanFailure", R.string.settings_notifications_n_37);
            stringResourceIds.put("SettingsChanged", R.string.settings_notifications_n_38);
            stringResourceIds.put("FanPreOffWarning", R.string.settings_notifications_n_39);
            stringResourceIds.put("PhoneRemoved", R.string.settings_notifications_n_40);
            stringResourceIds.put("LowBalance", R.string.settings_notifications_n_41);
            stringResourceIds.put("LowFuelLevel", R.string.settings_notifications_n_44);
            stringResourceIds.put("CheckLockNotification", R.string.settings_notifications_n_45);
            stringResourceIds.put("OverspeedLimit", R.string.settings_notifications_n_46);
            stringResourceIds.put("AutoStartEngine", R.string.settings_notifications_n_47);
            stringResourceIds.put("EnginePreOffWarning", R.string.settings_notifications_n_48);
            stringResourceIds.put("AutoStartEngineOff", R.string.settings_notifications_n_49);
            stringResourceIds.put("AutoStartEngineFailure", R.string.settings_notifications_n_50);
            stringResourceIds.put("WindsreenWiperOnPreAutoStartWarning", R.string.settings_notifications_n_51);
            stringResourceIds.put("WindsreenWiperOnAutoStartWarning", R.string.settings_notifications_n_52);
            stringResourceIds.put("Immobilizer", R.string.settings_notifications_n_53);
            stringResourceIds.put("GsmCommunicationRestored", R.string.settings_notifications_n_59);
            stringResourceIds.put("IncomingSmsCommand", R.string.settings_notifications_n_60);
            stringResourceIds.put("FactoryPinCodeNotification", R.string.settings_notifications_n_61);
            stringResourceIds.put("DateTimeUninitialized", R.string.settings_notifications_n_62);
            stringResourceIds.put("AutoStartExternalHeater", R.string.settings_notifications_n_63);
            stringResourceIds.put("ExternalHeaterPreOffWarning", R.string.settings_notifications_n_64);
            stringResourceIds.put("ExternalHeaterOff", R.string.settings_notifications_n_65);
            stringResourceIds.put("ExternalHeaterFailure", R.string.settings_notifications_n_66);

            // This is the same id as the fallback in getStringResource, so looking up "Unknown"
            // and looking up an unmapped name give the same text.
            stringResourceIds.put("Unknown", R.string.settings_notifications_n_255);
        }
    }




}
