/*
 * Checks DateRange, the period type of the journal, and TrackBounds, the box computed over track
 * points. The range tests build a range from one instant, then move its end with setEndMillis to
 * see how the day, month and week checks change. The bounds test feeds in points parsed by Gson.
 */
package ru.dranovik.prizrak.screens.track.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;

import com.google.gson.Gson;

import org.junit.Test;

import ru.dranovik.tecapi.api.entity.telematics.PointOfTrack;

/** The journal's periods and the box the map fits a track into. */
public class DateRangeTest {

    @Test
    public void aDayRunsFromMidnightToItsLastMillisecond() {
        Calendar noon = Calendar.getInstance();
        noon.set(2026, Calendar.MARCH, 5, 12, 30, 0);
        // A range built from one instant spans that instant's whole local day. It starts at
        // midnight and ends at midnight plus 86,399,999 ms, one millisecond short of the next day.
        DateRange day = new DateRange(noon.getTime());

        Calendar midnight = Calendar.getInstance();
        midnight.clear();
        midnight.set(2026, Calendar.MARCH, 5);
        assertEquals(midnight.getTimeInMillis(), day.getStartMillis());
        assertEquals(midnight.getTimeInMillis() + 24 * 3600 * 1000L - 1, day.getEndMillis());
        assertTrue(day.isSameDay());
        assertFalse(day.isFirstDayOfWeek());

        // The copy is independent, so moving its end leaves day unchanged, as the final assertion
        // shows. One millisecond past the day breaks isSameDay. Moving 27 more days on crosses
        // into the next month.
        DateRange copy = new DateRange(day);
        copy.setEndMillis(day.getEndMillis() + 1);
        assertFalse(copy.isSameDay());
        assertTrue(copy.isSameMonth());
        copy.setEndMillis(day.getEndMillis() + 27L * 24 * 3600 * 1000);
        assertFalse(copy.isSameMonth());
        assertEquals(midnight.getTimeInMillis() + 24 * 3600 * 1000L - 1, day.getEndMillis());
    }

    @Test
    public void todayAndYesterdayAreTold() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);

        // By these assertions, isFirstDayOfWeek holds for a one-day range on today, and
        // isLastDayOfWeek holds for one on yesterday. Stretching yesterday's range to now makes
        // isLastDayOfWeek false.
        assertTrue(new DateRange(Calendar.getInstance().getTime()).isFirstDayOfWeek());
        DateRange range = new DateRange(yesterday.getTime());
        assertTrue(range.isLastDayOfWeek());
        assertFalse(range.isFirstDayOfWeek());
        range.setEndMillis(System.currentTimeMillis());
        assertFalse(range.isLastDayOfWeek());
    }

    @Test
    public void boundsSpanEveryTrackAndSkipPointsWithoutCoordinates() {
        Gson gson = new Gson();
        LinkedHashMap<Long, java.util.List<PointOfTrack>> points = new LinkedHashMap<>();
        points.put(1L, Arrays.asList(gson.fromJson("{\"lat\":55.0,\"lon\":37.0}", PointOfTrack.class),
                gson.fromJson("{\"text\":\"no fix\"}", PointOfTrack.class)));
        points.put(2L, Arrays.asList(gson.fromJson("{\"lat\":56.0,\"lon\":36.0}", PointOfTrack.class)));

        // TrackBounds takes a map from track id to points, with x as latitude and y as longitude.
        // The point without coordinates is skipped; it does not pull the box toward zero. Lats 55
        // and 56 give width 1.0 and centerX 55.5, and lons 37 and 36 give centerY 36.5.
        TrackBounds bounds = new TrackBounds(points);

        assertEquals(55.0, bounds.minX, 0);
        assertEquals(56.0, bounds.maxX, 0);
        assertEquals(36.0, bounds.minY, 0);
        assertEquals(37.0, bounds.maxY, 0);
        assertEquals(1.0, bounds.width, 0);
        assertEquals(55.5, bounds.centerX, 0);
        assertEquals(36.5, bounds.centerY, 0);
        assertEquals(37.0, new TrackBounds(points.get(1L)).maxY, 0);
    }
}
