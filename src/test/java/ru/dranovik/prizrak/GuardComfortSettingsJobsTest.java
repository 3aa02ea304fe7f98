/*
 * Drives the app's settings screens under Robolectric against the test server named by `servers`
 * and `session`. Each test opens settings from the main screen and walks a menu path by tapping
 * rows found by their text. It then changes one control (a checkbox, slider, radio button or
 * picker wheel) and saves. It checks the car state the server returns from GetDevices, then
 * reopens the form to see the new value shown. The helpers search the view tree of the fragment
 * returned by `shown()`, and `waitFor` polls, so each step waits for its screen before it acts.
 */
package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.settings.fragment.SettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.ComfortSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOffSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByTempSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.fan.fragment.FanTimeSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.heater.fragment.HeaterOffSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatDelaySettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTempSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatTimeSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortSummerSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.seasonal_comfort.fragment.SeasonalComfortWinterSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment.SirenSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.two_buttons.fragment.TwoButtonsGuardSettingsFragment;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBar;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBarValues;
import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import ru.dranovik.tecapi.service.SignalRControlService;
import toothpick.Toothpick;

/** The device's guard and comfort settings, from the start: the settings menu, each form, its command, the new state. */
@RunWith(RobolectricTestRunner.class)
public class GuardComfortSettingsJobsTest extends OnTheMainScreen {

    /** Taps the row that shows the text, once the screen shows it. */
    private void tap(int text) throws Exception {
        String s = activity.getString(text);
        // The fragment's view can be null while it is being created, so both the fragment and its
        // view are checked before the text is searched for.
        waitFor(() -> shown() != null && shown().getView() != null && withText(shown().getView(), s) != null);
        View row = withText(shown().getView(), s);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
    }

    /** A signed-in account with one car, chosen; the app starts on the main screen, connected to the hub. */
    private void openSettings() throws Exception {
        startOnTheMainScreen();
        SignalRControlService hub = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(SignalRControlService.class);
        // A connect is started only when neither connected nor connecting, so a connection already
        // underway is not started a second time.
        if (!hub.isConnected() && !hub.isConnecting()) hub.onForeground();
        // The forms send their commands through this hub, so nothing is tapped until it reports a
        // connection.
        waitFor(hub::isConnected);
        activity.findViewById(R.id.carSettings).performClick();
        waitFor(() -> shown() instanceof SettingsFragment);
    }

    /** The stand-in's answer to a REST method, for this session and car. */
    private JsonObject ask(String method) throws Exception {
        // Posts a JSON body with the session and device ids to the first server's URL with the
        // method name appended; for example, ask("GetTasks") posts to url(1) + "GetTasks" and
        // parses the reply as a JsonObject.
        return new Gson().fromJson(post(servers.url(1) + method, "{\"session_id\":\"" + session.getSessionId() + "\",\"device_id\":\"" + session.getDeviceId() + "\"}"), JsonObject.class);
    }

    /** The car's state as the stand-in holds it. */
    private JsonObject carState() throws Exception {
        // Takes the first entry of the devices array, so it relies on the account having the one
        // car the session chose.
        return ask("GetDevices").getAsJsonArray("devices").get(0).getAsJsonObject().getAsJsonObject("state");
    }

    /**
     * Walks the tree depth first, the view before its children, so the list is in layout order;
     * `found` is filled in place and returned.
     */
    private <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** The n-th view of the type on the screen. */
    private <T extends View> T nth(Class<T> type, int n) {
        // Counts from 0 in the depth-first order of `all`; for example, nth(CheckBox.class, 1) is
        // the second checkbox in the layout, and get throws when there are fewer.
        return all(shown().getView(), type, new ArrayList<>()).get(n);
    }

    /** The spinner's cover over the form: its empty plain FrameLayout without an id. */
    private View cover() {
        // Compares the exact class, so subclasses of FrameLayout are left out even when they are
        // empty and have no id.
        return all(shown().getView(), FrameLayout.class, new ArrayList<>()).stream()
                .filter(f -> f.getClass() == FrameLayout.class && f.getId() == View.NO_ID && f.getChildCount() == 0).findFirst().get();
    }

