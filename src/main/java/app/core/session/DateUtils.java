package app.core.session;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the servers send them: "yyyy-MM-dd'T'HH:mm:ss", local time; dates shown to the user:
 * "dd.MM.yyyy".
 */
public class DateUtils {

    private static final String WIRE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DISPLAY_FORMAT = "dd.MM.yyyy";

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

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat(WIRE_FORMAT, Locale.US).format(new Date(millis));
    }

    public static String formatCalendar(Calendar calendar) {
        return formatDateTime(calendar.getTimeInMillis());
    }

    public static String formatMillis(long millis) {
        return new SimpleDateFormat(DISPLAY_FORMAT, Locale.US).format(new Date(millis));
    }

    /**
     * The month counts from 0, as in Calendar and DatePicker.
     */
    public static String formatDate(int year, int month, int day) {
        return formatMillis(toMillis(year, month, day));
    }

    /**
     * The start of that day, local time; the month counts from 0.
     */
    public static long toMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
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

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(date, yesterday.getTime());
    }
}
