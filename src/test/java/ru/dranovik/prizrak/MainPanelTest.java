package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yandex.mapkit.geometry.Point;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.main.dialogs.PasswordDialogFragment;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.main.fragment.SmsSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimSettingsFragment;
import ru.dranovik.prizrak.screens.odbii.fragment.AboutApplicationFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment.DataTransferSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.valet.fragment.ValetSettingsFragment;
import ru.dranovik.prizrak.screens.main.view.CarView2d;
import ru.dranovik.prizrak.screens.main.view.ConnectionLostView;
import ru.dranovik.prizrak.screens.main.view.MapWidget;
import ru.dranovik.prizrak.screens.main.view.StateWidget;
import ru.dranovik.prizrak.screens.odbii.fragment.ODBIIErrorsFragment;
import ru.dranovik.prizrak.views.MainSwypedButtonView;
import ru.dranovik.prizrak.views.PanelsView;
import toothpick.Toothpick;

/** The main control panel, driven from the start against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class MainPanelTest extends StartedApp {

    private TelematicsRepository devices;

    @Before
    public void takeTheRepository() {
        devices = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
    }

    private void openMainScreen() throws Exception {
        openMainScreen(null);
    }

    /**
     * An account with one car (that has reported the readings, when there are any), its cars loaded
     * and the car chosen, then the app started.
     */
    private void openMainScreen(String readings) throws Exception {
        signIn();
        registerCar("Blue car", "SN-300");
        // The car's SIM number, as set in its settings (its first SIM's, as it has two).
        post(servers.url(1) + "ConfigureProfile", "{\"session_id\":\"" + session.getSessionId() + "\",\"device_id\":"
                + carState(true).get("device_id") + ",\"phone\":\"+7 (999) 000-11-22\",\"custom_fields\":{\"sim_1\":\"+7 (999) 000-11-22\"}}");
        deviceId = carState(true).get("device_id").getAsLong();
        if (readings != null) report(readings);
        chooseFirstCar();
        startShowing("Blue car");
        // The hub pushes only to connections it has bound to the account: a state change before the
        // app's Connect would never reach the screen.
        waitFor(() -> servers.log().stream().anyMatch(line -> line.startsWith("hub: connected ")));
    }

    /** A hub connection of another phone on the same account; answers the call's JSON. */
    private String hub(String method, String args) throws Exception {
        String base = servers.url(3) + "signalr/";
        String id = post(base + "start?hub=x", "").replaceAll(".*\"ConnectionId\":\"([^\"]+)\".*", "$1");
        return post(base + "send?connectionId=" + id, "{\"I\":\"1\",\"H\":\"x\",\"M\":\"" + method + "\",\"A\":[" + args + "]}");
    }

    /** The car reports its readings to the stand-in. */
    private void report(String readings) throws Exception {
        post(servers.url(3) + "signalr/report?device_id=" + deviceId, readings);
    }

    /** The car's state as the stand-in's REST API lists it. */
    private JsonObject carState() throws Exception {
        return carState(true).getAsJsonObject("state");
    }

    /** The car as the stand-in's REST API lists it. */
    private JsonObject carState(boolean whole) throws Exception {
        JsonObject answer = new Gson().fromJson(post(servers.url(1) + "GetDevices", "{\"session_id\":\"" + session.getSessionId() + "\"}"), JsonObject.class);
        return answer.getAsJsonArray("devices").get(0).getAsJsonObject();
    }

    private View car(int id) {
        return find(shown().getView(), CarView2d.class).findViewById(id);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** A finger drags the view from its left edge to its right edge. */
    private static void swipe(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float y = at[1] + view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, at[0] + view.getWidth() - 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, at[0] + view.getWidth() - 1, y, 0));
    }

    @Test
    public void theMainScreenShowsTheStateTheHubPushes() throws Exception {
        // A car with GPS: the main screen has its map card.
        openMainScreen("{\"coordinates_source\":\"GPS\"}");
        assertEquals(View.GONE, car(R.id.imageLock).getVisibility());
        assertTrue(hub("GuardOn", "{\"session_id\":\"" + session.getSessionId() + "\",\"device_id\":" + deviceId + "}").contains("system.Ok"));
        waitFor(() -> car(R.id.imageLock).getVisibility() == View.VISIBLE);

        report("{\"driver_door\":\"Open\",\"ignition_switch\":\"EngineStarted\",\"engine_temp\":90,\"engine_temp_affected\":true,"
                + "\"outside_temp\":-5,\"outside_temp_enable\":\"On\",\"inside_temp\":21,\"inside_temp_affected\":true,\"accum_voltage\":12.6,"
                + "\"balance\":{\"value\":150.5,\"currency\":\"RUB\"},\"gsm_level\":5,\"geo\":{\"lat\":55.75,\"lon\":37.62,\"gps_state\":\"Actual\"}}");
        waitFor(() -> "90".equals(text(car(R.id.tempValue))));
        assertEquals("-5", text(car(R.id.outdoorValue)));
        assertEquals("21", text(car(R.id.insideValue)));
        assertEquals("12.6", text(car(R.id.akkumValue)));
        assertEquals(View.VISIBLE, car(R.id.imageDriverDoor).getVisibility());
        assertEquals(View.INVISIBLE, car(R.id.imageFrontPassDoor).getVisibility());
        assertEquals(View.VISIBLE, car(R.id.imageCarMove).getVisibility());
        assertEquals(View.INVISIBLE, car(R.id.imageCar).getVisibility());
        assertTrue(showsText(shown().getView(), "150.50"));
        // The signal's three bars in the menu, the car's position in the middle of the map card.
        assertEquals(R.drawable.ic_dr_signal_3, shadowOf(((ImageView) activity.findViewById(R.id.gsmLevel)).getDrawable()).getCreatedFromResId());
        Point at = find(shown().getView(), MapWidget.class).getYandexMapKitView().getMap().getCameraPosition().getTarget();
        assertEquals(55.75, at.getLatitude(), 1e-9);
        assertEquals(37.62, at.getLongitude(), 1e-9);
    }

    /**
     * Each panel button as a person taps it: the bottom button opens its panel, the tap sends the
     * command to the hub (the button's panel dims while it runs), and the car's new state comes
     * back to the button. Rows: bottom button, panel, button, state key, its value after.
     */
    @Test
    public void thePanelsSendTheirCommandsAndShowTheResult() throws Exception {
        openMainScreen();
        // What the car itself reports: autolaunch ready, the seasonal comfort set for winter.
        report("{\"autolaunch_ready\":\"On\",\"seasonal_comfort_setting\":\"WinterMode\"}");
        String[][] rows = {
                {"prizrak", "prizrakPanel", "guard", "guard", "SafeGuardOn"},
                {"prizrak", "prizrakPanel", "sensors", "all_sensors", "On"},
                {"prizrak", "prizrakPanel", "guard", "guard", "SafeGuardOff"},
                {"prizrak", "prizrakPanel", "search", "parking_search", "On"},
                {"prizrak", "prizrakPanel", "dvr", "dvr", "On"},
                {"prizrak", "prizrakPanel", "trunk", "trunk", "Open"},
                {"alarm", "alarmPanel", "alarm", "alarm", "On"},
                {"alarm", "alarmPanel", "gsmBlock", "gsm_block", "OnWithEngineLocked"},
                {"comfort", "comfortPanel", "heatnstart", "heater", "EnabledStarted"},
                {"comfort", "comfortPanel", "heater", "heater", "EnabledStopped"},
                {"comfort", "comfortPanel", "autolaunch", "autolaunch", "EnabledStarted"},
                {"comfort", "comfortPanel", "fan", "fan", "EnabledStarted"},
                {"comfort", "comfortPanel", "heating", "seasonal_comfort", "On"},
        };
        View panels = find(shown().getView(), PanelsView.class);
        View bottom = panels.findViewById(R.id.bottomButtons);
        for (String[] row : rows) {
            String at = String.join(" ", row);
            bottom.findViewById(id(row[0])).performClick();
            View panel = panels.findViewById(id(row[1]));
            View button = panel.findViewById(id(row[2]));
            waitFor(() -> panel.isShown() && button.isShown());
            boolean was = ((Checkable) button).isChecked();
            if (button instanceof MainSwypedButtonView) {
                swipe(button.findViewById(R.id.button));
            } else {
                button.findViewById(R.id.button).performClick();
            }
            assertEquals(at, View.VISIBLE, panel.findViewById(R.id.dark).getVisibility());
            waitFor(() -> panel.findViewById(R.id.dark).getVisibility() == View.GONE && ((Checkable) button).isChecked() != was);
            assertEquals(at, row[4], carState().get(row[3]).getAsString());
            bottom.findViewById(id(row[0])).performClick();
        }
    }

    @Test
    public void aCommandTheCarCannotCarryOutShowsWhy() throws Exception {
        openMainScreen();
        report("{\"driver_door\":\"Open\"}");
        waitFor(() -> car(R.id.imageDriverDoor).getVisibility() == View.VISIBLE);
        View panels = find(shown().getView(), PanelsView.class);
        panels.findViewById(R.id.bottomButtons).findViewById(R.id.prizrak).performClick();
        View guard = panels.findViewById(R.id.prizrakPanel).findViewById(R.id.guard);
        waitFor(guard::isShown);
        guard.findViewById(R.id.button).performClick();
        View dialog = shown().getView().findViewById(R.id.progressDialog);
        waitFor(() -> dialog.getVisibility() == View.VISIBLE);
        assertEquals("Close the doors, the trunk and the hood first", text(dialog.findViewById(R.id.txtMessage)));
        assertFalse(((Checkable) guard).isChecked());
        assertEquals("SafeGuardOff", carState().get("guard").getAsString());
    }

    @Test
    public void valetModeIsSwitchedOnWithThePukAndAWrongOneIsRefused() throws Exception {
        openMainScreen();
        // The car reports its PUK, and that it asks for it to switch valet mode.
        report("{\"puk\":\"5678\",\"puk_required_on_valet\":true}");
        waitFor(() -> devices.currentState() != null && Boolean.TRUE.equals(devices.currentState().getDeviceState().getPukRequiredOnValet()));
        View panels = find(shown().getView(), PanelsView.class);
        panels.findViewById(R.id.bottomButtons).findViewById(R.id.service).performClick();
        View valet = panels.findViewById(R.id.servicePanel).findViewById(R.id.valet);
        waitFor(valet::isShown);
        valet.findViewById(R.id.button).performClick();
        waitFor(() -> shown() instanceof ValetSettingsFragment);
        typePuk("1111");
        waitFor(() -> showsText(shown().getView(), "Wrong PUK code"));
        assertTrue(shown() instanceof ValetSettingsFragment);
        assertEquals("Off", carState().get("valet").getAsString());
        typePuk("5678");
        waitFor(() -> shown() instanceof MainFragment);
        assertEquals("On", carState().get("valet").getAsString());
        waitFor(() -> car(R.id.valetText).getVisibility() == View.VISIBLE);
    }

    /** The app PIN, set in the app's settings, is asked for when the app comes back to the front. */
    @Test
    public void theAppPinIsAskedOnResumeAndAWrongOneIsRefused() throws Exception {
        openMainScreen();
        AppPreferences preferences = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(AppPreferences.class);
        preferences.setPassEnabled(true);
        preferences.setPassword("1234");
        controller.pause().stop();
        controller.start().resume();
        waitFor(() -> shown() instanceof PasswordDialogFragment);
        for (String digit : new String[]{"1", "1", "1", "1"}) press(shown().getView(), digit);
        assertTrue(showsText(shown().getView(), activity.getString(R.string.settings_password_set_bad_pass)));
        assertTrue(shown() instanceof PasswordDialogFragment);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (String digit : new String[]{"1", "2", "3", "4"}) press(shown().getView(), digit);
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Blue car"));
    }

    @Test
    public void theMenuOpensTheAboutScreen() throws Exception {
        openMainScreen();
        DrawerLayout drawer = (DrawerLayout) shown().getView();
        // The menu button; the drawer slides out (it is not drawn here).
        drawer.findViewById(R.id.menu).performClick();
        drawer.findViewById(R.id.aboutApp).performClick();
        waitFor(() -> shown() instanceof AboutApplicationFragment);
        assertTrue(showsText(shown().getView(), "v4.8-c04645d9"));
    }

    /** When the car is out of reach, the screen offers to call its SIM. */
    @Test
    public void aCarOutOfReachCanBeCalled() throws Exception {
        openMainScreen();
        report("{\"connected\":false}");
        View lost = find(shown().getView(), ConnectionLostView.class);
        waitFor(() -> lost.getVisibility() == View.VISIBLE);
        // What it offers shows 10 s after the last change.
        View call = lost.findViewById(R.id.call_to_device);
        for (int i = 0; i < 200 && !call.isShown(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        assertTrue(call.isShown());
        // The phone has a dialer.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter tel = new IntentFilter(Intent.ACTION_DIAL);
        tel.addCategory(Intent.CATEGORY_DEFAULT);
        tel.addDataScheme("tel");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(dialer, tel);
        call.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+79990001122", dial.getDataString());
    }

    /** The car's OBD-II faults: the state card opens them; a person reads them from the car, then erases them. */
    @Test
    public void obdErrorsAreReadAndErased() throws Exception {
        openMainScreen("{\"check_control_enabled\":\"Yes\",\"ecu_errors\":[\"P0420\",\"U0100\"]}");
        waitFor(() -> find(shown().getView(), StateWidget.class) != null && find(shown().getView(), StateWidget.class).hasOnClickListeners());
        find(shown().getView(), StateWidget.class).performClick();
        waitFor(() -> shown() instanceof ODBIIErrorsFragment);
        ViewGroup screen = (ViewGroup) shown().getView();
        tapShown(screen, activity.getString(R.string.obd_read));
        waitFor(() -> showsText(screen, "P0420") && showsText(screen, "U0100"));
        assertEquals("[\"P0420\",\"U0100\"]", carState().get("obdii_errors").toString());
        tapShown(screen, activity.getString(R.string.obd_erase));
        waitFor(() -> withText(screen, activity.getString(R.string.obd_no_errors)).isShown());
        assertEquals("[]", carState().get("obdii_errors").toString());
        // A pull to refresh that brings the same state again stops its spinner.
        SwipeRefreshLayout refresh = find(screen, SwipeRefreshLayout.class);
        refresh.setRefreshing(true);
        ((ODBIIErrorsFragment) shown()).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
    }

    /** Taps the control that shows the text, once it is on the screen (a label taps the row that holds it). */
    private void tapShown(View screen, String text) throws Exception {
        waitFor(() -> withText(screen, text) != null && withText(screen, text).isShown());
        View view = withText(screen, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * With the car out of reach, the connection-lost panel sends commands (autolaunch) as SMS to the car's number
     * with its access code; with no access code yet it opens the SMS settings, where a code of the
     * wrong form is refused.
     */
    @Test
    public void aCarOutOfReachGetsItsCommandsAsSmsWithTheAccessCode() throws Exception {
        openMainScreen();
        report("{\"connected\":false}");
        revealSmsCommand().performClick();
        waitFor(() -> shown() instanceof SmsSettingsFragment);
        // The access code row asks for the code.
        waitFor(() -> withText(shown().getView(), activity.getString(R.string.gsm_code_is_not_set)) != null);
        withText(shown().getView(), activity.getString(R.string.gsm_code_is_not_set)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.code);
        code.setText("12");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(code.getError() != null);
        code.setText("5678");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // The car's phone row opens its SIM settings (the car has two SIMs).
        withText(shown().getView(), "+7 (999) 000-11-22").performClick();
        waitFor(() -> shown() instanceof DualSimSettingsFragment);
        activity.onBackPressed();
        activity.onBackPressed();
        waitFor(() -> shown() instanceof MainFragment);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        revealSmsCommand().performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+7 (999) 000-11-22", sms.getDataString());
        assertEquals("5678*046#", sms.getStringExtra("sms_body"));

        // The car answers by SMS; its text is shown as a notification.
        activity.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{app.network.SmsParserTest.pdu("+79990001122", "Door open 17")}).putExtra("format", "3gpp"));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "Door open 17".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
    }

    /**
     * In SMS mode, set in the app settings' data transfer, the panel's commands go as SMS straight away (the
     * connection-lost panel is not shown then), with the access code entered for the car on the same screen.
     */
    @Test
    public void inSmsModeThePanelSendsItsCommandsAsSms() throws Exception {
        openMainScreen();
        activity.findViewById(R.id.appSettings).performClick();
        waitFor(() -> shown() != null && withText(shown().getView(), activity.getString(R.string.settings_data_transfer)) != null);
        View transfer = withText(shown().getView(), activity.getString(R.string.settings_data_transfer));
        while (!transfer.isClickable()) transfer = (View) transfer.getParent();
        transfer.performClick();
        waitFor(() -> shown() instanceof DataTransferSettingsFragment);
        ((ViewGroup) shown().getView()).getChildAt(2).performClick();
        assertTrue(session.isSmsEnabled());
        // The cars, the screen's seventh view: a tap asks for the car's access code.
        ViewGroup cars = (ViewGroup) ((ViewGroup) shown().getView()).getChildAt(6);
        waitFor(() -> cars.getChildCount() == 1);
        cars.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.code)).setText("5678");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.onBackPressed();
        activity.onBackPressed();
        waitFor(() -> shown() instanceof MainFragment);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        View panels = find(shown().getView(), PanelsView.class);
        panels.findViewById(R.id.bottomButtons).findViewById(R.id.prizrak).performClick();
        View guard = panels.findViewById(R.id.prizrakPanel).findViewById(R.id.guard);
        waitFor(guard::isShown);
        guard.findViewById(R.id.button).performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+7 (999) 000-11-22", sms.getDataString());
        assertEquals("5678*03#", sms.getStringExtra("sms_body"));
    }

    /** The connection-lost panel's autolaunch-on button (the car has autolaunch), once the panel offers its SMS commands. */
    private View revealSmsCommand() throws Exception {
        View lost = find(shown().getView(), ConnectionLostView.class);
        waitFor(() -> lost.getVisibility() == View.VISIBLE);
        View autolaunchOn = lost.findViewById(R.id.autolaunchOn);
        for (int i = 0; i < 200 && !autolaunchOn.isShown(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        assertTrue(autolaunchOn.isShown());
        return autolaunchOn;
    }

    /** Taps the keypad key that shows the text. */
    /** Types the PUK on the valet screen's keypad and confirms the valet mode. */
    private void typePuk(String puk) {
        for (char digit : puk.toCharArray()) press(shown().getView(), String.valueOf(digit));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void press(View view, String key) {
        if (view instanceof android.widget.Button && key.equals(((TextView) view).getText().toString())) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) press(((ViewGroup) view).getChildAt(i), key);
        }
    }
}