    /** Taps the slider's n-th mark. */
    private void slide(CustomSeekBar bar, int n) {
        // The values view gives the x coordinate of each mark, so the touch lands exactly on mark
        // n.
        int x = ((CustomSeekBarValues) bar.findViewById(R.id.seekBarValues)).getValuesPoints().get(n);
        // A DOWN and an UP at the same x, with y at 5, act as a tap on the bar. In the sensor
        // test, mark 6 reads back as "7" and mark 1 as "2".
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Waits for the form to be saved: its toast, and the screen before it back. */
    private void saved(Class<?> form) throws Exception {
        // The latest toast keeps its text from an earlier save in the same test, so the toast
        // alone could match too soon; the form must also have left the screen.
        waitFor(() -> activity.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast()) && !form.isInstance(shown()));
    }

    @Test
    public void theSirenIsSwitchedOn() throws Exception {
        openSettings();
        tap(R.string.guard_settings);
        tap(R.string.settings_alarm);
        waitFor(() -> shown() instanceof SirenSettingsFragment);
        CheckBox siren = nth(CheckBox.class, 0);
        // The siren starts off in the car's state.
        assertFalse(siren.isChecked());
        // No Save is tapped: the click alone leads to the saved toast and back to the previous
        // screen.
        siren.performClick();
        saved(SirenSettingsFragment.class);
        assertEquals("On", carState().get("siren_enabled").getAsString());
        tap(R.string.settings_alarm);
        // Reopening the form must show the box checked, read back from the car's new state.
        waitFor(() -> shown() instanceof SirenSettingsFragment && nth(CheckBox.class, 0).isChecked());
    }

    @Test
    public void theShockSensorsWarningLevelAndTheTiltLevelAreSet() throws Exception {
        openSettings();
        tap(R.string.guard_settings);
        tap(R.string.settings_sensors);
        tap(R.string.settings_sensors_impact);
        waitFor(() -> shown() instanceof SensorSensitivitySettingsFragment);
        // The second slider holds the warning level, which starts at "3"; the wait lasts until the
        // form has filled it from the car.
        waitFor(() -> "3".equals(nth(CustomSeekBar.class, 1).getCurrentValue()));
        assertTrue(nth(CheckBox.class, 1).isChecked());
        // Mark 6 is the seventh mark, which is value 7, as the state check below expects.
        slide(nth(CustomSeekBar.class, 1), 6);
        tap(R.string.save);
        saved(SensorSensitivitySettingsFragment.class);
        assertEquals(7, carState().get("sh_sens_warn_sensitivity").getAsInt());
        tap(R.string.settings_sensors_impact);
        waitFor(() -> shown() instanceof SensorSensitivitySettingsFragment && "7".equals(nth(CustomSeekBar.class, 1).getCurrentValue()));
        // The tilt sensor has one level: the second slider is hidden.
        activity.onBackPressed();
        tap(R.string.settings_lean_move);
        // The tilt form has one visible slider, so index 0 is the trigger level; it starts at "4".
        waitFor(() -> shown() instanceof SensorSensitivitySettingsFragment && "4".equals(nth(CustomSeekBar.class, 0).getCurrentValue()));
        // Mark 1 is value 2.
        slide(nth(CustomSeekBar.class, 0), 1);
        tap(R.string.save);
        saved(SensorSensitivitySettingsFragment.class);
        assertEquals(2, carState().get("tilt_sens_trig_sensitivity").getAsInt());
    }

    @Test
    public void guardTakesTwoButtons() throws Exception {
        openSettings();
        tap(R.string.common_settings);
        tap(R.string.setting_two_buttons_guard);
        // The first radio button is checked by default.
        waitFor(() -> shown() instanceof TwoButtonsGuardSettingsFragment && nth(RadioButton.class, 0).isChecked());
        // This choice has no Save: it is stored at once, per device, in AppPreferences and sent to
        // no server, so it is checked right after the click.
        nth(RadioButton.class, 1).performClick();
        AppPreferences preferences = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(AppPreferences.class);
        assertTrue(preferences.isTwoButtonsGuardMode(session.getDeviceId()));
        activity.onBackPressed();
        waitFor(() -> !(shown() instanceof TwoButtonsGuardSettingsFragment));
        tap(R.string.setting_two_buttons_guard);
        // After leaving and reopening, the stored choice must be the one shown, with the other
        // button cleared.
        waitFor(() -> shown() instanceof TwoButtonsGuardSettingsFragment && nth(RadioButton.class, 1).isChecked() && !nth(RadioButton.class, 0).isChecked());
    }

