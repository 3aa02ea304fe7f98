/*
 * Runs the app from its launch intents against the servers that StartedApp starts, and checks
 * which screen each kind of start lands on. Each test first prepares the session or an account on
 * the server, then calls start with an intent. It then waits up to 30 s for the fragment in the
 * container to become the expected one. The cases are no session, a registration confirmed through
 * a deep link, a stored session with a chosen car, and a leftover demo session.
 */
package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.session.SessionStore;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.RegistrationResponse;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import server.Main;
import toothpick.Scope;

/** The start routes: App from the manifest and AppActivity as the launcher, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StartedApp {

    @Test
    public void withNoSessionTheLoginScreenOpens() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
    }

    @Test
    public void aFreshRegistrationIsConfirmedByTheDeepLinksCodeAndTheNewAccountIsAskedForItsCar() throws Exception {
        // The callback runs off the test thread, so the future carries the profile id back;
        // onError completes it with an AssertionError, which get rethrows wrapped and which fails
        // the test.
        CompletableFuture<String> registered = new CompletableFuture<>();
        AuthServiceDataSource.RegistrationCallback callback = new AuthServiceDataSource.RegistrationCallback() {
            public void onRegistered(RegistrationResponse response) { registered.complete(response.getProfileId()); }
            public void onError(int code) { registered.completeExceptionally(new AssertionError(code)); }
        };
        new TECAuthServiceDataSource(servers.url(0)).register("driver@example.com", "secret", callback);
        String profileId = registered.get(20, TimeUnit.SECONDS);
        String code = servers.log().stream().filter(line -> line.contains("registration code for driver@example.com"))
                .map(line -> line.replaceAll(".*: ", "")).findFirst().orElseThrow();
        session.saveTempAuth(profileId, "driver@example.com", null, "RegistrationIlk");

        start(new Intent(Intent.ACTION_VIEW, Uri.parse("ru.dranovik.black://confirm?code=" + code)));
        waitFor(() -> shown() instanceof ConnectDeviceUidFragment);
        // The account has no car registered yet, and the screen expected is the one for connecting
        // a device, not the main screen.
        assertTrue(session.isLoggedIn());
    }

    @Test
    public void aStoredSessionOpensTheMainScreenWithTheDevicesFromTheServer() throws Exception {
        signIn();
        registerCar("Blue car", "SN-300");
        // What the last run left: the account's cars loaded and one of them chosen.
        chooseFirstCar();

        start(new Intent(Intent.ACTION_MAIN));
        // Requiring the car's name, and not just MainFragment, shows that the device list from the
        // server reached the screen.
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Blue car"));
    }

    @Test
    public void aDemoSessionLeftOverIsClearedFirst() throws Exception {
        session.saveLogin("demo", "demo-session");
        // Both a login and the demo flag are stored, so the asserts below show that start cleared
        // both, not merely that the login screen appeared.
        session.setDemo(true);
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof LoginRegisterFragment);
        assertFalse(session.isDemo());
        assertFalse(session.isLoggedIn());
    }
}
