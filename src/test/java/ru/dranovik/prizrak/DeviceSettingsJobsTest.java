/*
 * Robolectric tests that open each car settings form from the main screen, change values as a user
 * would, and then call the server's REST API directly to check what was stored or which event was
 * logged. openMain signs in, registers one car, optionally reports a GPS point, stores empty
 * personal data and starts the activity. openSettings and openCommon continue from there through
 * the drawer. Navigation goes through tap, which finds the tappable ancestor of a text and waits
 * for the next screen's class, so each step depends on the previous screen having appeared.
 * Private fragment fields are read by reflection to tell when a screen has finished loading.
 */
package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.main.view.TasksWidget;
import ru.dranovik.prizrak.screens.settings.fragment.SettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.about.fragment.AboutDeviceFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.CommonSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimPriotitySettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimActionsSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimBalanceSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimNameSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimPhoneSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimRoamingSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.roaming.fragment.RoamingSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskScheduleFormFragment;
import ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment.TaskTimerFormFragment;
import ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment.TasksListFragment;
import ru.dranovik.prizrak.screens.settings.settings.valet.fragment.ValetSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.ConnectionLostNotificationsSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.IndividualNotificationSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.NotificationsSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifyGroupSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectIndividualNotifySettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.notifications.fragment.SelectUserNotificationsSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.datetime.fragment.DateSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.fuel_tank.fragment.FuelTankSizeSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.privacy.fragment.PrivacySettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment.ChangeAccessCodeFragment;
import ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel.NotificationSettingsViewModel;
import ru.dranovik.prizrak.screens.settings.task.edit.TaskSettings;
import ru.dranovik.prizrak.screens.settings.task.edit.TimerTaskSettings;
import toothpick.Toothpick;

