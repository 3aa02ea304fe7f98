/*
 * A state string is known unless it is null or exactly "Unknown", compared case-sensitively.
 */
package ru.dranovik.tecapi.api.entity.telematics.state;

public class State {
    public static boolean isKnown(String state) {
        return state != null && !"Unknown".equals(state);
    }
}
