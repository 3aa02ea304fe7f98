/*
 * Robolectric tests that drive the app's settings screens by tapping labelled views, wait until
 * the expected fragment is on top, then check what was stored in AppPreferences or the session.
 * Every test begins on the main screen, and the settings tests reach the app settings list through
 * the drawer. Steps must run in order: each tap is followed by a wait or a main-looper idle, so
 * that later lookups and assertions see the new fragment or the saved value. The helpers tap,
 * waitFor, shown, withText and the come from OnTheMainScreen.
 */
package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.SelectableWidgetAdapter;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.settings_app.fragment.SettingsAppFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.AppPasswordSettingsFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.app_password.fragment.SetAppPasswordCodeSettingsFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment.DataTransferSettingsFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.map.fragment.MapSettingsFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.other.fragment.SoundSettingsFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment.WidgetsListFragment;

/** The app's own settings, each job from the start: password, map, sound, data transfer, the main screen's widgets. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsJobsTest extends OnTheMainScreen {

    /**
     * Taps one key per character, using the digit itself as the key's label. The 100 ms idle runs
     * work posted in that time before the next PIN's taps begin.
     */
    private void typePin(String pin) throws InterruptedException {
        for (char digit : pin.toCharArray()) tap(String.valueOf(digit));
        // The keypad clears itself a moment after a whole PIN.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The drawer's app settings. */
    private void openAppSettings() throws Exception {
        startOnTheMainScreen();
        // Clicking the drawer item only starts the change, so the wait is needed before anything
        // looks for the settings list.
        activity.findViewById(R.id.appSettings).performClick();
        waitFor(() -> shown() instanceof SettingsAppFragment);
    }

    @Test
    public void theAppPasswordIsSetChangedAndRemoved() throws Exception {
        // The preferences are fetched once and read after each step, so each assertion sees the
        // value stored at that point.
        AppPreferences settings = the(AppPreferences.class);
        openAppSettings();
        tap(activity.getString(R.string.settings_password));
        waitFor(() -> shown() instanceof AppPasswordSettingsFragment);
        // The password switch.
        CheckBox enabled = (CheckBox) withText(shown().getView(), activity.getString(R.string.app_password_on));
        enabled.performClick();
        waitFor(() -> shown() instanceof SetAppPasswordCodeSettingsFragment);
        // A new password is typed twice, once to enter it and once to confirm it. Only matching
        // entries bring back the password screen.
        typePin("1234");
        typePin("1234");
        waitFor(() -> shown() instanceof AppPasswordSettingsFragment);
        assertTrue(settings.isPass());
        assertEquals("1234", settings.getPassword());

        // Changing it asks for the current one first.
        tap(activity.getString(R.string.settings_password_change));
        waitFor(() -> shown() instanceof SetAppPasswordCodeSettingsFragment);
        // The sequence is the current PIN, then the new PIN, then the new PIN again.
        typePin("1234");
        typePin("5678");
        typePin("5678");
        waitFor(() -> shown() instanceof AppPasswordSettingsFragment);
        assertEquals("5678", settings.getPassword());

        // With a password set, clicking the switch again turns it off here without any PIN entry.
        // The idle lets the change reach the preferences before the asserts.
        withText(shown().getView(), activity.getString(R.string.app_password_on)).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(settings.isPass());
        assertFalse(((CheckBox) withText(shown().getView(), activity.getString(R.string.app_password_on))).isChecked());
    }

    @Test
    public void aNewPasswordTypedDifferentlyTheSecondTimeIsNotSet() throws Exception {
        AppPreferences settings = the(AppPreferences.class);
        openAppSettings();
        tap(activity.getString(R.string.settings_password));
        waitFor(() -> shown() instanceof AppPasswordSettingsFragment);
        withText(shown().getView(), activity.getString(R.string.app_password_on)).performClick();
        waitFor(() -> shown() instanceof SetAppPasswordCodeSettingsFragment);
        typePin("1234");
        typePin("4321");
        // On a mismatch the code screen stays open, shows the not-equal message and stores
        // nothing.
        assertTrue(showsText(shown().getView(), activity.getString(R.string.settings_password_set_not_equal)));
        assertTrue(shown() instanceof SetAppPasswordCodeSettingsFragment);
        assertFalse(settings.isPass());
    }

    /** One of the app settings' screens: a tap on its item, on its box or button (by its text), and back to the list. */
    private void setInAppSettings(int item, Class<?> screen, int view) throws InterruptedException {
        // Each call starts and ends on the settings list, so calls can follow one another. The
        // toast check shows that the change is saved at once, with no separate save step.
        tap(activity.getString(item));
        waitFor(() -> screen.isInstance(shown()));
        withText(shown().getView(), activity.getString(view)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.settings_saved), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        waitFor(() -> shown() instanceof SettingsAppFragment);
    }

    @Test
    public void theMapSoundAndDataTransferAreSet() throws Exception {
        AppPreferences settings = the(AppPreferences.class);
        // The starting value is read first, so the toggle check holds whether the sound began on
        // or off.
        boolean sound = settings.isSoundOn();
        openAppSettings();
        // The map: the second option, OpenStreetMap.
        setInAppSettings(R.string.settings_map, MapSettingsFragment.class, R.string.map_osm);
        // The test expects 2 to be stored for the OSM choice.
        assertEquals(2, settings.getSelectedMap());
        // The sound switch.
        setInAppSettings(R.string.settings_other_sound, SoundSettingsFragment.class, R.string.sound_on);
        assertEquals(!sound, settings.isSoundOn());
        // Data transfer: the second option, SMS, and then the first, the internet.
        setInAppSettings(R.string.settings_data_transfer, DataTransferSettingsFragment.class, R.string.transfer_by_sms);
        // The transfer choice is read from the session, not from AppPreferences.
        assertTrue(session.isSmsEnabled());
        setInAppSettings(R.string.settings_data_transfer, DataTransferSettingsFragment.class, R.string.transfer_by_internet);
        assertFalse(session.isSmsEnabled());
    }

    /** The cards of the main screen, top to bottom (the last child only ends them). */
    private static List<Class<?>> widgets(ViewGroup container) {
        List<Class<?>> classes = new ArrayList<>();
        // The loop stops one short of the child count. For example, 4 children give 3 classes.
        // With no children the condition 0 < -1 is false, and the list is empty.
        for (int i = 0; i < container.getChildCount() - 1; i++) classes.add(container.getChildAt(i).getClass());
        return classes;
    }

    @Test
    public void theMainScreensWidgetsAreTakenOffAndReordered() throws Exception {
        startOnTheMainScreen();
        ViewGroup main = (ViewGroup) shown().getView();
        // This snapshot is taken before any edit, so it describes the original order.
        List<Class<?>> before = widgets(main.findViewById(R.id.widgetsLayout));
        // The "details" text under the cards opens the list of widgets.
        withText(main, activity.getString(R.string.main_edit_widgets)).performClick();
        waitFor(() -> shown() instanceof WidgetsListFragment);
        RecyclerView list = null;
        // Scans only direct children and keeps the last RecyclerView whose adapter is a
        // SelectableWidgetAdapter. If none matches, list stays null.
        for (int i = 0; i < ((ViewGroup) shown().getView()).getChildCount(); i++) {
            View child = ((ViewGroup) shown().getView()).getChildAt(i);
            if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() instanceof SelectableWidgetAdapter) list = (RecyclerView) child;
        }
        // An effectively final copy, so the lambda below can use it.
        RecyclerView chosen = list;
        // Waits until one row is laid out per original card, so that row 0 exists.
        waitFor(() -> chosen.getChildCount() == before.size());
        // The first row's button takes its card off; then a drag moves the (new) first card below the second,
        // as the list's touch helper reports it.
        chosen.getChildAt(0).findViewById(R.id.removeWidget).performClick();
        ShadowLooper.idleMainLooper();
        ((SelectableWidgetAdapter) chosen.getAdapter()).onItemMoved(0, 1);
        // The saved order loses exactly one entry after the removal.
        assertEquals(before.size() - 1, the(AppPreferences.class).getWidgetsOrder(deviceId).size());
        activity.onBackPressed();
        waitFor(() -> shown() instanceof MainFragment);
        // With before = [A, B, C, D], removing the first card gives [B, C, D], and the swap gives
        // [C, B, D]. That is the order the main screen must show after returning.
        List<Class<?>> expected = new ArrayList<>(before.subList(1, before.size()));
        Collections.swap(expected, 0, 1);
        assertEquals(expected, widgets(shown().getView().findViewById(R.id.widgetsLayout)));
    }
}