    /** The picker whose chosen label is the text, once the screen shows it. */
    private NumberPicker pickerShowing(String label) throws Exception {
        // The chosen label is the displayed value at index value minus min; for example, with min
        // 1 and value 3 it is displayedValues[2]. A picker with no displayed values would fail
        // here.
        waitFor(() -> shown().getView() != null && all(shown().getView(), NumberPicker.class, new ArrayList<>()).stream()
                .anyMatch(p -> label.equals(p.getDisplayedValues()[p.getValue() - p.getMinValue()])));
        return all(shown().getView(), NumberPicker.class, new ArrayList<>()).stream()
                .filter(p -> label.equals(p.getDisplayedValues()[p.getValue() - p.getMinValue()])).findFirst().get();
    }

    /** Turns the picker's wheel to the label, as a finger does. */
    private static void pick(NumberPicker picker, String label) throws Exception {
        // setValue does not notify the picker's listeners, while setValueInternal with true does,
        // as a scroll does, so the form learns of the change.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // The value is min plus the label's index; for example, with min 0 and the label at index
        // 2, the wheel is set to 2.
        turn.invoke(picker, picker.getMinValue() + List.of(picker.getDisplayedValues()).indexOf(label), true);
    }

    @Test
    public void comfortFormsShowTheCarsValuesAndSendTheNewOnes() throws Exception {
        int[] fan = {R.string.settings_ventilation, R.string.settings_ventilation_start_settings};
        int[] heater = {R.string.settings_heater, R.string.off_conditions};
        int[] autolaunch = {R.string.settings_engine_start, R.string.off_conditions};
        // The 0 is filled per round with the preheat form's own row from preheatForms.
        int[] preheat = {R.string.settings_engine_preheat_start, 0};
        // Path in the comfort menu, the form, the value it shows, the new one, and the state key and value.
        Object[][] forms = {
                {fan, FanTimeSettingsFragment.class, "20 min", "30 min", "fan_stop_settings_minutes", 30},
                {heater, HeaterOffSettingsFragment.class, "30 min", "50 min", "heater_stop_time_setting", 50},
                {autolaunch, AutolaunchOffSettingsFragment.class, "20 min", "50 min", "autolaunch_stop_time_setting", 50},
                {preheat, PreheatDelaySettingsFragment.class, "5 min", "10 min", "preheat_engine_delay_setting", 10},
                {preheat, PreheatTempSettingsFragment.class, "+20 °C", "+30 °C", "preheat_stop_temp_setting", 30},
                {preheat, PreheatTimeSettingsFragment.class, "20 min", "40 min", "preheat_stop_time_setting", 40},
        };
        int[] preheatForms = {R.string.settings_engine_manual_preheat_wait_settings, R.string.settings_engine_manual_preheat_temp, R.string.settings_engine_manual_preheat_time};
        openSettings();
        for (int n = 0; n < forms.length; n++) {
            Object[] form = forms[n];
            // The path is cloned because the three preheat rows share one array; writing into it
            // would leave path[1] non-zero, and the next preheat round would open the wrong form.
            int[] path = ((int[]) form[0]).clone();
            // Preheat rows are forms 3 to 5, so n - 3 indexes preheatForms; n = 4 opens the
            // preheat temperature row.
            if (path[1] == 0) path[1] = preheatForms[n - 3];
            Class<?> type = (Class<?>) form[1];
            // Each round starts from SettingsFragment, so the whole path is tapped again.
            tap(R.string.comfort);
            tap(path[0]);
            tap(path[1]);
            waitFor(() -> type.isInstance(shown()));
            // Waiting for the picker that shows the old value proves the form loaded the car's
            // value before the wheel is turned.
            pick(pickerShowing((String) form[2]), (String) form[3]);
            tap(R.string.save);
            saved(type);
            // The Integer is compared with the boxed int from the state, so 30 matches only the
            // number 30.
            assertEquals(form[5], carState().get((String) form[4]).getAsInt());
            // After saving, the group menu is back on screen, so only the form's row is tapped to
            // reopen it.
            tap(path[1]);
            pickerShowing((String) form[3]);
            // Each back press is followed by idling the main looper so the pop takes effect before
            // shown() is checked again.
            while (!(shown() instanceof SettingsFragment)) {
                activity.onBackPressed();
                ShadowLooper.idleMainLooper();
            }
        }
    }

