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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.session.SessionStore;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.binding.ConnectDeviceUidBinding;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment;
import ru.dranovik.prizrak.screens.main.dialogs.PasswordDialogFragment;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.RegistrationResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import server.Main;
import toothpick.Scope;
import toothpick.Toothpick;

/** The device jobs from the start: a logged-in account, the device list, adding and editing a device. */
@RunWith(RobolectricTestRunner.class)
public class DevicesJobTest extends StartedApp {

    private Telematics telematics;
    private String account;

    private void login() throws Exception {
        CompletableFuture<AuthResponse> created = new CompletableFuture<>();
        AuthServiceDataSource.AuthCallback callback = new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { created.complete(response); }
            public void onError(int code) { created.completeExceptionally(new AssertionError(code)); }
        };
        new TECAuthServiceDataSource(servers.url(0)).createProfile("secret", true, callback);
        AuthResponse account = created.get(20, TimeUnit.SECONDS);
        session.saveLogin(account.getProfile().getProfileId(), account.getSessionId());
        this.account = account.getProfile().getProfileId();
        telematics = new Telematics(servers.url(1), session);
    }

    private void registerCar(String name, String serial) throws Exception {
        NewDevice car = new NewDevice();
        car.setName(name);
        car.setSerialNumber(serial);
        car.setCode("1234");
        CompletableFuture<ApiResponse<RegistrationDeviceResponse>> registered = new CompletableFuture<>();
        telematics.registerByUid(car, registered::complete);
        registered.get(20, TimeUnit.SECONDS);
    }

    private List<Device> serverDevices() throws Exception {
        TelematicsRepository devices = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
        CompletableFuture<List<Device>> loaded = new CompletableFuture<>();
        DeviceListCallback list = new DeviceListCallback() {
            public void onDevicesLoaded(String account, String language, List<Device> own, List<Device> shared) { loaded.complete(own); }
            public void onDevicesEmpty() { loaded.complete(List.of()); }
        };
        devices.loadDevices(list);
        waitFor(loaded::isDone);
        // The repository holds its callbacks weakly.
        java.lang.ref.Reference.reachabilityFence(list);
        return loaded.get();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theCarsListChoosesTheCurrentDevice() throws Exception {
        login();
        registerCar("Blue car", "SN-301");
        registerCar("Red car", "SN-302");
        List<Device> cars = serverDevices();
        Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class).selectDevice(cars.get(0).getDeviceId());
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Blue car"));
        activity.findViewById(R.id.cars).performClick();
        waitFor(() -> shown() instanceof DeviceListFragment && showsText(shown().getView(), "Red car"));
        assertFalse(showsText(shown().getView(), activity.getString(R.string.registering)));
        View row = withText(shown().getView(), "Red car");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Red car"));
        assertEquals(cars.get(1).getDeviceId(), Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class).currentDeviceId());
    }

    @Test
    public void aCarIsAddedByItsUid() throws Exception {
        ConnectDeviceUidBinding screen = openAddDevice();
        screen.connectButton.codeInput.setText("123456789");
        waitFor(screen.connectButton.submitButton::isEnabled);
        screen.connectButton.submitButton.performClick();
        waitFor(() -> screen.uidInput.container.isShown());
        screen.uidInput.uidInput.setText("1234");
        screen.uidInput.button.performClick();
        waitFor(() -> screen.connectBar.container.isShown());
        screen.connectBar.nameInput.setText("Green car");
        screen.connectBar.saveButton.performClick();
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Green car"));
        List<Device> cars = serverDevices();
        assertEquals(1, cars.size());
        assertEquals("Green car", cars.get(0).getName());
    }

    @Test
    public void aUidOfTheWrongLengthIsNotSubmitted() throws Exception {
        ConnectDeviceUidBinding screen = openAddDevice();
        screen.connectButton.codeInput.setText("12345");
        ShadowLooper.idleMainLooper();
        assertFalse(screen.connectButton.submitButton.isEnabled());
        screen.connectButton.codeInput.setText("123456789");
        ShadowLooper.idleMainLooper();
        assertTrue(screen.connectButton.submitButton.isEnabled());
    }

    /** Logs in, opens the main screen and taps "add device" in the drawer. */
    private ConnectDeviceUidBinding openAddDevice() throws Exception {
        login();
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment);
        activity.findViewById(R.id.addDevice).performClick();
        waitFor(() -> shown() instanceof ConnectDeviceUidFragment);
        // The hub tells of registrations only to a connection that has joined the account; a
        // person takes longer than the app to get there.
        waitFor(() -> servers.log().contains("hub: connected " + account));
        java.lang.reflect.Field field = ConnectDeviceUidFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (ConnectDeviceUidBinding) field.get(shown());
    }
}
