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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.session.SessionStore;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.RegistrationResponse;
import ru.dranovik.tecapi.api.response.telematics.GetDevicesResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import server.Main;

/** The account and device jobs of the app's own clients, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndDevicesTest {

    private Main servers;
    private TECAuthServiceDataSource auth;

    @Before
    public void setUp() throws Exception {
        servers = Main.start(0, 0, 0, 0, 0, 0);
        auth = new TECAuthServiceDataSource(servers.url(0));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private static void failOn(CompletableFuture<?> future, int code) {
        future.completeExceptionally(new AssertionError("error " + code));
    }

    private String codeSentTo(String login) {
        Pattern sent = Pattern.compile("registration code for " + Pattern.quote(login) + ": (\\d+)");
        for (String line : servers.log()) {
            Matcher m = sent.matcher(line);
            if (m.find()) return m.group(1);
        }
        throw new AssertionError("no code sent to " + login);
    }

    @Test
    public void aRegisteredAndConfirmedLoginLogsIn() throws Exception {
        CompletableFuture<RegistrationResponse> registered = new CompletableFuture<>();
        auth.register("driver@example.com", "secret", new AuthServiceDataSource.RegistrationCallback() {
            public void onRegistered(RegistrationResponse response) { registered.complete(response); }
            public void onError(int code) { failOn(registered, code); }
        });
        String profileId = registered.get(20, TimeUnit.SECONDS).getProfileId();

        CompletableFuture<AuthResponse> confirmed = new CompletableFuture<>();
        auth.confirmRegistration(profileId, codeSentTo("driver@example.com"), true, new AuthServiceDataSource.RegistrationConfirmCallback() {
            public void onRegistrationConfirmed(AuthResponse response) { confirmed.complete(response); }
            public void onError(int code) { failOn(confirmed, code); }
        });
        assertEquals(profileId, confirmed.get(20, TimeUnit.SECONDS).getProfile().getProfileId());

        CompletableFuture<AuthResponse> loggedIn = new CompletableFuture<>();
        auth.authorize("driver@example.com", "secret", true, new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { loggedIn.complete(response); }
            public void onError(int code) { failOn(loggedIn, code); }
        });
        AuthResponse session = loggedIn.get(20, TimeUnit.SECONDS);
        assertNotNull(session.getSessionId());
        assertEquals(profileId, session.getProfile().getProfileId());
    }

    @Test
    public void aRegisteredDeviceIsListed() throws Exception {
        CompletableFuture<AuthResponse> created = new CompletableFuture<>();
        auth.createProfile("secret", true, new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { created.complete(response); }
            public void onError(int code) { failOn(created, code); }
        });
        AuthResponse account = created.get(20, TimeUnit.SECONDS);
        SessionStore session = new SessionStore(RuntimeEnvironment.getApplication());
        session.saveLogin(account.getProfile().getProfileId(), account.getSessionId());
        Telematics telematics = new Telematics(servers.url(1), session);

        NewDevice car = new NewDevice();
        car.setName("Blue car");
        car.setSerialNumber("SN-100");
        car.setCode("1234");
        CompletableFuture<ApiResponse<RegistrationDeviceResponse>> registered = new CompletableFuture<>();
        telematics.registerByUid(car, registered::complete);
        assertEquals("system.Ok", registered.get(20, TimeUnit.SECONDS).getBody().getResult());

        CompletableFuture<ApiResponse<GetDevicesResponse>> listed = new CompletableFuture<>();
        telematics.getDevices(listed::complete);
        List<Device> devices = listed.get(20, TimeUnit.SECONDS).getBody().getDevices();
        assertEquals(1, devices.size());
        assertEquals("Blue car", devices.get(0).getName());
        assertEquals("SN-100", devices.get(0).getSerialNo());
    }
}
