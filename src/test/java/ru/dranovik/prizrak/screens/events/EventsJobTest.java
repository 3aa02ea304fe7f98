/*
 * Drives the events feature end to end on top of StartedApp. Each test starts on the main screen
 * and may post car reports to the server at servers.url(1). It then opens the events list from the
 * main screen's EventsWidget and polls with waitFor until the shown screen's text matches. Screen
 * content is read by flattening every TextView into one string with a '|' after each text, so
 * "Stop 1|" never matches "Stop 105". Several tests also query the server directly through
 * Telematics with the same session, to tell what the server holds apart from what the app lists.
 */
package ru.dranovik.prizrak.screens.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.session.SessionStore;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.events.fragment.EventsFilterFragment;
import ru.dranovik.prizrak.screens.events.fragment.EventsFragment;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.main.view.EventsWidget;
import ru.dranovik.prizrak.views.CheckBoxTriStates;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.response.telematics.GetEventsResponse;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.prizrak.StartedApp;
import server.Main;
import toothpick.Scope;
import toothpick.Toothpick;

/** The events job from the start: the main screen's events card opens the list of what the car did. */
@RunWith(RobolectricTestRunner.class)
public class EventsJobTest extends StartedApp {

    /**
     * Visits views depth-first in child order, appending each TextView's text and a '|' separator
     * to out.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    /** The list as the person sees it, after the last load has been shown. */
    private String eventsShown() {
        return texts(shown().getView());
    }

    @Test
    public void theEventsCardListsTheCommandTheCarCarriedOutNewestFirst() throws Exception {
        startOnTheMainScreen();
        // The control service is the application-scope instance the app itself uses.
        SignalRControlService car = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(SignalRControlService.class);
        // Robolectric keeps the process lifecycle from an earlier test class: when it was already
        // started as App made the hub's service, before the login was stored, the app comes to the
        // foreground now.
        if (!car.isConnected() && !car.isConnecting()) car.onForeground();
        // The test waits for the connection before calling onOpen, so the open state follows a
        // real connect.
        waitFor(car::isConnected);
        car.onOpen();
        // The main screen must show the delivered state before the server is queried, so the
        // command has been stored by then.
        waitFor(() -> texts(shown().getView()).contains("Delivered to the device"));
        CompletableFuture<GetEventsResponse> stored = new CompletableFuture<>();
        // Asks for the first 100 events by number, from offset 0. The callback completes the
        // future, so get blocks this thread for up to 20 seconds.
        new Telematics(servers.url(1), session).getEventsByNumber(0, 100, response -> stored.complete(response.getBody()));
        // Index 0 is the newest event, which must be GuardOn.
        assertEquals("GuardOn", stored.get(20, TimeUnit.SECONDS).getEvents().get(0).getEventType());

        find(shown().getView(), EventsWidget.class).performClick();
        waitFor(() -> shown() instanceof EventsFragment && eventsShown().contains("GuardOn"));
    }

    @Test
    public void aDateFilterEndingBeforeItBeginsIsShownAsAnError() throws Exception {
        startOnTheMainScreen();
        AppPreferences filter = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(AppPreferences.class);
        filter.setFilterByDate(true);
        // Months count from 0 here, as in the date picker. The end day, 1 January 2030, is one day
        // before the begin day, 2 January.
        filter.setBeginDate(2030, 0, 2);
        filter.setEndDate(2030, 0, 1);

        find(shown().getView(), EventsWidget.class).performClick();
        String error = activity.getString(R.string.date_filter_error);
        // The error is searched in the whole window's decor view, not only in the fragment's view.
        waitFor(() -> shown() instanceof EventsFragment && texts(activity.getWindow().getDecorView()).contains(error));
    }

