/*
 * Checks the journal row binding for one trip. A Track parsed from JSON is set together with a
 * selection callback, and executePendingBindings writes every value synchronously, so no looper
 * advance is needed. Each text view is then compared with the formatted string the row should
 * show, and a click on the root must pass the same Track to the callback.
 */
package ru.dranovik.prizrak.binding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.format.TrackFormatter;
import ru.dranovik.tecapi.api.entity.telematics.Track;

@RunWith(RobolectricTestRunner.class)
public class TrackRowTest {

    /** A trip's row in the journal shows what it is, its times, day and distance, and a tap selects it. */
    @Test
    public void tripRowShowsTheTripAndSelectsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.item_track, null);
        TrackDeviceItemBinding binding = new TrackDeviceItemBinding(null, root);
        // Gson fills the Track from snake_case JSON names: a 12.34 distance, with start and stop
        // on the same day, 09:15 and 10:40.
        Track trip = new Gson().fromJson("{\"track_id\":7,\"interval_type\":\"Track\",\"distance\":12.34,"
                + "\"start_date_time\":\"2026-03-05T09:15:00\",\"stop_date_time\":\"2026-03-05T10:40:00\"}", Track.class);
        List<Track> selected = new ArrayList<>();

        // Both the track and the callback are set before executePendingBindings, so one call
        // writes them together.
        binding.setTrack(trip);
        binding.setViewModel(selected::add);
        binding.executePendingBindings();

        assertEquals(activity.getString(R.string.trip), binding.titleView.getText().toString());
        // The distance 12.34 is rounded to one decimal, 12.3, and joined to the km unit by a
        // no-break space.
        assertEquals("12.3\u00a0" + activity.getString(R.string.km), binding.unitView.getText().toString());
        // Only the clock times of start and stop appear, as HH:mm joined by space, dash, space.
        assertEquals("09:15 - 10:40", binding.valueView.getText().toString());
        // The day label is compared with TrackFormatter's own output, so the test follows that
        // formatter rather than a fixed date text.
        assertEquals(TrackFormatter.getTrackStartLabel(activity, trip), binding.subtitleView.getText().toString());
        root.performClick();
        assertEquals(List.of(trip), selected);
    }
}
