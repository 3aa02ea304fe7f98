/*
 * Maps a number onto one of ten fixed color names.
 */
package ru.dranovik.tecapi.api.entity.telematics;

public class DeviceColor {
    public static final String[] colors = new String[]{
            "blue",
            "brown",
            "green",
            "lime",
            "orange",
            "purple",
            "pink",
            "red",
            "yellow",
            "cyan"
    };

    public static String getColorName(int number) {
        // Subtracts one after the modulo: 3 gives index 2, "green". A multiple of ten or any
        // negative number gives -1 or less and falls back to index 8, "yellow".
        int modulo = number % colors.length - 1;
        if (modulo < 0 || modulo >= colors.length) modulo = 8;
        return colors[modulo];
    }
}
