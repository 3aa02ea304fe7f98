/*
 * Runs the app's telematics client classes against servers started fresh for each test, using
 * servers.url(0) for auth, url(1) for telematics and url(3) for the SignalR hub. Each test first
 * creates a new account and stores its login in SessionStore. It then registers a car and checks
 * that the car comes back, either in the device list or as pushed state showing guard on. Callback
 * APIs are bridged to CompletableFuture and awaited with 20-second limits, so a missing callback
 * fails the test instead of hanging it.
 */
package ru.dranovik.tecapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.core.session.SessionStore;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.TripleResultCallback;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.response.telematics.GetDevicesResponse;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import ru.dranovik.tecapi.service.CommandService;
import ru.dranovik.tecapi.service.SignalRControlService;
import server.Main;

/** The device jobs of the app's own telematics clients, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndDevicesTest {

    private Main servers;
    private TECAuthServiceDataSource auth;

    @Before
    public void setUp() throws Exception {
        // A new server set per test keeps accounts and devices from carrying over between tests;
        // tearDown stops it.
        servers = Main.start(0, 0, 0, 0, 0, 0);
        auth = new TECAuthServiceDataSource(servers.url(0));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /**
     * Turns an error callback into a failed future, so get() throws at once, carrying the code,
     * instead of waiting out its limit.
     */
    private static void failOn(CompletableFuture<?> future, int code) {
        future.completeExceptionally(new AssertionError("error " + code));
    }

    /**
     * Set by logInAsNewAccount, which each test must call before using either field.
     */
    private SessionStore session;
    private Telematics telematics;

    private void logInAsNewAccount() throws Exception {
        CompletableFuture<AuthResponse> created = new CompletableFuture<>();
        // The AuthResponse supplies the profile id and session id that saveLogin stores for the
        // later calls.
        auth.createProfile("secret", true, new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { created.complete(response); }
            public void onError(int code) { failOn(created, code); }
        });
        AuthResponse account = created.get(20, TimeUnit.SECONDS);
        session = new SessionStore(RuntimeEnvironment.getApplication());
        session.saveLogin(account.getProfile().getProfileId(), account.getSessionId());
        // Telematics is built only after saveLogin, so it gets the store already holding the new
        // session.
        telematics = new Telematics(servers.url(1), session);
    }

    @Test
    public void aDeviceRegisteredThroughTheRepositoryIsListedByLoadDevices() throws Exception {
        logInAsNewAccount();
        TelematicsRepository repository = new TelematicsRepository(RuntimeEnvironment.getApplication(),
                new PhoneCache(session), session, servers.url(1), servers.url(2), null);
        NewDevice car = new NewDevice();
        car.setName("Blue car");
        car.setSerialNumber("SN-100");
        car.setCode("1234");
        CompletableFuture<String> registered = new CompletableFuture<>();
        // Success is judged by the result string. An empty-devices callback completes with
        // "failed", so the equality check fails at once.
        TripleResultCallback registration = new TripleResultCallback() {
            public void onTripleResult(String result, String message, String token) { registered.complete(result); }
            public void onDevicesEmpty() { registered.complete("failed"); }
        };
        repository.registerDeviceBySms(car, registration);
        assertEquals("system.Ok", registered.get(20, TimeUnit.SECONDS));

        CompletableFuture<List<Device>> listed = new CompletableFuture<>();
        DeviceListCallback list = new DeviceListCallback() {
            // Only own devices are checked. An empty account completes with an empty list, so the
            // size check fails rather than timing out.
            public void onDevicesLoaded(String account, String language, List<Device> own, List<Device> shared) { listed.complete(own); }
            public void onDevicesEmpty() { listed.complete(List.of()); }
        };
        repository.loadDevices(list);
        List<Device> devices = listed.get(20, TimeUnit.SECONDS);
        assertEquals(1, devices.size());
        assertEquals("Blue car", devices.get(0).getName());
        assertEquals("SN-100", devices.get(0).getSerialNo());
    }

    @Test
    public void guardOnSentThroughTheHubComesBackAsPushedStateWithGuardOn() throws Exception {
        logInAsNewAccount();
        NewDevice car = new NewDevice();
        car.setName("Car");
        car.setSerialNumber("SN-200");
        car.setCode("1234");
        CompletableFuture<ApiResponse<RegistrationDeviceResponse>> registered = new CompletableFuture<>();
        telematics.registerByUid(car, registered::complete);
        registered.get(20, TimeUnit.SECONDS);
        CompletableFuture<ApiResponse<GetDevicesResponse>> listed = new CompletableFuture<>();
        telematics.getDevices(listed::complete);
        long deviceId = listed.get(20, TimeUnit.SECONDS).getBody().getDevices().get(0).getDeviceId();
        // The listed device id is put into the session before the repository and hub are built,
        // and the same id is later passed to getState.
        session.setDeviceId(deviceId);

        TelematicsRepository repository = new TelematicsRepository(RuntimeEnvironment.getApplication(),
                new PhoneCache(session), session, servers.url(1), servers.url(2), null);
        SignalRControlService hub = new SignalRControlService(RuntimeEnvironment.getApplication(), repository,
                session, servers.url(3), "TelematicsHub", "pkg", "1", false);
        CompletableFuture<Void> guarded = new CompletableFuture<>();
        hub.addListener(new CommandService.CommandObserver() {
            public void onDeviceChanged(Device device) { }
            public void onTimeChanged(long amount, boolean localTime) { }
            public void onStateReceived(GetStateResponse state) {
                // The state is read from the repository, not from the callback argument. The
                // future therefore completes on the first pushed state after which the repository
                // reports safe guard on.
                if (repository.getState(deviceId).getDeviceState().isSafeGuardOn()) guarded.complete(null);
            }
            public void onCommandStarted(String signal) { }
            public void onCommandSucceeded(String signal, String desc) { }
            public void onCommandFailed(String signal, String desc) { }
        });
        // After onForeground, the loop polls isConnected for up to 20 s (200 × 100 ms). onOpen is
        // then called whether or not the connection came up.
        hub.onForeground();
        for (int i = 0; i < 200 && !hub.isConnected(); i++) Thread.sleep(100);
        hub.onOpen();
        // onBackground sits in finally, so the hub leaves the foreground even when the wait fails
        // or times out.
        try {
            guarded.get(20, TimeUnit.SECONDS);
        } finally {
            hub.onBackground();
        }
    }
}
