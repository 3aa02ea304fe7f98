/*
 * Tests SessionManager end to end against local servers started by Main: a full register, confirm
 * and login run, and the renewal of a stored session the server no longer knows. Each callback
 * completes a CompletableFuture that the test waits on, and onError completes it exceptionally
 * with the code, so a failed step fails the test with its error code rather than hanging until the
 * wait runs out. SessionManager and the repository are built on the same SessionStore and
 * PhoneCache, so the test can read back what the manager stored.
 */
package app.auth.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import server.Main;

/** The account session through SessionManager, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private Main servers;
    private SessionStore store;
    private SessionManager manager;
    // SessionManager holds its listeners weakly: the test keeps them.
    private Object registration, confirmation, login, check;

    @Before
    public void setUp() throws Exception {
        // New servers for each test and stopped in tearDown, so no account or session carries over
        // between tests.
        servers = Main.start(0, 0, 0, 0, 0, 0);
        store = new SessionStore(application);
        PhoneCache phones = new PhoneCache(store);
        // The manager gets servers.url(0), the same address the second test uses for its direct
        // TECAuthServiceDataSource, while the repository gets url(1) and url(2).
        manager = new SessionManager(application,
                new TelematicsRepository(application, phones, store, servers.url(1), servers.url(2), null),
                phones, store, servers.url(0), null);
    }

    @After
    public void tearDown() {
        servers.stop();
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
    public void aRegisteredLoginIsConfirmedWithTheSentCodeAndLogsIn() throws Exception {
        // The listener is stored in a field as well as passed, so it stays reachable while the
        // manager holds it only weakly.
        CompletableFuture<String> registered = new CompletableFuture<>();
        manager.register("driver@example.com", "secret", (RegistrationListener) (registration = new RegistrationListener() {
            public void onRegistered(String profileId, String login, String loginType) { registered.complete(profileId); }
            public void onError(int errorCode) { registered.completeExceptionally(new AssertionError(errorCode)); }
        }));
        // The profile id from registration is needed by the next step, so the steps run strictly
        // one after another, each waiting up to 20 seconds.
        String profileId = registered.get(20, TimeUnit.SECONDS);

        CompletableFuture<String> confirmed = new CompletableFuture<>();
        manager.confirmRegistration(codeSentTo("driver@example.com"), profileId, (RegistrationConfirmListener) (confirmation = new RegistrationConfirmListener() {
            public void onConfirmed(String id, String sessionId) { confirmed.complete(id); }
            public void onError(int errorCode) { confirmed.completeExceptionally(new AssertionError(errorCode)); }
        }));
        assertEquals(profileId, confirmed.get(20, TimeUnit.SECONDS));

        CompletableFuture<String> loggedIn = new CompletableFuture<>();
        // Logging in with the just-confirmed login and password must give back the same profile id
        // that registration returned.
        manager.login(null, "driver@example.com", "secret", true, (AuthListener) (login = new AuthListener() {
            public void onAuthenticated(String id, String sessionId) { loggedIn.complete(id); }
            public void onError(int errorCode) { loggedIn.completeExceptionally(new AssertionError(errorCode)); }
        }));
        assertEquals(profileId, loggedIn.get(20, TimeUnit.SECONDS));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsRenewedWithTheStoredPassword() throws Exception {
        // The profile is created straight through the auth client, bypassing the manager, so the
        // store only holds what the next lines put there.
        CompletableFuture<AuthResponse> created = new CompletableFuture<>();
        AuthServiceDataSource.AuthCallback callback = new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { created.complete(response); }
            public void onError(int code) { created.completeExceptionally(new AssertionError(code)); }
        };
        new TECAuthServiceDataSource(servers.url(0)).createProfile("pw", true, callback);
        String profileId = created.get(20, TimeUnit.SECONDS).getProfile().getProfileId();
        // The stored session id "stale" was never issued by the server, so checking it fails and
        // only the stored password can renew the session.
        store.saveNilkLogin(profileId, "stale", "pw");

        CompletableFuture<String> result = new CompletableFuture<>();
        // All three outcomes complete the future with distinct strings, so a wrong outcome shows
        // up in the assertEquals message instead of as a timeout.
        manager.checkLoggedIn((SessionCheckListener) (check = new SessionCheckListener() {
            public void onSessionValid() { result.complete("valid"); }
            public void onSessionInvalid() { result.complete("invalid"); }
            public void onSessionError(int errorCode) { result.complete("error " + errorCode); }
        }));
        assertEquals("valid", result.get(20, TimeUnit.SECONDS));
        // The store now holds a session id other than "stale", so the renewal wrote the new id
        // back.
        assertNotEquals("stale", store.getSessionId());
    }
}
