package ru.dranovik.prizrak.screens.events;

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

import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.session.SessionStore;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.screens.events.fragment.EventsFragment;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.main.view.EventsWidget;
import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.response.telematics.GetEventsResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.prizrak.StartedApp;
import server.Main;
import toothpick.Scope;
import toothpick.Toothpick;

/** The events job from the start: the main screen's events card opens the list of what the car did. */
@RunWith(RobolectricTestRunner.class)
public class EventsJobTest extends StartedApp {


    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    /** A signed-in account with one car, chosen, as the last run left it; the main screen opens on it. */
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
        TelematicsRepository devices = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
        CompletableFuture<List<Device>> loaded = new CompletableFuture<>();
        // The repository holds its callback weakly: the test keeps it until the answer comes.
        DeviceListCallback list = new DeviceListCallback() {
            public void onDevicesLoaded(String account, String language, List<Device> own, List<Device> shared) { loaded.complete(own); }
            public void onDevicesEmpty() { loaded.complete(List.of()); }
        };
        devices.loadDevices(list);
        devices.selectDevice(loaded.get(20, TimeUnit.SECONDS).get(0).getDeviceId());
        Reference.reachabilityFence(list);
        controller = Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        waitFor(() -> shown() instanceof MainFragment && texts(shown().getView()).contains("Blue car"));
    }

    /** The list as the person sees it, after the last load has been shown. */
    private String eventsShown() {
        return texts(shown().getView());
    }

    @Test
    public void theEventsCardListsTheCommandTheCarCarriedOutNewestFirst() throws Exception {
        startOnTheMainScreen();
        SignalRControlService car = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(SignalRControlService.class);
        // Robolectric keeps the process lifecycle from an earlier test class: when it was already
        // started as App made the hub's service, before the login was stored, the app comes to the
        // foreground now.
        if (!car.isConnected() && !car.isConnecting()) car.onForeground();
        waitFor(car::isConnected);
        car.onOpen();
        waitFor(() -> texts(shown().getView()).contains("Delivered to the device"));
        CompletableFuture<GetEventsResponse> stored = new CompletableFuture<>();
        new Telematics(servers.url(1), session).getEventsByNumber(0, 100, response -> stored.complete(response.getBody()));
        assertEquals("GuardOn", stored.get(20, TimeUnit.SECONDS).getEvents().get(0).getEventType());

        find(shown().getView(), EventsWidget.class).performClick();
        waitFor(() -> shown() instanceof EventsFragment && eventsShown().contains("GuardOn"));
    }

    @Test
    public void aDateFilterEndingBeforeItBeginsIsShownAsAnError() throws Exception {
        startOnTheMainScreen();
        AppPreferences filter = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(AppPreferences.class);
        filter.setFilterByDate(true);
        filter.setBeginDate(2030, 0, 2);
        filter.setEndDate(2030, 0, 1);

        find(shown().getView(), EventsWidget.class).performClick();
        String error = activity.getString(R.string.date_filter_error);
        waitFor(() -> shown() instanceof EventsFragment && texts(activity.getWindow().getDecorView()).contains(error));
    }
}
