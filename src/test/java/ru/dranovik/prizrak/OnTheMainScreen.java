package ru.dranovik.prizrak;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import toothpick.Toothpick;

/** What the job tests of messages, settings, support and push share: an account with a car, on the main screen. */
public abstract class OnTheMainScreen extends StartedApp {

    protected <T> T the(Class<T> type) {
        return Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(type);
    }

    protected long deviceId;

    /** A signed-in account with one car, chosen; the app then starts on the main screen. */
    protected void startOnTheMainScreen() throws Exception {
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
        deviceId = loaded.get(20, TimeUnit.SECONDS).get(0).getDeviceId();
        the(TelematicsRepository.class).selectDevice(deviceId);
        Reference.reachabilityFence(list);
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Blue car"));
    }

    /** The first view under the given one that shows the text, or null. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row, button or key that shows the text. */
    protected void tap(String text) throws InterruptedException {
        waitFor(() -> withText(shown().getView(), text) != null);
        View view = withText(shown().getView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
