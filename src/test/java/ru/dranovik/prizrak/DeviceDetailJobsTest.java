package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.DeviceDetailBinding;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment;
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

/** A device's detail (name, colour, photo, removal) and its users, from the start. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailJobsTest extends StartedApp {

    private Telematics telematics;

    private TelematicsRepository repository() {
        return Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
    }

    /** An account with the given cars, the first current, and the main screen shown. */
    private void startWithCars(String... names) throws Exception {
        registerCars(names);
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), names[0]));
    }

    /** A new account, logged in; gives its session. */
    private AuthResponse login() throws Exception {
        CompletableFuture<AuthResponse> created = new CompletableFuture<>();
        new TECAuthServiceDataSource(servers.url(0)).createProfile("secret", true, new AuthServiceDataSource.AuthCallback() {
            public void onAuthorized(AuthResponse response) { created.complete(response); }
            public void onError(int code) { created.completeExceptionally(new AssertionError(code)); }
        });
        AuthResponse account = created.get(20, TimeUnit.SECONDS);
        session.saveLogin(account.getProfile().getProfileId(), account.getSessionId());
        telematics = new Telematics(servers.url(1), session);
        return account;
    }

    private AuthResponse registerCars(String... names) throws Exception {
        AuthResponse owner = login();
        for (int i = 0; i < names.length; i++) {
            NewDevice car = new NewDevice();
            car.setName(names[i]);
            car.setSerialNumber("SN-40" + i);
            car.setCode("1234");
            CompletableFuture<ApiResponse<RegistrationDeviceResponse>> registered = new CompletableFuture<>();
            telematics.registerByUid(car, registered::complete);
            registered.get(20, TimeUnit.SECONDS);
        }
        repository().selectDevice(serverDevices().get(0).getDeviceId());
        return owner;
    }

    private List<Device> serverDevices() throws Exception {
        CompletableFuture<List<Device>> loaded = new CompletableFuture<>();
        DeviceListCallback list = new DeviceListCallback() {
            public void onDevicesLoaded(String account, String language, List<Device> own, List<Device> shared) { loaded.complete(own); }
            public void onDevicesEmpty() { loaded.complete(List.of()); }
        };
        repository().loadDevices(list);
        waitFor(loaded::isDone);
        java.lang.ref.Reference.reachabilityFence(list);
        return loaded.get();
    }

    /** Taps "edit car" in the drawer and gives the detail screen's binding. */
    private DeviceDetailBinding openDetail() throws Exception {
        activity.findViewById(R.id.editCar).performClick();
        waitFor(() -> shown() instanceof DeviceDetailFragment && shown().getView() != null);
        Method binding = ViewDataBinding.class.getDeclaredMethod("getBinding", View.class);
        binding.setAccessible(true);
        DeviceDetailBinding screen = (DeviceDetailBinding) binding.invoke(null, shown().getView());
        waitFor(() -> "Blue car".equals(screen.nameInput.getText().toString()));
        return screen;
    }

    @Test
    public void aCarsNameAndColourAreChanged() throws Exception {
        startWithCars("Blue car");
        DeviceDetailBinding screen = openDetail();
        screen.nameInput.setText("Night car");
        screen.phoneInput.setText("+79123456780");
        screen.colorSelector.findViewById(R.id.color_red).performClick();
        waitFor(screen.saveButton::isEnabled);
        screen.saveButton.performClick();
        waitFor(() -> activity.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast()));
        Device car = serverDevices().get(0);
        assertEquals("Night car", car.getName());
        assertEquals("red", car.getColor());
        assertEquals("Night car", screen.nameInput.getText().toString());
    }

    @Test
    public void anEmptyNameIsNotSaved() throws Exception {
        startWithCars("Blue car");
        DeviceDetailBinding screen = openDetail();
        screen.phoneInput.setText("+79123456780");
        waitFor(screen.saveButton::isEnabled);
        screen.nameInput.setText("");
        waitFor(() -> !screen.saveButton.isEnabled());
        assertEquals("Blue car", serverDevices().get(0).getName());
    }

    @Test
    public void aCarsPhotoIsChanged() throws Exception {
        startWithCars("Blue car");
        DeviceDetailBinding screen = openDetail();
        assertEquals(null, serverDevices().get(0).getImageId());
        screen.titleText.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> activity.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast()));
        String image = serverDevices().get(0).getImageId();
        assertTrue(image != null);
        waitFor(() -> repository().findDeviceLocal(repository().currentDeviceId()).getImageUrl().contains(image));
    }

    @Test
    public void aCarIsRemoved() throws Exception {
        startWithCars("Blue car", "Red car");
        DeviceDetailBinding screen = openDetail();
        ((ViewGroup) screen.getRoot()).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown() instanceof MainFragment);
        List<Device> cars = serverDevices();
        assertEquals(1, cars.size());
        assertEquals("Red car", cars.get(0).getName());
        activity.findViewById(R.id.cars).performClick();
        waitFor(() -> shown() instanceof DeviceListFragment && showsText(shown().getView(), "Red car"));
        assertFalse(showsText(shown().getView(), "Blue car"));
    }
}
