/*
 * Checks the static helpers that insert date header rows into journal lists: EventDateSubHeader
 * groups events by their date-time, and TrackDateSubHeader groups tracks by their start. Each test
 * builds bare entities with only the date field set, runs the helper, and reads the mixed list of
 * headers and items back by position.
 */
package ru.dranovik.prizrak.screens.track.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;

import ru.dranovik.tecapi.api.entity.telematics.Event;
import ru.dranovik.tecapi.api.entity.telematics.Track;

/** A journal list gets one date row before each day's first item, in the order the items come. */
public class DateSubHeaderTest {

    /**
     * Only the date-time is set; passing null gives the undated event the first test needs.
     */
    private static Event event(String dateTime) {
        Event event = new Event();
        event.setEventDateTime(dateTime);
        return event;
    }

    private static Track track(String start) {
        Track track = new Track();
        track.setStartDateTime(start);
        return track;
    }

    @Test
    public void eventsGetAHeaderAtEachNewDay() {
        Event evening = event("2026-03-05T22:10:00");
        Event night = event("2026-03-05T01:00:00");
        Event undated = event(null);
        Event previousDay = event("2026-03-04T23:59:00");

        // Expected layout: header(evening), evening, night, undated, header(previousDay),
        // previousDay. An undated event stays in the current day's group and adds no header, and
        // each header carries the first item of its day.
        List<Object> items = EventDateSubHeader.addDateSubHeaders(Arrays.asList(evening, night, undated, previousDay));

        assertEquals(6, items.size());
        assertSame(evening, ((EventDateSubHeader) items.get(0)).getEvent());
        assertEquals(Arrays.asList(evening, night, undated), items.subList(1, 4));
        assertSame(previousDay, ((EventDateSubHeader) items.get(4)).getEvent());
        assertSame(previousDay, items.get(5));
        assertEquals(Arrays.asList(evening), EventDateSubHeader.toEventItems(Arrays.asList(evening)));
    }

    @Test
    public void tracksGetAHeaderWhereTheStartDayChanges() {
        Track first = track("2026-03-05T10:00:00");
        Track sameDay = track("2026-03-05T08:00:00");
        Track otherYear = track("2025-03-05T08:00:00");

        // The first two tracks share one header even though the later start comes first. The year
        // change adds a second header, giving header, first, sameDay, header, otherYear.
        List<Object> items = TrackDateSubHeader.addTrackSubHeaders(Arrays.asList(first, sameDay, otherYear));

        assertEquals(5, items.size());
        assertSame(first, ((TrackDateSubHeader) items.get(0)).getTrack());
        assertSame(sameDay, items.get(2));
        assertTrue(items.get(3) instanceof TrackDateSubHeader);
        // The map screen counts the points of the list's tracks, headers included.
        Track.assignPointCounts((List) items, new LinkedHashMap<>());
        assertTrue(TrackDateSubHeader.addTrackSubHeaders(Arrays.asList()).isEmpty());
    }
}
