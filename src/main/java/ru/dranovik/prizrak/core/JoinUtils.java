/*
 * Joins strings with a delimiter, skipping blank elements before the last.
 */
package ru.dranovik.prizrak.core;

import java.util.List;

public class JoinUtils {

    public static String joinList(String delim, List<String> elements) {
        return joinNonBlank(delim, elements.toArray(new String[0]));
    }

    /**
     * (", ", "a", " ", "b ") gives "a, b"; the last element is always trimmed and appended without
     * a delimiter.
     */
    public static String joinNonBlank(String delim, String... elements) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < elements.length - 1; i++) {
            if (!elements[i].matches(" *")) {
                result.append(elements[i]).append(delim);
            }
        }
        result.append(elements[elements.length - 1].trim());
        return result.toString();
    }
}
