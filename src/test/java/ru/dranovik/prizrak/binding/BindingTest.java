/*
 * Checks view bindings under Robolectric: each test inflates a layout, builds a binding over the
 * root, and asserts which views the binding holds and when set values reach them. Values set on a
 * binding are not written at once. The tests advance the main looper, by 50 ms or until idle, so
 * the pending write can run. The last test shows that the write also waits until the root is
 * attached to a window.
 */
package ru.dranovik.prizrak.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /** The binding finds its views by their tags, and writes a set value on the next frame. */
    @Test
    public void findsViewsAndRebindsOnTheNextFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.item_odbiierror, null);
        // The binding is given null as its first argument and is built before the root is put into
        // the Activity, so the attach-dependent write in the first test starts from a detached
        // view.
        ItemClickableTextBindingImpl binding = new ItemClickableTextBindingImpl(null, root);
        activity.setContentView(root);

        // The text view is expected to be the frame's first child, found by its tag during
        // construction.
        assertSame(((FrameLayout) root).getChildAt(0), binding.textView);
        // After lookup the tags used to find the views are cleared, so neither the text view nor
        // the root keeps one.
        assertNull(binding.textView.getTag());
        assertNull(root.getTag());

        List<String> selected = new ArrayList<>();
        binding.setCallback(selected::add);
        binding.setText("P0300");
        // Right after setText nothing has been written, because the write is deferred to the next
        // frame.
        assertEquals("", binding.textView.getText().toString());
        // Fifty milliseconds of main-looper time is enough for the deferred frame callback to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("P0300", binding.textView.getText().toString());

        // The click is sent to the root, not to the text view, and the callback receives the bound
        // text.
        root.performClick();
        assertEquals(List.of("P0300"), selected);
    }

    /** Views without a tag are found by the ids the binding lists, at the places it gives them. */
    @Test
    public void findsViewsByTheirIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.include_tracks_panel, null);
        TracksEventsFragmentBinding binding = new TracksEventsFragmentBinding(null, root);

        assertSame(root.findViewById(R.id.tracks_events_pager), binding.tabsPager);
        assertSame(root.findViewById(R.id.track_list), binding.tracksList);
        assertSame(root.findViewById(R.id.events_list), binding.eventsList);
        assertSame(root.findViewById(R.id.close_track_details), binding.journalButton);
        assertSame(root, binding.getRoot());
    }

    /** A binding whose root is not on screen writes its values once the root is attached. */
    @Test
    public void detachedBindingWaitsForAttach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.item_odbiierror, null);
        ItemClickableTextBindingImpl binding = new ItemClickableTextBindingImpl(null, root);
        binding.setText("P0171");
        // Even after 50 ms the value stays unwritten, because the root is not in any window yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("", binding.textView.getText().toString());

        activity.setContentView(root);
        // Idling with no time advance is enough once attached: attaching the root itself releases
        // the pending write.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("P0171", binding.textView.getText().toString());
    }
}
