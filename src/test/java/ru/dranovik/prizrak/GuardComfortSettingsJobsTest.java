package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.MotionEvent;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.settings.fragment.SettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.sensors.fragment.SensorSensitivitySettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.guard.siren.fragment.SirenSettingsFragment;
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
public class GuardComfortSettingsJobsTest extends StartedApp {

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private String screen() {
        StringBuilder out = new StringBuilder();
        texts(shown().getView(), out);
        return out.toString();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row that shows the text, once the screen shows it. */
    private void tap(int text) throws Exception {
        String s = activity.getString(text);
        waitFor(() -> shown() != null && shown().getView() != null && withText(shown().getView(), s) != null);
        View row = withText(shown().getView(), s);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
    }

    /** A signed-in account with one car, chosen; the app starts on the main screen, connected to the hub. */
    private void openSettings() throws Exception {
        CompletableFuture<AuthResponse> created = new CompletableFuture<>();
        new TECAuthServiceDataSource(servers.url(0)).createProfile("secret", true, new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { created.complete(response); }
            public void onError(int code) { created.completeExceptionally(new AssertionError(code)); }
        });
        AuthResponse account = created.get(20, TimeUnit.SECONDS);
        session.saveLogin(account.getProfile().getProfileId(), account.getSessionId());
        NewDevice car = new NewDevice();
        car.setName("Blue car");
        car.setSerialNumber("SN-300");
        car.setCode("1234");
        CompletableFuture<ApiResponse<RegistrationDeviceResponse>> registered = new CompletableFuture<>();
        new Telematics(servers.url(1), session).registerByUid(car, registered::complete);
        registered.get(20, TimeUnit.SECONDS);
        TelematicsRepository devices = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
        CompletableFuture<List<Device>> loaded = new CompletableFuture<>();
        DeviceListCallback list = new DeviceListCallback() {
            public void onDevicesLoaded(String account, String language, List<Device> own, List<Device> shared) { loaded.complete(own); }
            public void onDevicesEmpty() { loaded.complete(List.of()); }
        };
        devices.loadDevices(list);
        devices.selectDevice(loaded.get(20, TimeUnit.SECONDS).get(0).getDeviceId());
        Reference.reachabilityFence(list);
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Blue car"));
        SignalRControlService hub = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(SignalRControlService.class);
        if (!hub.isConnected() && !hub.isConnecting()) hub.onForeground();
        waitFor(hub::isConnected);
        activity.findViewById(R.id.carSettings).performClick();
        waitFor(() -> shown() instanceof SettingsFragment);
    }

    /** The car's state as the stand-in holds it. */
    private JsonObject carState() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(servers.url(1) + "GetDevices").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"session_id\":\"" + session.getSessionId() + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class)
                    .getAsJsonArray("devices").get(0).getAsJsonObject().getAsJsonObject("state");
        }
    }

    private <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** The n-th view of the type on the screen. */
    private <T extends View> T nth(Class<T> type, int n) {
        return all(shown().getView(), type, new ArrayList<>()).get(n);
    }

    /** Taps the slider's n-th mark. */
    private void slide(CustomSeekBar bar, int n) {
        int x = ((CustomSeekBarValues) bar.findViewById(R.id.seekBarValues)).getValuesPoints().get(n);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Waits for the form to be saved: its toast, and the screen before it back. */
    private void saved(Class<?> form) throws Exception {
        waitFor(() -> activity.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast()) && !form.isInstance(shown()));
    }

    @Test
    public void theSirenIsSwitchedOn() throws Exception {
        openSettings();
        tap(R.string.guard_settings);
        tap(R.string.settings_alarm);
        waitFor(() -> shown() instanceof SirenSettingsFragment);
        CheckBox siren = nth(CheckBox.class, 0);
        assertFalse(siren.isChecked());
        siren.performClick();
        saved(SirenSettingsFragment.class);
        assertEquals("On", carState().get("vol_sens_trig_enable").getAsString());
        tap(R.string.settings_alarm);
        waitFor(() -> shown() instanceof SirenSettingsFragment && nth(CheckBox.class, 0).isChecked());
    }
}
