package ru.dranovik.prizrak.screens.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.StartedApp;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.main.view.MapWidget;
import ru.dranovik.prizrak.screens.main.view.TracksWidget;
import ru.dranovik.prizrak.screens.map.fragment.MapFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragment;
import ru.dranovik.prizrak.screens.track.events.TrackDetailsPagerAdapter;
import toothpick.Toothpick;

/** The map and tracks jobs from the start: the car's position on the map, its trips and their details. */
@RunWith(RobolectricTestRunner.class)
public class MapTracksJobTest extends StartedApp {

    private static <T extends TextView> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && ((TextView) view).getText().toString().equals(text)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** A signed-in account with one car, chosen, as the last run left it; the main screen opens on it. */
    @Override
    protected void startOnTheMainScreen() throws Exception {
        startOnTheMainScreen("GPS", "[{\"time\":\"2030-01-01T10:00:00\",\"lat\":55.75,\"lon\":37.61}]");
    }

    /** The same, where the car has reported where it is (or its trips, each a list of points) first. */
    private void startOnTheMainScreen(String source, String... reports) throws Exception {
        signIn();
        carToken = registerCar("Blue car", "SN-300");
        for (String points : reports) carReports(source, points);
        chooseFirstCar();
        startShowing("Blue car");
    }

    /** A plain call of the stand-in's telematics API. */
    private JsonObject telematicsCall(String method, String body) throws Exception {
        JsonObject answer = JsonParser.parseString(post(servers.url(1) + method, body)).getAsJsonObject();
        assertEquals("system.Ok", answer.get("result").getAsString());
        return answer;
    }

    /** The car tells the stand-in where it is (its own report, not the app's). */
    private void carReports(String source, String points) throws Exception {
        telematicsCall("CarReport", "{\"device_token\":\"" + carToken + "\",\"coordinates_source\":\"" + source + "\",\"points\":" + points + "}");
    }

    /** Where the stand-in holds the car to be. */
    private JsonObject storedGeo() throws Exception {
        return telematicsCall("GetDevices", "{\"session_id\":\"" + session.getSessionId() + "\"}").getAsJsonArray("devices")
                .get(0).getAsJsonObject().getAsJsonObject("state").getAsJsonObject("geo");
    }