    /** Taps the date row and picks the day in the dialog it opens. */
    private void pickDate(View row, int year, int month, int day) throws Exception {
        row.performClick();
        // The tap opens the dialog through the main looper, so the test polls until the dialog is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(year, month, day);
        // Pressing the positive button is what hands the picked date back to the row.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theDaysPickedInTheDateRowsInOrderFilterTheList() throws Exception {
        startOnTheMainScreen();
        // Stop A is on the range's last day.
        carReports("[{\"time\":\"2030-01-02T10:05:00\",\"lat\":55.75,\"lon\":37.61,\"text\":\"Stop A\"},"
                + "{\"time\":\"2030-01-05T08:00:00\",\"lat\":55.76,\"lon\":37.61,\"text\":\"Stop B\"}]");
        // Only the date filter is switched on here; the range itself comes from the two picks
        // below.
        Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(AppPreferences.class).setFilterByDate(true);

        find(shown().getView(), EventsWidget.class).performClick();
        waitFor(() -> shown() instanceof EventsFragment);
        // The second ImageView on the list screen is the filter icon.
        all(shown().getView(), ImageView.class, new ArrayList<>()).get(1).performClick();
        waitFor(() -> shown() instanceof EventsFilterFragment);
        // The date rows are the plain frames that take a tap: the first day, then the last.
        List<FrameLayout> rows = all(shown().getView(), FrameLayout.class, new ArrayList<>());
        // The exact class check drops FrameLayout subclasses, and frames without a click listener
        // are dropped as well.
        rows.removeIf(row -> row.getClass() != FrameLayout.class || !row.hasOnClickListeners());
        pickDate(rows.get(0), 2030, 0, 1);
        pickDate(rows.get(1), 2030, 0, 2);
        activity.onBackPressed();
        // Back returns to the list, which reloads with 1 to 2 January. Stop A at 10:05 on the 2nd
        // is listed, so the end day counts in full.
        waitFor(() -> shown() instanceof EventsFragment && eventsShown().contains("Stop A|"));
        assertFalse(eventsShown().contains("Stop B|"));
        assertFalse(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.date_filter_error)));
    }

    /**
     * The car reports the given events (its own report to the stand-in, not the app's). It locates
     * itself by its cell, so it has no trips, and the events card always opens the list.
     */
    private void carReports(String points) throws Exception {
        // Posts the report to the server's CarReport endpoint for the car named by carToken, and
        // fails unless the reply contains system.Ok.
        assertTrue(post(servers.url(1) + "CarReport", "{\"device_token\":\"" + carToken + "\",\"coordinates_source\":\"LBSAuto\",\"points\":" + points + "}").contains("system.Ok"));
    }

    @Test
    public void theListLoadsItsNextPageAtItsEndAndMarksImportantEvents() throws Exception {
        startOnTheMainScreen();
        StringBuilder points = new StringBuilder();
        for (int i = 1; i <= 105; i++) {
            // Builds 105 events one minute apart. Event i falls at hour i/60 and minute i%60, so
            // Stop 1 is at 00:01 and Stop 105 at 01:45. Only Stop 105 is marked important.
            points.append(i > 1 ? "," : "[").append(String.format(Locale.ROOT, "{\"time\":\"2030-01-01T%02d:%02d:00\",\"lat\":55.75,"
                    + "\"lon\":37.61,\"text\":\"Stop %d\",\"is_important\":%b}", i / 60, i % 60, i, i == 105));
        }
        carReports(points + "]");

        find(shown().getView(), EventsWidget.class).performClick();
        waitFor(() -> shown() instanceof EventsFragment && eventsShown().contains("Stop 105|"));
        // The important event is drawn red, and an ordinary one black.
        assertEquals(Color.RED, ((TextView) withText(shown().getView(), "Stop 105")).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) withText(shown().getView(), "Stop 104")).getCurrentTextColor());
        // A page is a hundred events: the five oldest come when the person reaches the end.
        RecyclerView list = find(shown().getView(), RecyclerView.class);
        // Newest first, the first page of 100 holds Stop 105 down to Stop 6, so Stop 1 is not yet
        // shown.
        assertFalse(eventsShown().contains("Stop 1|"));
        waitFor(() -> {
            // Each poll scrolls to the current last item, so reaching the end makes the list load
            // its next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return eventsShown().contains("Stop 1|");
        });
        CompletableFuture<GetEventsResponse> secondPage = new CompletableFuture<>();
        new Telematics(servers.url(1), session).getEventsByNumber(100, 100, response -> secondPage.complete(response.getBody()));
        // The second page, from offset 100, holds Stop 5 down to Stop 1, so index 4 is Stop 1.
        assertEquals("Stop 1", secondPage.get(20, TimeUnit.SECONDS).getEvents().get(4).getText());
    }

    /**
     * Collects every view of the given type, the view itself first and then its children
     * depth-first, into found, and returns that same list.
     */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
        return found;
    }

    @Test
    public void theFilterOfDaysAndTypesListsOnlyThoseEvents() throws Exception {
        startOnTheMainScreen();
        // Day one holds Stop A and an Alarm event named Door opened; day five holds Stop B and an
        // event with no text.
        carReports("[{\"time\":\"2030-01-01T08:00:00\",\"lat\":55.75,\"lon\":37.61,\"text\":\"Stop A\"},"
                + "{\"time\":\"2030-01-01T08:10:00\",\"lat\":55.76,\"lon\":37.61,\"text\":\"Door opened\",\"event_type\":\"Alarm\"}]");
        carReports("[{\"time\":\"2030-01-05T08:00:00\",\"lat\":55.75,\"lon\":37.61,\"text\":\"Stop B\"},"
                + "{\"time\":\"2030-01-05T08:10:00\",\"lat\":55.76,\"lon\":37.61}]");
        AppPreferences filter = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(AppPreferences.class);
        filter.setFilterByDate(true);
        filter.setBeginDate(2030, 0, 1);
        // The range is 1 to 2 January, so only day one's events load.
        filter.setEndDate(2030, 0, 2);

        find(shown().getView(), EventsWidget.class).performClick();
        waitFor(() -> shown() instanceof EventsFragment && eventsShown().contains("Door opened|"));
        assertTrue(eventsShown().contains("Stop A|") && !eventsShown().contains("Stop B|"));
        // The filter icon, then the Alarm type off, and back to the list.
        all(shown().getView(), ImageView.class, new ArrayList<>()).get(1).performClick();
        waitFor(() -> shown() instanceof EventsFilterFragment);
        // Tapping the tri-state box labelled with the alarm string turns the Alarm type off.
        all(shown().getView(), CheckBoxTriStates.class, new ArrayList<>()).stream()
                .filter(box -> box.getText().toString().equals(activity.getString(R.string.events_filter_alarm))).findFirst().get().performClick();
        activity.onBackPressed();
        waitFor(() -> shown() instanceof EventsFragment && eventsShown().contains("Stop A|"));
        // Stop A is still listed while the alarm is hidden, so only the Alarm type was filtered
        // out.
        assertFalse(eventsShown().contains("Door opened|"));
        // The stand-in still holds the alarm: the type filter is the app's own.
        CompletableFuture<GetEventsResponse> stored = new CompletableFuture<>();
        // Queries the server by the same dates, without any type filter, to see what it still
        // holds.
        new Telematics(servers.url(1), session).getEventsByDates("2030-01-01T00:00:00", "2030-01-02T00:00:00", response -> stored.complete(response.getBody()));
        assertEquals("Door opened", stored.get(20, TimeUnit.SECONDS).getEvents().get(0).getText());
    }
}
