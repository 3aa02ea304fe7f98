package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.session.SessionStore;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import nav.core.Commands2;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.screens.MessageViewScreen;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;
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

/** The car's "SIM personal data missing" message opens the first step of the form for that car. */
@RunWith(RobolectricTestRunner.class)
public class SimPersonalDataMessageTest {

    private Main servers;
    private Scope app;
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        servers = Main.start(Main.PORTS);
        // Each test has a new App; the process lifecycle must follow its activities (the hub connects on its start).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        app = Toothpick.openScope(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
        process.removeObserver(app.getInstance(SignalRControlService.class));
        process.removeObserver(app.getInstance(DevicesConnectionStateHolder.class));
        process.removeObserver(app.getInstance(CommandIndirectlyCompletionHandler.class));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        servers.stop();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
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

    /** A stored session with one car on the stand-in, chosen; returns the car's id. */
    private long signedInWithACar() throws Exception {
        SessionStore session = app.getInstance(SessionStore.class);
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
        TelematicsRepository devices = app.getInstance(TelematicsRepository.class);
        CompletableFuture<List<Device>> loaded = new CompletableFuture<>();
        DeviceListCallback list = new DeviceListCallback() {
            public void onDevicesLoaded(String account, String language, List<Device> own, List<Device> shared) { loaded.complete(own); }
            public void onDevicesEmpty() { loaded.complete(List.of()); }
        };
        devices.loadDevices(list);
        long deviceId = loaded.get(20, TimeUnit.SECONDS).get(0).getDeviceId();
        // The repository holds its callbacks weakly.
        java.lang.ref.Reference.reachabilityFence(list);
        devices.selectDevice(deviceId);
        return deviceId;
    }

    @Test
    public void enterPersonalDataOnTheMessageOpensTheFormForTheCar() throws Exception {
        long deviceId = signedInWithACar();
        app.getInstance(UndefinedSettingsMessageHandler.class).showUndefinedSettingsMessage(deviceId, 6);
        long messageId = app.getInstance(MessagesHolder.class).getByType(6).get(0).getId();
        controller = Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        waitFor(() -> shown() instanceof MainFragment);
        DevicesConnectionStateHolder states = app.getInstance(DevicesConnectionStateHolder.class);
        waitFor(() -> states.getCurrentState() == ru.dranovik.prizrak.screens.main.connection_state.ConnectionState.CONNECTED);

        app.getInstance(Commands2.class).replace(new MessageViewScreen(messageId));
        String label = activity.getString(R.string.enter_personal_data);
        waitFor(() -> shown().getView() != null && withText(shown().getView(), label) != null);
        withText(shown().getView(), label).performClick();

        waitFor(() -> shown() instanceof SimPersonalData0Fragment);
        assertEquals(deviceId, shown().getArguments().getLong("arg_device_id"));
    }

    @Test
    public void messagesMadeAtOnceEachOpenThemselves() throws Exception {
        // The checks answer on the main and network threads, at times in the same millisecond.
        UndefinedSettingsMessageHandler handler = app.getInstance(UndefinedSettingsMessageHandler.class);
        MessagesHolder held = app.getInstance(MessagesHolder.class);
        CyclicBarrier together = new CyclicBarrier(4);
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<?>> done = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            long car = t + 1;
            done.add(threads.submit(() -> {
                together.await();
                handler.showUndefinedSettingsMessage(car, 6);
                return null;
            }));
        }
        for (Future<?> each : done) each.get(20, TimeUnit.SECONDS);
        threads.shutdown();
        for (Message message : held.getAll()) assertSame(message, held.getMessage(message.getId()));
    }
}