/** The car's settings from the start: each form shows the car's values, sends its command, and the stand-in keeps the new ones. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsJobsTest extends StartedApp {

    /** Whether the car reports its GPS position before the app starts (so it keeps tracks). */
    private boolean reportsGps;

    /** A wait long enough for the hub's pushes on a busy machine. */
    private void awaitLong(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Two rounds of waitFor whose timeouts are swallowed, then a third whose failure stands.
        // The total wait is up to about three times waitFor's own.
        for (int i = 0; i < 2 && !condition.getAsBoolean(); i++) {
            try {
                waitFor(condition);
            } catch (AssertionError e) {
                // Not yet: wait again.
            }
        }
        waitFor(condition);
    }

    /** An account with one car, and the app started on it. */
    private void openMain() throws Exception {
        signIn();
        String token = registerCar("Blue car", "SN-400");
        // The report is sent only when a test sets reportsGps before calling openMain. Its JSON
        // fragment is appended after the session and device fields that rest builds.
        if (reportsGps) rest("CarReport", ",\"device_token\":\"" + token + "\",\"points\":[{\"time\":\"2030-01-01T10:00:00\",\"lat\":55.75,\"lon\":37.61}]");
        chooseFirstCar();
        // The owner's SIM data is entered, so the main screen does not ask for it.
        rest("AddPersonalData", ",\"devices\":[" + deviceId + "],\"personal_data\":{}");
        // The activity starts last, so it loads a car whose report and personal data are already
        // on the server.
        start(new Intent(Intent.ACTION_MAIN));
    }

    /** The car's settings menu, opened from the main screen's drawer. */
    private void openSettings() throws Exception {
        openMain();
        // The long wait covers the time the main screen takes before it shows the carSettings
        // button.
        awaitLong(() -> shown() instanceof MainFragment && activity.findViewById(R.id.carSettings).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.carSettings).performClick();
        // The settings menu counts as ready once it shows the common settings row.
        waitFor(() -> shown() instanceof SettingsFragment && showsText(shown().getView(), text(R.string.common_settings)));
    }

    private String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Taps the row or button that shows the text, then waits for the screen of the class given. */
    private void tap(int res, Class<?> next) throws InterruptedException {
        tap(text(res), next);
    }

    private void tap(String text, Class<?> next) throws InterruptedException {
        // A new screen shows its buttons' words before its binding gives them their listeners.
        waitFor(() -> control(text) != null && control(text).hasOnClickListeners());
        control(text).performClick();
        // next may be the screen already shown, as when a save keeps a form open on an error. In
        // that case this wait passes at once.
        waitFor(() -> next.isInstance(shown()) && shown().getView() != null);
    }

    /** The view that takes a tap on the text: the first one, from the text up, that is clickable or listens. */
    private View control(String text) {
        View row = withText(shown().getView(), text);
        while (row != null && !row.isClickable() && !row.hasOnClickListeners()) row = row.getParent() instanceof View ? (View) row.getParent() : null;
        // null when no view shows the text, or when neither that view nor any ancestor takes taps.
        // tap keeps waiting in both cases.
        return row;
    }

    /** The screen's field of the name. */
    private static Object field(Object fragment, String name) {
        try {
            // getDeclaredField only sees fields declared on the fragment's own class, not
            // inherited ones. A wrong name fails the test as an AssertionError.
            java.lang.reflect.Field field = fragment.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the task list has the car, which offers timer tasks (it asks for it once the session is checked). */
    private static boolean offersTimers(Object fragment) {
        return (Boolean) field(fragment, "taskByTimer");
    }

    /** Whether the task form has its task, which it makes once the session is checked: a save tapped before saves nothing. */
    private static boolean hasTask(Object form) {
        Object model = field(form, "viewModel");
        // Any viewModel that is not a TaskSettings is cast to TimerTaskSettings, so this helper
        // fits only the schedule and timer forms.
        return model instanceof TaskSettings ? ((TaskSettings) model).getTask() != null : ((TimerTaskSettings) model).getTask() != null;
    }

    /** The shown screen's views of a type, in the order a person reads them. */
    private <T extends View> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(shown().getView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Only shown views are collected. The walk is depth-first, with a parent before its
        // children and the children in index order.
        if (type.isInstance(view) && view.isShown()) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Types the texts into the screen's fields, in order. */
    private void type(String... texts) {
        List<EditText> fields = all(EditText.class);
        // Fields are matched by position among the shown EditTexts. More texts than fields throws
        // IndexOutOfBoundsException, and fewer texts leave the remaining fields untouched.
        for (int i = 0; i < texts.length; i++) fields.get(i).setText(texts[i]);
    }

    /** A telematics REST call of the app's account on the stand-in; its JSON answer. */
    private JsonObject rest(String method, String more) throws Exception {
        // The body is joined as a string, so session_id and device_id always come first and more
        // must begin with a comma. For example, rest("GetDevices", "") posts just those two
        // fields.
        return new Gson().fromJson(post(servers.url(1) + method, "{\"session_id\":\"" + session.getSessionId() + "\",\"device_id\":" + deviceId + more + "}"), JsonObject.class);
    }

    /** The car's state as the stand-in lists it. */
    private JsonObject state() throws Exception {
        // Takes the first listed device, the only one these tests register.
        return rest("GetDevices", "").getAsJsonArray("devices").get(0).getAsJsonObject().getAsJsonObject("state");
    }

    /** The texts of the car's events on the stand-in, newest first. */
    private String events() throws Exception {
        // The array is returned as JSON text so that tests can search it with contains.
        return rest("GetEventsByNumber", "").getAsJsonArray("events").toString();
    }

    private void openCommon(int item, Class<?> screen) throws Exception {
        openSettings();
        tap(R.string.common_settings, CommonSettingsFragment.class);
        tap(item, screen);
    }

    @Test
    public void theAccessCodeIsChanged() throws Exception {
        openCommon(R.string.settings_access_code, ChangeAccessCodeFragment.class);
        type("1234", "5678", "5678");
        // Saving returns to the common list, and the server must then have logged a
        // ChangeAccessCode event.
        tap(R.string.save, CommonSettingsFragment.class);
        assertTrue(events().contains("ChangeAccessCode"));
        // The new code is kept in PhoneCache under the car's id.
        assertEquals("5678", Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(PhoneCache.class).getPhone(deviceId));
    }

    @Test
    public void aWrongAccessCodeIsShownAndNotSent() throws Exception {
        openCommon(R.string.settings_access_code, ChangeAccessCodeFragment.class);
        type("0123", "5678", "5678");
        // A refused code keeps the same form open, so the wait for the next screen passes on this
        // fragment.
        tap(R.string.save, ChangeAccessCodeFragment.class);
        waitFor(() -> showsText(shown().getView(), text(R.string.acces_code_invalid)));
        // The refused code must leave no ChangeAccessCode event on the server.
        assertFalse(events().contains("ChangeAccessCode"));
    }

    @Test
    public void theCarsClockIsSet() throws Exception {
        // Away from UTC, where the form and the car's clock must read the same zone.
        TimeZone zone = TimeZone.getDefault();
        // The default zone is global to the JVM, so it is set for this test only and restored in
        // finally to keep it from leaking into later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        try {
            openCommon(R.string.settings_date_time, DateSettingsFragment.class);
            String clock = rest("GetDateTime", "").get("datetime").getAsString();
            // The form counts as loaded once its date picker shows the year of the car's clock,
            // which is read from the first four characters of the ISO datetime.
            waitFor(() -> !all(DatePicker.class).isEmpty() && all(DatePicker.class).get(0).getYear() == Integer.parseInt(clock.substring(0, 4)));
            // DatePicker months are zero-based, so 1 is February, and the date set is 29 February
            // 2028, a leap day.
            all(DatePicker.class).get(0).updateDate(2028, 1, 29);
            all(TimePicker.class).get(0).setHour(23);
            all(TimePicker.class).get(0).setMinute(47);
            tap(R.string.save, CommonSettingsFragment.class);
            // The car stores the time as entered, with no zone shift: 2028-02-29T23:47 even though
            // the default zone is three hours ahead of UTC.
            assertTrue(rest("GetDateTime", "").get("datetime").getAsString().startsWith("2028-02-29T23:47"));
            // Each reopening shows the car's time, its clock running on from 23:47.
            for (int i = 0; i < 4; i++) {
                tap(R.string.settings_date_time, DateSettingsFragment.class);
                waitFor(() -> !all(DatePicker.class).isEmpty() && all(DatePicker.class).get(0).getYear() == 2028
                        && all(TimePicker.class).get(0).getHour() == 23 && all(TimePicker.class).get(0).getMinute() >= 47);
                activity.onBackPressed();
                waitFor(() -> shown() instanceof CommonSettingsFragment);
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theFuelTankSizeIsSet() throws Exception {
        openCommon(R.string.settings_fueltank, FuelTankSizeSettingsFragment.class);
        // A new car's tank size reads 60.
        assertEquals("60", all(EditText.class).get(0).getText().toString());
        type("9");
        tap(R.string.save, FuelTankSizeSettingsFragment.class);
        // A size of 9 is refused with the field's error, and the form stays open.
        waitFor(() -> text(R.string.settings_fueltank_wrong_value).equals(String.valueOf(all(EditText.class).get(0).getError())));
        type("80");
        tap(R.string.save, CommonSettingsFragment.class);
        // A size of 80 reaches the car's state as fueltank_size.
        assertEquals(80, state().get("fueltank_size").getAsInt());
    }

    @Test
    public void trackLoggingIsTurnedOff() throws Exception {
        // This must be set before openMain, which reads it to send the GPS point.
        reportsGps = true;
        openCommon(R.string.settings_privacy, PrivacySettingsFragment.class);
        // The box starts ticked because logging is on.
        waitFor(() -> showsText(shown().getView(), text(R.string.settings_track_logging)) && all(CheckBox.class).get(0).isChecked());
        all(CheckBox.class).get(0).performClick();
        tap(R.string.save, CommonSettingsFragment.class);
        assertFalse(rest("GetLogStatus", "").get("logs_enabled").getAsBoolean());
        tap(R.string.settings_privacy, PrivacySettingsFragment.class);
        // Reopening the form shows the box unticked, as read back from the server.
        waitFor(() -> showsText(shown().getView(), text(R.string.settings_track_logging)) && !all(CheckBox.class).get(0).isChecked());
    }

    @Test
    public void aboutTheDeviceShowsItsSerialNumber() throws Exception {
        openSettings();
        tap(R.string.info_device_about, AboutDeviceFragment.class);
        waitFor(() -> showsText(shown().getView(), "SN-400"));
    }

    @Test
    public void aUsersPhoneAndProfileAreSet() throws Exception {
        openSettings();
        tap(R.string.settings_notifications, SelectUserNotificationsSettingsFragment.class);
        tap(R.string.settings_notifications_user2, NotificationsSettingsFragment.class);
        // The five radio buttons are the profiles, with the first checked at the start. The second
        // one is saved as "Carefree".
        waitFor(() -> all(RadioButton.class).size() == 5 && all(RadioButton.class).get(0).isChecked());
        type("+7 900 123-45-67");
        all(RadioButton.class).get(1).performClick();
        tap(R.string.save, SelectUserNotificationsSettingsFragment.class);
        JsonObject profiles = rest("GetUserProfiles", "");
        // The phone is stored without spaces or dashes: "+7 900 123-45-67" becomes "+79001234567".
        assertEquals("+79001234567", profiles.get("user2_phone").getAsString());
        assertEquals("Carefree", profiles.get("user2_profile").getAsString());
    }

    @Test
    public void anAlertIsSentByTextToAUser() throws Exception {
        openSettings();
        tap(R.string.settings_notifications, SelectUserNotificationsSettingsFragment.class);
        tap(R.string.settings_notifications_user1, NotificationsSettingsFragment.class);
        // The alerts come after the user's profile; the list of them waits for them.
        waitFor(() -> !Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class).hasNoAlerts());
        tap(R.string.settings_individual_alerts, SelectIndividualNotifyGroupSettingsFragment.class);
        tap(R.string.settings_notifications_group1, SelectIndividualNotifySettingsFragment.class);
        tap(R.string.settings_notifications_n_17, IndividualNotificationSettingsFragment.class);
        // This alert has three channel boxes. Ticking the second one makes sms_users hold [1] for
        // the first user's screen.
        waitFor(() -> all(CheckBox.class).size() == 3 && showsText(shown().getView(), text(R.string.settings_notifications_n_17)));
        all(CheckBox.class).get(1).performClick();
        tap(R.string.save, SelectIndividualNotifySettingsFragment.class);
        assertEquals("[1]", rest("GetCustomNotifications", "").getAsJsonArray("notify_array").get(0).getAsJsonObject().get("sms_users").toString());
    }

    @Test
    public void connectionLostIsToldByText() throws Exception {
        openSettings();
        tap(R.string.settings_notifications, SelectUserNotificationsSettingsFragment.class);
        tap(R.string.connection_lost_notifications, ConnectionLostNotificationsSettingsFragment.class);
        // The boxes show the settings once they are loaded (emailOn stays on until then): a box ticked before, they untick.
        waitFor(() -> all(CheckBox.class).size() == 3 && !((NotificationSettingsViewModel) field(shown(), "notificationSettings")).emailOn.get());
        assertFalse(all(CheckBox.class).get(1).isChecked());
        all(CheckBox.class).get(1).performClick();
        tap(R.string.save, SelectUserNotificationsSettingsFragment.class);
        // The screen's second box is the wire's e-mail channel, as the view model reads it back.
        assertEquals("{\"type\":\"connectionLost\",\"sms\":false,\"push\":false,\"email\":true}",
                rest("GetUserNotifications", "").getAsJsonObject("notifications").get("connectionLost").toString());
    }

    /** Each row: the value the SIM screen shows, the option chosen on the list it opens, the state key and the value it gets. */
    @Test
    public void theSimsPriorityActionsBalanceAndRoamingAreChosen() throws Exception {
        openSettings();
        tap(R.string.dual_sim_settings, DualSimSettingsFragment.class);
        tap(R.string.single_1, DualSimPriotitySettingsFragment.class);
        tap(R.string.auto_reg, DualSimSettingsFragment.class);
        waitFor(() -> showsText(shown().getView(), text(R.string.auto_reg)));
        // Choosing automatic registration on the priority list returns to the SIM screen and sets
        // sim_work_mode to AutoReg.
        assertEquals("AutoReg", state().get("sim_work_mode").getAsString());
        tap(R.string.sim2, SimSettingsFragment.class);
        Object[][] rows = {
                {R.string.a_29_days, SimActionsSettingsFragment.class, R.string.a_44_days, "payed_actions_period_days_sim_2", "44"},
                {R.string.b_24_hours, SimBalanceSettingsFragment.class, R.string.b_4_hours, "balance_request_period_hours_sim2", "4"},
                {R.string.prohibited, SimRoamingSettingsFragment.class, R.string.allowed, "roaming_internet_sim2", "true"},
        };
        for (Object[] row : rows) {
            tap((Integer) row[0], (Class<?>) row[1]);
            tap((Integer) row[2], SimSettingsFragment.class);
            // The SIM screen must show the newly chosen option before the state is read.
            waitFor(() -> showsText(shown().getView(), text((Integer) row[2])));
            // The state key is passed as the assertion message, so a failure names the field.
            assertEquals((String) row[3], row[4], state().get((String) row[3]).getAsString());
        }
    }

    @Test
    public void theSimsNameAndPhoneAreSaved() throws Exception {
        openSettings();
        tap(R.string.dual_sim_settings, DualSimSettingsFragment.class);
        tap(R.string.sim1, SimSettingsFragment.class);
        // The name row shows "undefined" at first. Once the name is set, the phone row is the only
        // one left showing it.
        tap(R.string.undefined, SimNameSettingsFragment.class);
        type("Work");
        tap(R.string.save, SimSettingsFragment.class);
        waitFor(() -> showsText(shown().getView(), "Work"));
        tap(R.string.undefined, SimPhoneSettingsFragment.class);
        type("8 (900) 123-45-67");
        tap(R.string.save, SimSettingsFragment.class);
        // "8 (900) 123-45-67" is shown as "+79001234567": the leading 8 becomes +7 and the
        // separators are dropped.
        waitFor(() -> showsText(shown().getView(), "+79001234567"));
        // Both values are stored in the device's custom_fields, keyed per SIM.
        assertEquals("{\"sim_1\":\"+79001234567\",\"sim_name_1\":\"Work\"}",
                rest("GetDevices", "").getAsJsonArray("devices").get(0).getAsJsonObject().get("custom_fields").toString());
    }

    @Test
    public void roamingNoticesAndEachSimsRoamingAreSet() throws Exception {
        openSettings();
        tap(R.string.settings_roaming, RoamingSettingsFragment.class);
        waitFor(() -> all(CheckBox.class).size() == 4);
        // The first of the four boxes is the critical voice roaming notice.
        all(CheckBox.class).get(0).performClick();
        tap(R.string.save, SettingsFragment.class);
        assertTrue(state().get("roaming_critical_voice").getAsBoolean());
        // Each SIM's row opens the screen titled with that SIM, and what is chosen there is that SIM's.
        int[] sims = {R.string.sim1, R.string.sim2};
        String[] keys = {"roaming_internet", "roaming_internet_sim2"};
        tap(R.string.settings_roaming, RoamingSettingsFragment.class);
        for (int sim = 0; sim < 2; sim++) {
            tap(sims[sim], SimRoamingSettingsFragment.class);
            assertTrue(showsText(shown().getView(), text(sims[sim])) && !showsText(shown().getView(), text(sims[1 - sim])));
            tap(R.string.allowed, RoamingSettingsFragment.class);
            // After SIM 1 only roaming_internet is true, and after SIM 2 both are, so each row
            // changes only its own SIM's key.
            assertEquals(sim == 0 ? "true false" : "true true", state().get(keys[0]) + " " + state().get(keys[1]));
        }
    }

    /** Valet mode is turned on and off from the main screen's panel; turning it on asks first. */
    @Test
    public void valetModeIsTurnedOnAndOff() throws Exception {
        openMain();
        // The same button is pressed twice: the first round turns valet mode on and the second
        // turns it off.
        for (String valet : new String[]{"On", "Off"}) {
            waitFor(() -> shown() instanceof MainFragment);
            activity.findViewById(R.id.prizrak).performClick();
            waitFor(() -> activity.findViewById(R.id.valet).isShown());
            activity.findViewById(R.id.valet).findViewById(R.id.button).performClick();
            if (valet.equals("On")) {
                // Turning valet mode on opens the valet screen and a confirmation dialog, and its
                // positive button confirms.
                waitFor(() -> shown() instanceof ValetSettingsFragment && ShadowDialog.getLatestDialog() instanceof AlertDialog);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            waitFor(() -> {
                try {
                    // Each round ends on the main screen, with the server's valet state equal to
                    // the round's label.
                    return shown() instanceof MainFragment && valet.equals(state().get("valet").getAsString());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
    }

    /** The car's tasks as the stand-in lists them. */
    private String tasks() throws Exception {
        return rest("GetTasks", "").getAsJsonArray("task_array").toString();
    }

    /** A timer task that the car lists without its run-once flag opens as a periodic one. */
    @Test
    public void aTimerTaskWithoutItsRunOnceFlagOpens() throws Exception {
        openMain();
        // The task is added on the server after the app has started, with a timer_period of 60 and
        // no run-once flag.
        rest("AddTask", ",\"task\":{\"action\":\"StartAutolaunch\",\"type\":\"Timer\",\"enabled\":true,\"timer_period\":60}");
        waitFor(() -> !all(TasksWidget.class).isEmpty());
        all(TasksWidget.class).get(0).performClick();
        // A period of 60 minutes is written in the list as 1 hour and 0 minutes.
        String every = activity.getString(R.string.settings_task_manager_timer_time_period_info, "1", "0");
        awaitLong(() -> shown() instanceof TasksListFragment && showsText(shown().getView(), every));
        tap(every, TaskTimerFormFragment.class);
        // The form reads the period as one hour on its time picker.
        waitFor(() -> !all(TimePicker.class).isEmpty() && all(TimePicker.class).get(0).getHour() == 1);
    }

    /** The task list, opened from the main screen's tasks card; adding an engine start asks which kind. */
    private void addEngineStartTask(int kind, Class<?> form) throws Exception {
        openMain();
        waitFor(() -> !all(TasksWidget.class).isEmpty());
        all(TasksWidget.class).get(0).performClick();
        // The list is ready when the car's tasks and the car are loaded and it no longer refreshes.
        TelematicsRepository repository = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
        // A count above zero, no refresh spinner and taskByTimer set, taken together, mean the
        // list has both the tasks and the car.
        awaitLong(() -> shown() instanceof TasksListFragment && repository.getUndefinedTasksCount() > 0 && !all(SwipeRefreshLayout.class).get(0).isRefreshing() && offersTimers(shown()));
        tap(R.string.settings_task_manager_engine_start, TasksListFragment.class);
        awaitLong(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // kind selects the dialog row: 0 leads to the schedule form and 1 to the timer form, as
        // the two tests below use it.
        choice.getListView().setItemChecked(kind, true);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // hasTask guards against a save tapped before the form has made its task.
        waitFor(() -> form.isInstance(shown()) && !all(TimePicker.class).isEmpty() && hasTask(shown()));
    }

    @Test
    public void aScheduleTaskIsAddedChangedAndDeleted() throws Exception {
        addEngineStartTask(0, TaskScheduleFormFragment.class);
        all(TimePicker.class).get(0).setHour(7);
        all(TimePicker.class).get(0).setMinute(30);
        tap(R.string.save, TasksListFragment.class);
        waitFor(() -> showsText(shown().getView(), "07:30"));
        // The stored tasks are passed as the assertion message, so a failure prints them.
        assertTrue(tasks(), tasks().contains("\"calendar_time\":\"07:30\""));
        // Tapping the row by its time reopens the same task in the form.
        tap("07:30", TaskScheduleFormFragment.class);
        waitFor(() -> all(TimePicker.class).get(0).getHour() == 7);
        all(TimePicker.class).get(0).setHour(8);
        tap(R.string.save, TasksListFragment.class);
        waitFor(() -> showsText(shown().getView(), "08:30"));
        assertTrue(tasks(), tasks().contains("\"calendar_time\":\"08:30\""));
        tap("08:30", TaskScheduleFormFragment.class);
        waitFor(() -> all(TimePicker.class).get(0).getHour() == 8);
        // Remove on the form deletes the task, and the server then lists no tasks.
        tap(R.string.remove, TasksListFragment.class);
        waitFor(() -> !showsText(shown().getView(), "08:30"));
        assertEquals("[]", tasks());
    }

    @Test
    public void aTimerTaskIsAddedChangedAndDeleted() throws Exception {
        addEngineStartTask(1, TaskTimerFormFragment.class);
        // A periodic timer of 0:00 is no task the car can take: it refuses it, and the list still opens below.
        all(TimePicker.class).get(0).setHour(0);
        all(TimePicker.class).get(0).setMinute(0);
        // The form stays open with the refusal shown.
        tap(R.string.save, TaskTimerFormFragment.class);
        waitFor(() -> showsText(shown().getView(), "A periodic timer needs its period"));
        // btnOk dismisses the message shown inside the fragment's view.
        shown().getView().findViewById(R.id.btnOk).performClick();
        all(TimePicker.class).get(0).setHour(2);
        all(TimePicker.class).get(0).setMinute(15);
        tap(R.string.save, TasksListFragment.class);
        String every = activity.getString(R.string.settings_task_manager_timer_time_period_info, "2", "15");
        waitFor(() -> showsText(shown().getView(), every));
        // 2 hours 15 minutes is stored as 2 × 60 + 15 = 135 minutes.
        assertTrue(tasks(), tasks().contains("\"timer_period\":135"));
        tap(every, TaskTimerFormFragment.class);
        waitFor(() -> showsText(shown().getView(), text(R.string.remove)) && all(TimePicker.class).get(0).getMinute() == 15);
        assertEquals(2, (int) all(TimePicker.class).get(0).getHour());
        all(TimePicker.class).get(0).setHour(3);
        all(TimePicker.class).get(0).setMinute(15);
        all(ImageButton.class).get(0).performClick();
        waitFor(() -> shown() instanceof TasksListFragment);
        // The first shown ImageButton saves as well: the list returns, and 3 hours 15 minutes is
        // stored as 195 minutes.
        assertTrue(tasks(), tasks().contains("\"timer_period\":195"));
        tap(activity.getString(R.string.settings_task_manager_timer_time_period_info, "3", "15"), TaskTimerFormFragment.class);
        // The form removes the task it shows, so the task is removed once the form shows it.
        waitFor(() -> all(TimePicker.class).get(0).getHour() == 3 && all(TimePicker.class).get(0).getMinute() == 15);
        tap(R.string.remove, TasksListFragment.class);
        // The wait polls the server until its task array is empty.
        waitFor(() -> {
            try {
                return "[]".equals(tasks());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
