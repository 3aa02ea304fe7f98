package app.core.session;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the servers send them: "yyyy-MM-dd'T'HH:mm:ss", local time.
 */
public class DateUtils {

    private static final String WIRE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Null for a null or unreadable text.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(WIRE_FORMAT, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when both fall on the same calendar day in local time.
     */
    public static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat(WIRE_FORMAT, Locale.US).format(new Date(millis));
    }

    public static String formatCalendar(Calendar calendar) {
        return formatDateTime(calendar.getTimeInMillis());
    }
}
