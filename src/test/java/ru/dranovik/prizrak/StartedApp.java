package ru.dranovik.prizrak;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceManualSmsResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import server.Main;
import timber.log.Timber;
import toothpick.Scope;
import toothpick.Toothpick;

/**
 * What the tests that run the program from its start share: the stand-in servers, the process with
 * App from the manifest, AppActivity launched, and a wait on the main looper; and the steps to an
 * account with a car, chosen, as the last run left it.
 */
public abstract class StartedApp {

    /** The colour of a picture that a test picks as a photo. */
    protected static final int PICKED = 0xFF20C040;

    protected Main servers;
    protected SessionStore session;
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    /** The chosen car's id and the token the car itself reports with (startOnTheMainScreen sets both). */
    protected long deviceId;
    protected String carToken;

    @Before
    public void setUp() throws Exception {
        servers = Main.start(Main.PORTS);
        // Timber's forest is static: it still holds the log tree of every earlier test's App, each
        // writing every line to its file. A new process has only its own App's tree.
        Timber.Tree tree = Timber.forest().get(Timber.treeCount() - 1);
        Timber.uprootAll();
        Timber.plant(tree);
        freshProcessLifecycle();
        // Android starts the manifest's providers with the process; Robolectric leaves that to the
        // host, and keeps the process lifecycle from one test to the next (tearDown ends the last).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // SessionStore caches its demo and SMS flags in static fields; a new process reads them afresh.
        for (String flag : new String[]{"demoCache", "smsCache"}) {
            java.lang.reflect.Field cache = SessionStore.class.getDeclaredField(flag);
            cache.setAccessible(true);
            cache.set(null, null);
        }
        session = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(SessionStore.class);
    }

    @After
    public void tearDown() {
        // The process ends: its activity goes, the process lifecycle's ON_STOP (700 ms later) ends
        // the hub connection, and App's objects leave the process lifecycle.
        if (controller != null) controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Scope app = Toothpick.openScope(RuntimeEnvironment.getApplication());
        Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
        process.removeObserver(app.getInstance(SignalRControlService.class));
        process.removeObserver(app.getInstance(DevicesConnectionStateHolder.class));
        process.removeObserver(app.getInstance(CommandIndirectlyCompletionHandler.class));
        servers.stop();
    }