    /** The marker the map shows at the given latitude, among all it holds. */
    private static PlacemarkMapObject marker(MapObjectCollection objects, double lat) {
        for (MapObject o : objects.getChildren()) {
            if (o instanceof PlacemarkMapObject && ((PlacemarkMapObject) o).getGeometry().getLatitude() == lat) return (PlacemarkMapObject) o;
            PlacemarkMapObject inner = o instanceof MapObjectCollection ? marker((MapObjectCollection) o, lat) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void theMapShowsTheCarsPosition() throws Exception {
        startOnTheMainScreen();
        openTheMap();
        MapView map = find(shown().getView(), MapView.class);
        waitFor(() -> marker(map.getMap().getMapObjects(), 55.75) != null);
        assertEquals(storedGeo().get("lon").getAsDouble(), marker(map.getMap().getMapObjects(), 55.75).getGeometry().getLongitude(), 0);
        waitFor(() -> shown().getView().findViewById(R.id.gps_mode).isShown());
    }

    /** The map open from the main screen's map card. */
    private void openTheMap() throws Exception {
        waitFor(() -> find(shown().getView(), MapWidget.class) != null);
        find(shown().getView(), MapWidget.class).findViewById(R.id.toMap).performClick();
        waitFor(() -> shown() instanceof MapFragment);
    }

    @Test
    public void onTheMapTheSettingsChooseAnLbsCarShowsWhereItIsAfterAnUpdate() throws Exception {
        startOnTheMainScreen("LBSManual", "[{\"time\":\"2030-01-01T10:00:00\",\"lat\":59.93,\"lon\":30.31}]");
        // The drawer's app settings, their map item, and OpenStreetMap chosen there.
        activity.findViewById(R.id.appSettings).performClick();
        waitFor(() -> rowShowing(shown().getView(), activity.getString(R.string.settings_map)) != null);
        rowShowing(shown().getView(), activity.getString(R.string.settings_map)).performClick();
        waitFor(() -> shown() instanceof MapSettingsFragment);
        find(shown().getView(), RadioButton.class, activity.getString(R.string.map_osm)).performClick();
        assertFalse(find(shown().getView(), RadioButton.class, activity.getString(R.string.map_yandex)).isChecked());
        assertEquals(2, Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(AppPreferences.class).getSelectedMap());
        activity.onBackPressed();
        activity.onBackPressed();
        waitFor(() -> shown() instanceof MainFragment);
        openTheMap();
        org.osmdroid.views.MapView map = find(shown().getView(), org.osmdroid.views.MapView.class);
        assertTrue(map.isShown());
        View update = shown().getView().findViewById(R.id.map_manual_update_coords);
        waitFor(() -> update.isShown() && shown().getView().findViewById(R.id.lps_mode).isShown());
        assertTrue(map.getOverlays().stream().noneMatch(o -> o instanceof Marker && ((Marker) o).getPosition().getLatitude() == 59.93));

        update.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shown().getView().findViewById(R.id.map_manual_update_coords_progress).isShown());
        waitFor(() -> map.getOverlays().stream().anyMatch(o -> o instanceof Marker && ((Marker) o).getPosition().getLatitude() == 59.93
                && ((Marker) o).getPosition().getLongitude() == 30.31));
        assertEquals(30.31, storedGeo().get("lon").getAsDouble(), 0);
        // The update is over when the car has answered it.
        waitFor(() -> !shown().getView().findViewById(R.id.map_manual_update_coords_progress).isShown());
    }

    /** A trip on the day of ten minutes long, k * 1.1 km north, with an event at its end when text is given. */
    private static String trip(String day, int k, String text) {
        return "[{\"time\":\"" + day + "T00:0" + k + ":00\",\"lat\":55.75,\"lon\":37.61},{\"time\":\"" + day + "T00:1" + k
                + ":00\",\"lat\":" + (55.75 + 0.01 * k) + ",\"lon\":37.61" + (text == null ? "" : ",\"text\":\"" + text + "\"") + "}]";
    }

    private static View rowShowing(View root, String text) {
        if (root instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) root).getChildCount(); i++) {
                View child = ((RecyclerView) root).getChildAt(i);
                if (showsText(child, text)) return child;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger on the view's middle moves dy pixels, in steps, through the window, and lifts. */
    private void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + Math.min(view.getHeight(), 60) / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++)
            window.dispatchTouchEvent(MotionEvent.obtain(0, 10 * step, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The view is laid out whole within the window's visible area. */
    private static boolean whollyShown(View view) {
        Rect seen = new Rect();
        return view != null && view.isShown() && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    @Test
    public void theTracksCardListsTheLastTripsAndOneOpensWithItsPointsAndEvents() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = day.format(new Date()), yesterday = day.format(new Date(System.currentTimeMillis() - 24 * 3600_000L));
        startOnTheMainScreen("GPS", trip(yesterday, 1, null), trip(today, 2, null), trip(today, 3, "Speeding"), trip(today, 4, null), trip(today, 5, null));
        waitFor(() -> find(shown().getView(), TracksWidget.class) != null && showsText(find(shown().getView(), TracksWidget.class), "3.3"));
        TracksWidget card = find(shown().getView(), TracksWidget.class);
        // The card shows the stand-in's first page, the three newest trips.
        JsonArray page = telematicsCall("GetTracksByNumber", "{\"session_id\":\"" + session.getSessionId() + "\",\"device_id\":1,\"skip\":0,\"take\":3}").getAsJsonArray("tracks");
        assertEquals(3, page.size());
        for (JsonElement t : page) assertTrue(showsText(card, String.format(Locale.ROOT, "%.1f", t.getAsJsonObject().get("distance").getAsDouble())));
        assertFalse(showsText(card, "2.2"));

        rowShowing(card, "3.3").performClick();
        // The trip opens in the map's details pager with the event on its points.
        waitFor(() -> shown() instanceof MapFragment);
        ViewPager pager = shown().getView().findViewById(R.id.track_details_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getCurrentItem() == ((TrackDetailsPagerAdapter) pager.getAdapter()).getPositionOf(3L));
        waitFor(() -> shown().getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getArguments().getLong("arg_track_id") == 3
                && rowShowing(f.getView(), "Speeding") != null));
        // A finger drag up on the details' panel opens it over the map, and a second scrolls the details
        // (where they are longer than the screen) to their comment and its Save.
        drag(pager, -300);
        drag(pager, -300);
        waitFor(() -> shown().getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getArguments().getLong("arg_track_id") == 3
                && whollyShown(find(f.getView(), EditText.class)) && whollyShown(f.getView().findViewById(R.id.apply_track_comment))));
        // Closed, the trip gives way to the map's journal, which lists today's trips on the panel left open.
        shown().getView().findViewById(R.id.close_track_details).performClick();
        View journal = shown().getView().findViewById(R.id.track_list), controls = shown().getView().findViewById(R.id.map_controls);
        waitFor(() -> journal.isShown() && rowShowing(journal, "3.3") != null);
        // A drag down on the journal's title brings the panel to its peek; a drag up there opens it over the
        // map's controls, and a drag on the list scrolls it to the earliest trip, which a tap opens.
        View title = shown().getView().findViewById(R.id.selected_period_title);
        SlidingUpPanelLayout panel = find(shown().getView(), SlidingUpPanelLayout.class);
        drag(title, 400);
        waitFor(() -> panel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED && controls.isShown());
        drag(title, -200);
        waitFor(() -> !controls.isShown());
        drag(journal, -300);
        waitFor(() -> whollyShown(rowShowing(journal, "2.2")));
        assertFalse(showsText(shown().getView(), "1.1"));
        drag(rowShowing(journal, "2.2"), 0);
        waitFor(() -> pager.getCurrentItem() == ((TrackDetailsPagerAdapter) pager.getAdapter()).getPositionOf(2L) && pager.isShown());
        shown().getView().findViewById(R.id.close_track_details).performClick();

        // Yesterday, picked on the journal's calendar, holds the one older trip.
        assertFalse(shown().getView().findViewById(R.id.apply).isShown());
        drag(shown().getView().findViewById(R.id.select_date), 0);
        shown().getView().findViewById(R.id.yesterday).performClick();
        shown().getView().findViewById(R.id.apply).performClick();
        waitFor(() -> showsText(shown().getView(), "1.1") && !showsText(shown().getView(), "2.2"));
    }
}
