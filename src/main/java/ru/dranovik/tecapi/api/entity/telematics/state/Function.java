/*
 * Null-safe membership test for string lists: it returns false for a null or empty list or a null
 * value, and otherwise looks the value up with equals.
 */
package ru.dranovik.tecapi.api.entity.telematics.state;

import java.util.List;

public class Function {
    public static boolean listContains(List<String> list, String countMe) {
        if (list == null || list.isEmpty() || countMe == null) return false;
        return list.indexOf(countMe) > -1;
    }
}