    @Test
    public void autolaunchStartsByTemperatureAndByVoltage() throws Exception {
        // The form, the value it shows, the new one, the state key and value, and its task's type.
        Object[][] forms = {
                {R.string.settings_engine_start_temp, AutolaunchOnByTempSettingsFragment.class, "-20 °C", "-25 °C", "autolaunch_start_temp_setting", -25.0, "Temperature"},
                {R.string.settings_engine_start_akb, AutolaunchOnByVoltageSettingsFragment.class, "11.5 V", "11.2 V", "autolaunch_start_voltage_setting", 11.2, "Voltage"},
        };
        openSettings();
        for (Object[] form : forms) {
            Class<?> type = (Class<?>) form[1];
            tap(R.string.comfort);
            tap(R.string.settings_engine_start);
            // form[0] is the boxed id of the row to tap.
            tap((Integer) form[0]);
            waitFor(() -> type.isInstance(shown()));
            pick(pickerShowing((String) form[2]), (String) form[3]);
            // The form asks the car for its tasks first, behind a spinner; then the start is turned on.
            waitFor(() -> cover().getVisibility() != View.VISIBLE);
            // The start by temperature or voltage begins turned off.
            assertFalse(nth(CheckBox.class, 0).isChecked());
            nth(CheckBox.class, 0).performClick();
            tap(R.string.save);
            saved(type);
            // Compared as doubles within 0.01, since 11.2 is not exact in binary.
            assertEquals((Double) form[5], carState().get((String) form[4]).getAsDouble(), 0.01);
            // Turning the start on adds a task of the form's type; for the voltage form, the task
            // list's JSON must contain "type":"Voltage".
            assertTrue(ask("GetTasks").getAsJsonArray("task_array").toString().contains("\"type\":\"" + form[6] + "\""));
            tap((Integer) form[0]);
            pickerShowing((String) form[3]);
            // The reopened form must show the box checked, read back from the car's tasks.
            waitFor(() -> nth(CheckBox.class, 0).isChecked());
            while (!(shown() instanceof SettingsFragment)) {
                activity.onBackPressed();
                ShadowLooper.idleMainLooper();
            }
        }
    }

    @Test
    public void seasonalComfortTakesWinterAndItsSeatsAreSet() throws Exception {
        openSettings();
        tap(R.string.comfort);
        tap(R.string.settings_season_comfort);
        waitFor(() -> shown() instanceof SeasonalComfortSettingsFragment);
        // The mode picker starts on the off label and is turned to winter.
        pick(pickerShowing(activity.getString(R.string.season_comfort_mode_off)), activity.getString(R.string.season_comfort_mode_winter));
        tap(R.string.save);
        saved(SeasonalComfortSettingsFragment.class);
        assertEquals("WinterMode", carState().get("seasonal_comfort_setting").getAsString());
        // The summer and the winter seats: the first of each turned on.
        Object[][] forms = {{R.string.season_comfort_open_summer_title, SeasonalComfortSummerSettingsFragment.class, "driver_seat_cooling"},
                {R.string.season_comfort_open_winter_title, SeasonalComfortWinterSettingsFragment.class, "driver_seat_heating"}};
        for (Object[] form : forms) {
            Class<?> type = (Class<?>) form[1];
            tap(R.string.settings_season_comfort);
            // Waits for the picker to show the saved winter mode before the seat row is tapped.
            pickerShowing(activity.getString(R.string.season_comfort_mode_winter));
            tap((Integer) form[0]);
            waitFor(() -> type.isInstance(shown()));
            assertFalse(nth(CheckBox.class, 0).isChecked());
            nth(CheckBox.class, 0).performClick();
            tap(R.string.save);
            saved(type);
            assertEquals("On", carState().get((String) form[2]).getAsString());
            tap((Integer) form[0]);
            waitFor(() -> type.isInstance(shown()) && nth(CheckBox.class, 0).isChecked());
            // The loop stops at ComfortSettingsFragment because the next round starts from the
            // seasonal comfort row in the comfort menu.
            while (!(shown() instanceof ComfortSettingsFragment)) {
                activity.onBackPressed();
                ShadowLooper.idleMainLooper();
            }
        }
    }
}
