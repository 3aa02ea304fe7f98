package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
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
import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFragment;
import ru.dranovik.prizrak.screens.messages.fragment.MessagesFragment;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;
import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import toothpick.Toothpick;

/** Messages, the app's settings, support and push, each job from the start against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class MessagesSettingsJobsTest extends StartedApp {

    private <T> T the(Class<T> type) {
        return Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(type);
    }

    /** A signed-in account with one car, chosen; the app then starts on the main screen. */
    private void startOnTheMainScreen() throws Exception {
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
        CompletableFuture<List<Device>> loaded = new CompletableFuture<>();
        DeviceListCallback list = new DeviceListCallback() {
            public void onDevicesLoaded(String account, String language, List<Device> own, List<Device> shared) { loaded.complete(own); }
            public void onDevicesEmpty() { loaded.complete(List.of()); }
        };
        the(TelematicsRepository.class).loadDevices(list);
        the(TelematicsRepository.class).selectDevice(loaded.get(20, TimeUnit.SECONDS).get(0).getDeviceId());
        Reference.reachabilityFence(list);
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Blue car"));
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

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theNewsAreListedOneOpensAndIsReadAndTheFlashMessageShowsOnce() throws Exception {
        post(servers.url(5) + "rss", "title=Winter+tyres&description=Time+to+change+tyres&pubDate=Mon,+7+Dec+2026+10:00:00+GMT");
        post(servers.url(5) + "rss", "title=New+tariff&description=A+cheaper+tariff&category=on_start%2F&pubDate=Tue,+8+Dec+2026+10:00:00+GMT");
        startOnTheMainScreen();
        MessagesHolder holder = the(MessagesHolder.class);
        waitFor(() -> holder.getByType(7).size() == 2);
        // A second after the start the flash news opens by itself, and is no longer sticky after.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> shown() instanceof MessageViewFragment && showsText(shown().getView(), "A cheaper tariff"));
        assertEquals(2, holder.getByType(7).size());
        for (Message message : holder.getByType(7)) assertFalse(message.isSticky());
        activity.onBackPressed();
        waitFor(() -> shown() instanceof MainFragment);
        // Back on the main screen, a second on, the flash news does not open again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shown() instanceof MainFragment);

        // The envelope on the main screen (the eleventh view of its layout) opens the messages.
        ((ViewGroup) shown().getView()).getChildAt(10).performClick();
        waitFor(() -> shown() instanceof MessagesFragment);
        RecyclerView list = shown().getView().findViewById(R.id.messages);
        // The news and the app's own notice of the car's missing SIM phone.
        waitFor(() -> row(list, "Winter tyres") != null && row(list, "New tariff") != null);
        assertTrue(showsText(shown().getView(), "Undefined sim phone title"));
        row(list, "Winter tyres").performClick();
        waitFor(() -> shown() instanceof MessageViewFragment && showsText(shown().getView(), "Time to change tyres"));
        for (Message message : holder.getByType(7)) {
            if (message.getTitle().equals("Winter tyres")) assertFalse(message.isUnread());
        }
    }
}
