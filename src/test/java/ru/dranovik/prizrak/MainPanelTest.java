package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.session.SessionStore;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import server.Main;
import toothpick.Scope;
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
        controller = Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Blue car"));
    }

    /** A hub connection of another phone on the same account; answers the call's JSON. */
    private String hub(String method, String args) throws Exception {
        String base = servers.url(3) + "signalr/";
        String id = post(base + "start?hub=x", "").replaceAll(".*\"ConnectionId\":\"([^\"]+)\".*", "$1");
        return post(base + "send?connectionId=" + id, "{\"I\":\"1\",\"H\":\"x\",\"M\":\"" + method + "\",\"A\":[" + args + "]}");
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

    private View imageLock() {
        return shown().getView().findViewById(R.id.imageLock);
    }

    @Test
    public void theMainScreenShowsTheStateTheHubPushes() throws Exception {
        openMainScreen();
        assertEquals(View.GONE, imageLock().getVisibility());
        assertTrue(hub("GuardOn", "{\"session_id\":\"" + session.getSessionId() + "\",\"device_id\":" + deviceId + "}").contains("system.Ok"));
        waitFor(() -> imageLock().getVisibility() == View.VISIBLE);
    }
}
