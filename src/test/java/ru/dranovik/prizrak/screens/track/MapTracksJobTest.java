package ru.dranovik.prizrak.screens.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;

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
import ru.dranovik.prizrak.StartedApp;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.main.view.MapWidget;
import ru.dranovik.prizrak.screens.map.fragment.MapFragment;
import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import toothpick.Toothpick;

/** The map and tracks jobs from the start: the car's position on the map, its trips and their details. */
@RunWith(RobolectricTestRunner.class)
public class MapTracksJobTest extends StartedApp {

    private String carToken;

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
        carToken = registered.get(20, TimeUnit.SECONDS).getBody().getDeviceToken();
        carReports("GPS", "[{\"time\":\"2030-01-01T10:00:00\",\"lat\":55.75,\"lon\":37.61}]");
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
    }

    /** The car tells the stand-in where it is (its own report, not the app's). */
    private void carReports(String source, String points) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(servers.url(1) + "CarReport").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"device_token\":\"" + carToken + "\",\"coordinates_source\":\"" + source
                + "\",\"points\":" + points + "}").getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("system.Ok"));
    }

    /** The marker the map shows at the given latitude, among all it holds. */
    private static PlacemarkMapObject marker(MapObjectCollection objects, double lat) {
        for (MapObject o : objects.getChildren()) {
            if (o instanceof PlacemarkMapObject && ((PlacemarkMapObject) o).getGeometry().getLatitude() == lat) return (PlacemarkMapObject) o;
            PlacemarkMapObject inner = o instanceof MapObjectCollection ? marker((MapObjectCollection) o, lat) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void theMapShowsTheCarsPosition() throws Exception {
        startOnTheMainScreen();
        waitFor(() -> find(shown().getView(), MapWidget.class) != null);
        MapWidget card = find(shown().getView(), MapWidget.class);
        card.findViewById(R.id.toMap).performClick();
        waitFor(() -> shown() instanceof MapFragment);
        MapView map = find(shown().getView(), MapView.class);
        waitFor(() -> marker(map.getMap().getMapObjects(), 55.75) != null);
        assertEquals(37.61, marker(map.getMap().getMapObjects(), 55.75).getGeometry().getLongitude(), 1e-9);
        waitFor(() -> shown().getView().findViewById(R.id.gps_mode).isShown());
    }
}
