package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.settings.settings.valet.fragment.ValetSettingsFragment;
import ru.dranovik.prizrak.screens.main.view.CarView2d;
import ru.dranovik.prizrak.views.MainSwypedButtonView;
import ru.dranovik.prizrak.views.PanelsView;
import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import toothpick.Toothpick;

/** The main control panel, driven from the start against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class MainPanelTest extends StartedApp {

    private TelematicsRepository devices;
    private long deviceId;

    @Before
    public void takeTheRepository() {
        devices = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
    }

    /** An account with one car, its cars loaded and the car chosen, then the app started. */
    private void openMainScreen() throws Exception {
        CompletableFuture<AuthResponse> created = new CompletableFuture<>();
        AuthServiceDataSource.AuthCallback callback = new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { created.complete(response); }
            public void onError(int code) { created.completeExceptionally(new AssertionError(code)); }
        };
        new TECAuthServiceDataSource(servers.url(0)).createProfile("secret", true, callback);
        AuthResponse account = created.get(20, TimeUnit.SECONDS);
        session.saveLogin(account.getProfile().getProfileId(), account.getSessionId());
        NewDevice car = new NewDevice();
        car.setName("Blue car");
        car.setSerialNumber("SN-300");
        car.setCode("1234");
        CompletableFuture<ApiResponse<RegistrationDeviceResponse>> registered = new CompletableFuture<>();
        new Telematics(servers.url(1), session).registerByUid(car, registered::complete);
        registered.get(20, TimeUnit.SECONDS);
        CompletableFuture<List<Device>> loaded = new CompletableFuture<>();
        DeviceListCallback list = new DeviceListCallback() {
            public void onDevicesLoaded(String account, String language, List<Device> own, List<Device> shared) { loaded.complete(own); }
            public void onDevicesEmpty() { loaded.complete(List.of()); }
        };
        devices.loadDevices(list);
        deviceId = loaded.get(20, TimeUnit.SECONDS).get(0).getDeviceId();
        // The repository holds its callbacks weakly.
        java.lang.ref.Reference.reachabilityFence(list);
        devices.selectDevice(deviceId);
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Blue car"));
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
        JsonObject answer = new Gson().fromJson(post(servers.url(1) + "GetDevices", "{\"session_id\":\"" + session.getSessionId() + "\"}"), JsonObject.class);
        return answer.getAsJsonArray("devices").get(0).getAsJsonObject().getAsJsonObject("state");
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private <T extends View> T find(Class<T> type, View view) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(type, ((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private View car(int id) {
        return find(CarView2d.class, shown().getView()).findViewById(id);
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
        openMainScreen();
        assertEquals(View.GONE, car(R.id.imageLock).getVisibility());
        assertTrue(hub("GuardOn", "{\"session_id\":\"" + session.getSessionId() + "\",\"device_id\":" + deviceId + "}").contains("system.Ok"));
        waitFor(() -> car(R.id.imageLock).getVisibility() == View.VISIBLE);

        report("{\"driver_door\":\"Open\",\"ignition_switch\":\"EngineStarted\",\"engine_temp\":90,\"engine_temp_affected\":true,"
                + "\"outside_temp\":-5,\"outside_temp_enable\":\"On\",\"inside_temp\":21,\"inside_temp_affected\":true,\"accum_voltage\":12.6,"
                + "\"balance\":{\"value\":150.5,\"currency\":\"RUB\"},\"gsm_level\":5}");
        waitFor(() -> "90".equals(text(car(R.id.tempValue))));
        assertEquals("-5", text(car(R.id.outdoorValue)));
        assertEquals("21", text(car(R.id.insideValue)));
        assertEquals("12.6", text(car(R.id.akkumValue)));
        assertEquals(View.VISIBLE, car(R.id.imageDriverDoor).getVisibility());
        assertEquals(View.INVISIBLE, car(R.id.imageFrontPassDoor).getVisibility());
        assertEquals(View.VISIBLE, car(R.id.imageCarMove).getVisibility());
        assertEquals(View.INVISIBLE, car(R.id.imageCar).getVisibility());
        assertTrue(showsText(shown().getView(), "150.50"));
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
        View panels = find(PanelsView.class, shown().getView());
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
        View panels = find(PanelsView.class, shown().getView());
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
    public void valetModeIsSwitchedOnWithThePuk() throws Exception {
        openMainScreen();
        View panels = find(PanelsView.class, shown().getView());
        panels.findViewById(R.id.bottomButtons).findViewById(R.id.service).performClick();
        View valet = panels.findViewById(R.id.servicePanel).findViewById(R.id.valet);
        waitFor(valet::isShown);
        valet.findViewById(R.id.button).performClick();
        waitFor(() -> shown() instanceof ValetSettingsFragment);
        for (String digit : new String[]{"5", "6", "7", "8"}) press(shown().getView(), digit);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown() instanceof MainFragment);
        assertEquals("On", carState().get("valet").getAsString());
        waitFor(() -> car(R.id.valetText).getVisibility() == View.VISIBLE);
    }

    /** Taps the keypad key that shows the text. */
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
