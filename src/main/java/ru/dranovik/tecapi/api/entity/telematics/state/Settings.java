/*
 * Decides which device settings to offer, from the device's list of possible functions and the
 * string fields of its current state. Capability checks look up fixed function names in that list.
 * Availability checks also need the related state field to pass State.isKnown and not be exactly
 * "Disabled".
 */
package ru.dranovik.tecapi.api.entity.telematics.state;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public class Settings {
    public static boolean hasChangeAccessCode(Device d) {
        List<String> functions = d.getPossibleFunctions();
        return Function.listContains(functions, "ChangeAccessCode");
    }

    public static boolean hasDualSim(Device d) {
        List<String> functions = d.getPossibleFunctions();
        return Function.listContains(functions, "DualSim");
    }

    public static boolean isAutolaunchAvailable(Device d, DeviceState s) {
        String autolaunch = s.getAutolaunch();

        // Precedence groups this as (support && known && not disabled) || either task flag. So an
        // enabled temperature or voltage task makes it true even when autolaunch is "Disabled" or
        // the function is unsupported.
        return (d.supportsFunction("AutolaunchOffSettings")
                && State.isKnown(autolaunch)
                && !"Disabled".equals(autolaunch)) ||
                (s.isAutolaunchTaskByTempEnabled() || s.isAutolaunchTaskByVoltEnabled());
    }

    public static boolean isValueActive(DeviceState s) {
        String fan = s.getFan();
        // Only the fan field is read; any value other than null, "Unknown" or "Disabled" counts as
        // active.
        return State.isKnown(fan) && !"Disabled".equals(fan);
    }

    public static boolean isFuelTankSizeAvailable(Device d, DeviceState s) {
        String fuelState = s.getFuelLevelDim();

        // Units are matched case-sensitively; a null or any other unit returns false before the
        // function list is read.
        return ("Litre".equals(fuelState) || "Percent".equals(fuelState)) &&
                Function.listContains(d.getPossibleFunctions(), "FuelTankSizeSettings");
    }

    public static boolean isHeaterOffAvailable(Device d, DeviceState s) {
        String heater = s.getHeater();

        return Function.listContains(d.getPossibleFunctions(), "HeaterOffSettings")
                && State.isKnown(heater) && !"Disabled".equals(heater);
    }

    public static boolean alwaysAvailable() {
        return true;
    }

    public static boolean hasNotifications(Device d) {
        return Function.listContains(d.getPossibleFunctions(), "Notifications");
    }

    public static boolean isPreHeaterAvailable(Device d, DeviceState s) {
        String autolaunch = s.getAutolaunch();
        String heater = s.getHeater();

        // Autolaunch and heater must both pass the same known-and-not-disabled test, and either
        // one failing returns false.
        return d.supportsFunction("PreHeaterSettings")
                && State.isKnown(autolaunch)
                && !"Disabled".equals(autolaunch)
                && State.isKnown(heater)
                && !"Disabled".equals(heater);
    }

    public static boolean hasRoamingSettings(Device d) {
        return Function.listContains(d.getPossibleFunctions(), "RoamingSettings");
    }

    public static boolean isStateKnown(DeviceState s) {
        // Only the seasonal comfort field decides this; every other state field is ignored.
        return State.isKnown(s.getSeasonalComfort());
    }

    public static boolean hasSensorSensitivitySettings(Device d) {
        return Function.listContains(d.getPossibleFunctions(), "SensorSensitivitySettings");
    }
}