    /**
     * A new process starts with a new process lifecycle. Robolectric keeps the one of the last test,
     * with the observers and the started count that a test which did not end its App left in it: the
     * old App's objects then throw on the next change, and a count above zero keeps ON_START (the hub
     * connection) from coming. This App's objects, which it gave to the old one, go to the new one.
     */
    private static void freshProcessLifecycle() throws Exception {
        Scope app = Toothpick.openScope(RuntimeEnvironment.getApplication());
        LifecycleObserver[] observers = {app.getInstance(SignalRControlService.class),
                app.getInstance(DevicesConnectionStateHolder.class), app.getInstance(CommandIndirectlyCompletionHandler.class)};
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        for (LifecycleObserver observer : observers) owner.getLifecycle().removeObserver(observer);
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        Object[][] fresh = {{"mStartedCounter", 0}, {"mResumedCounter", 0}, {"mPauseSent", true}, {"mStopSent", true}, {"mRegistry", registry}};
        for (Object[] value : fresh) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField((String) value[0]);
            field.setAccessible(true);
            field.set(owner, value[1]);
        }
        for (LifecycleObserver observer : observers) registry.addObserver(observer);
    }

    protected <T> T the(Class<T> type) {
        return Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(type);
    }

    /** A new account on the stand-in, signed in as the last run left it. */
    protected AuthResponse signIn() throws Exception {
        CompletableFuture<AuthResponse> created = new CompletableFuture<>();
        new TECAuthServiceDataSource(servers.url(0)).createProfile("secret", true, new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { created.complete(response); }
            public void onError(int code) { created.completeExceptionally(new AssertionError(code)); }
        });
        AuthResponse account = created.get(20, TimeUnit.SECONDS);
        session.saveLogin(account.getProfile().getProfileId(), account.getSessionId());
        return account;
    }

    /** Registers a car on the account by its serial number and code 1234; gives the car's token. */
    protected String registerCar(String name, String serial) throws Exception {
        NewDevice car = new NewDevice();
        car.setName(name);
        car.setSerialNumber(serial);
        car.setCode("1234");
        CompletableFuture<ApiResponse<RegistrationDeviceResponse>> registered = new CompletableFuture<>();
        new Telematics(servers.url(1), session).registerByUid(car, registered::complete);
        return registered.get(20, TimeUnit.SECONDS).getBody().getDeviceToken();
    }

    /** Registers a car on the account by its phone and code 1234, as one driven by SMS. */
    protected void registerCarBySms(String name, String phone) throws Exception {
        NewDevice car = new NewDevice();
        car.setName(name);
        car.setCode("1234");
        car.setPhone(phone);
        CompletableFuture<ApiResponse<RegistrationDeviceManualSmsResponse>> registered = new CompletableFuture<>();
        new Telematics(servers.url(1), session).registerManualSms(car, registered::complete);
        registered.get(20, TimeUnit.SECONDS);
    }

    /** The account's cars loaded into the app and the first chosen, as the last run left them; gives its id. */
    protected long chooseFirstCar() throws Exception {
        TelematicsRepository devices = the(TelematicsRepository.class);
        CompletableFuture<List<Device>> loaded = new CompletableFuture<>();
        // The repository holds its callbacks weakly: the test keeps it until the answer comes.
        DeviceListCallback list = new DeviceListCallback() {
            public void onDevicesLoaded(String account, String language, List<Device> own, List<Device> shared) { loaded.complete(own); }
            public void onDevicesEmpty() { loaded.complete(List.of()); }
        };
        devices.loadDevices(list);
        deviceId = loaded.get(20, TimeUnit.SECONDS).get(0).getDeviceId();
        Reference.reachabilityFence(list);
        devices.selectDevice(deviceId);
        return deviceId;
    }

    /** The app started, on the main screen showing the car. */
    protected void startShowing(String car) throws InterruptedException {
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), car));
    }

    /** A signed-in account with one car, chosen; the app then starts on the main screen. */
    protected void startOnTheMainScreen() throws Exception {
        signIn();
        carToken = registerCar("Blue car", "SN-300");
        chooseFirstCar();
        startShowing("Blue car");
    }

    protected void start(Intent intent) {
        controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        activity = controller.get();
    }

    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The main looper's clock moves with the time waited, so delayed posts (a retried login) run.
        // Up to 30 s, which a loaded machine meets; the wait ends as soon as the condition holds.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        if (!condition.getAsBoolean()) {
            // A wait that runs out shows the end of the app's own log, which tells why.
            try {
                List<String> log = Files.readAllLines(RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("logs/prizrak.log"));
                log.removeIf(line -> line.contains("Field parsing"));
                System.out.println(String.join("\n", log.subList(Math.max(0, log.size() - 80), log.size())));
            } catch (IOException e) {
                System.out.println(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** POSTs the body to the URL (a stand-in's own call, not the app's); answers the reply's text. */
    protected static String post(String url, String body) throws Exception {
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

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static boolean showsText(View view, String text) {
        return first(view, found -> found instanceof TextView && ((TextView) found).getText().toString().contains(text)) != null;
    }

    /** The first view under the given one that shows the text, or null. */
    protected static View withText(View view, String text) {
        return first(view, found -> found instanceof TextView && ((TextView) found).getText().toString().equals(text));
    }

    /** The first view under the given one (itself included) that matches, or null. */
    protected static View first(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Whether an image view under the given one shows a loaded picture of the colour in its middle
     * (a JPEG may shift it a little); a placeholder is no picture.
     */
    protected static boolean showsImage(View view, int color) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap shown = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            if (Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                    + Math.abs(Color.blue(pixel) - Color.blue(color)) < 24) return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsImage(((ViewGroup) view).getChildAt(i), color)) return true;
        }
        return false;
    }

    /** The first view of the type under the given one, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        return type.cast(first(view, type::isInstance));
    }
}
