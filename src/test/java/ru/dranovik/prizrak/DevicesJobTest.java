/*
 * Robolectric tests that drive the app through every way of adding a car: by UID, by QR code, by
 * phone and SMS, and by a shared registration code. They also cover choosing a car from the list,
 * importing cars from an older database, the help screen after an owner removes a car, and
 * unlocking a GSM-locked car. Each test logs in through `login`, which replaces the `telematics`
 * client and the `account` id. It then taps through the screens, waiting for each fragment with
 * `waitFor`. The server's own device list, read through `serverDevices`, is the final check. The
 * add-device helpers wait for the hub log line for `account` before returning, so server pushes
 * reach the app.
 */
package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.session.SessionStore;
import app.main.telematics.DeviceListCallback;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.binding.ConnectDeviceByCodeBinding;
import ru.dranovik.prizrak.binding.ConnectDeviceFragmentBinding;
import ru.dranovik.prizrak.binding.ConnectDeviceUidBinding;
import ru.dranovik.prizrak.binding.GsmCodeFragmentBinding;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.screens.barcode.BarcodeCaptureFragment;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceByCodeFragment;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceFragment;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectDeviceUidFragment;
import ru.dranovik.prizrak.screens.devices.fragment.ConnectionProblemsInfoFragment;
import ru.dranovik.prizrak.screens.devices.fragment.GsmCodeFragment;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.PrivacyFragment;
import ru.dranovik.prizrak.screens.main.dialogs.PasswordDialogFragment;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.RegistrationResponse;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.api.response.telematics.ProvideRegistrationCodeResponse;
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

    /**
     * API client bound to the servers' first URL and the shared session; rebuilt by every `login`,
     * so after a second login it acts for the newer account.
     */
    private Telematics telematics;
    /**
     * Profile id of the most recent login; helpers match it against the hub log to know the app's
     * connection has joined that account.
     */
    private String account;
    /**
     * Session id of the account that owns the shared car; set only by `sharedCarCode` and used to
     * post as the owner after another account has logged in.
     */
    private String owner;

    @After
    public void nothingBeforeTheCamera() {
        // Clears any image handed to `CameraSource`, so the QR image from one test cannot be
        // scanned in a later one.
        CameraSource.hand(null);
    }

    /** A new account, logged in; its session id. */
    private String login() throws Exception {
        // Each call signs in a new account; calling it twice, as `lockedCar` and `sharedCarCode`
        // do, leaves the fields pointing at the second account.
        AuthResponse account = signIn();
        this.account = account.getProfile().getProfileId();
        telematics = new Telematics(servers.url(1), session);
        return account.getSessionId();
    }

    private List<Device> serverDevices() throws Exception {
        // Uses the app's own repository from its Toothpick scope, so the list comes through the
        // same path the screens use.
        TelematicsRepository devices = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
        CompletableFuture<List<Device>> loaded = new CompletableFuture<>();
        DeviceListCallback list = new DeviceListCallback() {
            // Only the account's own devices are returned; the shared list is ignored, so a car
            // registered by code appears here for the account that registered it.
            public void onDevicesLoaded(String account, String language, List<Device> own, List<Device> shared) { loaded.complete(own); }
            // An empty account completes with an empty list rather than null, so callers can check
            // `size()` as 0.
            public void onDevicesEmpty() { loaded.complete(List.of()); }
        };
        // The load is asynchronous; the future is the only link between the callback and this
        // thread.
        devices.loadDevices(list);
        waitFor(loaded::isDone);
        // The repository holds its callbacks weakly.
        java.lang.ref.Reference.reachabilityFence(list);
        return loaded.get();
    }

    /** The first view under the given one whose text contains the text, or null. */
    private static View containing(View view, String text) {
        // Because EditText and Button extend TextView, this also matches inputs and buttons, and
        // the first match wins.
        return first(view, found -> found instanceof TextView && ((TextView) found).getText().toString().contains(text));
    }

    @Test
    public void theCarsListChoosesTheCurrentDevice() throws Exception {
        // One account with two cars; the first car is made current, so the main screen opens on
        // "Blue car".
        login();
        registerCar("Blue car", "SN-301");
        registerCar("Red car", "SN-302");
        List<Device> cars = serverDevices();
        Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class).selectDevice(cars.get(0).getDeviceId());
        startShowing("Blue car");
        // The cars control opens the device list; waiting for "Red car" ensures both rows are
        // loaded before checking.
        activity.findViewById(R.id.cars).performClick();
        waitFor(() -> shown() instanceof DeviceListFragment && showsText(shown().getView(), "Red car"));
        // Fully registered cars must not carry the "registering" label in the list.
        assertFalse(showsText(shown().getView(), activity.getString(R.string.registering)));
        // The text view itself may not take taps, so the loop climbs to the nearest clickable
        // ancestor, which is the row.
        View row = containing(shown().getView(), "Red car");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Red car"));
        // The choice must reach the repository, not just the screen: the current id becomes the
        // second car's id.
        assertEquals(cars.get(1).getDeviceId(), Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class).currentDeviceId());
    }

    @Test
    public void aCarIsAddedByItsUid() throws Exception {
        ConnectDeviceUidBinding screen = openAddDevice();
        // Nine digits enable submit; `aUidOfTheWrongLengthIsNotSubmitted` shows five do not.
        screen.connectButton.codeInput.setText("123456789");
        waitFor(screen.connectButton.submitButton::isEnabled);
        screen.connectButton.submitButton.performClick();
        // Each panel of the same screen appears only after the step before it is accepted, so each
        // input is touched only once it is shown.
        waitFor(() -> screen.uidInput.container.isShown());
        screen.uidInput.uidInput.setText("1234");
        screen.uidInput.button.performClick();
        waitFor(() -> screen.connectBar.container.isShown());
        screen.connectBar.nameInput.setText("Green car");
        screen.connectBar.saveButton.performClick();
        // Saving returns to the main screen on the new car; the server must then hold exactly that
        // one car under the typed name.
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Green car"));
        List<Device> cars = serverDevices();
        assertEquals(1, cars.size());
        assertEquals("Green car", cars.get(0).getName());
    }

    @Test
    public void aCarIsAddedByItsQrCode() throws Exception {
        // The scan link on the add-device screen opens the barcode capture screen.
        containing(openAddDevice().getRoot(), activity.getString(R.string.scan_qr_code)).performClick();
        waitFor(() -> shown() instanceof BarcodeCaptureFragment);
        // Encodes the 15-digit serial as a 200 by 200 QR matrix; the bitmap below is drawn at the
        // same size, so every pixel maps to one matrix cell.
        BitMatrix code = new QRCodeWriter().encode("123456789012345", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            // Set cells become opaque black (0xff000000) and the rest opaque white, giving the
            // scanner a plain two-tone image.
            for (int y = 0; y < 200; y++) image.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        CameraSource.hand(image);
        // The camera waits for its preview's surface, which the system creates.
        SurfaceView surface = (SurfaceView) ((ViewGroup) shown().getView().findViewById(R.id.preview)).getChildAt(0);
        // Robolectric never creates a real surface, so each registered holder callback is told
        // directly that the surface exists; this starts the camera and lets it read the handed
        // image.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView) Shadow.extract(surface)).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        waitFor(() -> shown() instanceof ConnectDeviceUidFragment);
        ConnectDeviceUidBinding screen = (ConnectDeviceUidBinding) binding(shown());
        // A successful scan returns to the UID screen with the decoded text already in the code
        // field.
        assertEquals("123456789012345", screen.connectButton.codeInput.getText().toString());
        waitFor(screen.connectButton.submitButton::isEnabled);
        screen.connectButton.submitButton.performClick();
        screen.uidInput.uidInput.setText("1234");
        screen.uidInput.button.performClick();
        screen.connectBar.nameInput.setText("Grey car");
        screen.connectBar.saveButton.performClick();
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Grey car"));
        // The serial stored on the server is the scanned text, proving the QR value, not a typed
        // one, was registered.
        assertEquals("123456789012345", serverDevices().get(0).getSerialNo());
    }

    @Test
    public void aUidOfTheWrongLengthIsNotSubmitted() throws Exception {
        ConnectDeviceUidBinding screen = openAddDevice();
        // Five digits: after the main looper runs the pending text-change work, submit must stay
        // disabled.
        screen.connectButton.codeInput.setText("12345");
        ShadowLooper.idleMainLooper();
        assertFalse(screen.connectButton.submitButton.isEnabled());
        screen.connectButton.codeInput.setText("123456789");
        ShadowLooper.idleMainLooper();
        // With nine digits, the same idle step must enable it.
        assertTrue(screen.connectButton.submitButton.isEnabled());
    }

    @Test
    public void aCarIsAddedByPhoneAndSms() throws Exception {
        ConnectDeviceFragmentBinding screen = byPhone();
        // The number includes the "+7" country code; `aPhoneWithoutItsCountryCodeIsNotSubmitted`
        // shows the form rejects it without one.
        screen.leftButton.serialInput.setText("+79123456789");
        screen.leftButton.deviceIdInput.setText("4321");
        screen.leftButton.connectButton.performClick();
        screen.rightButton.nameInput.setText("White car");
        screen.rightButton.saveButton.performClick();
        // Saving raises a confirmation dialog; its positive button goes on to send the
        // registration SMS.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's work start the messaging activity before it is read.
        ShadowLooper.idleMainLooper();
        // The app hands the registration SMS to the messaging app, addressed to the car.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("smsto:+79123456789"), sms.getData());
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "White car"));
        List<Device> cars = serverDevices();
        assertEquals(1, cars.size());
        assertEquals("White car", cars.get(0).getName());
        assertEquals("+79123456789", cars.get(0).getPhone());
        // The SMS body must carry the device token the server issued, which ties the message to
        // the registered car.
        assertTrue(sms.getStringExtra("sms_body").contains(cars.get(0).getDeviceToken()));
        // The car answers by SMS with a numbered notice; the app's SMS receiver shows it.
        RuntimeEnvironment.getApplication().sendBroadcast(smsFrom("9721436587F9", "Command taken 60"));
        ShadowLooper.idleMainLooper();
        NotificationManager notices = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(activity.getString(R.string.settings_notifications_n_60),
                shadowOf(shadowOf(notices).getNotification(60)).getContentText().toString());
    }

    /** An SMS as the phone receives it: a GSM deliver PDU from the number (semi-octets), text in UCS-2. */
    private static Intent smsFrom(String number, String text) {
        // UCS-2 here is big-endian UTF-16 without a byte-order mark; "Command taken 60" has 16
        // chars, so 32 bytes.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // The header is built as hex text; its last two hex digits are the body length, for
        // example "20" for 32 bytes.
        String head = "00" + "04" + "0B91" + number + "00" + "08" + "52216121430000" + String.format("%02X", body.length);
        // With a 12-digit number the header is 40 hex characters, which is 20 bytes; for the
        // 32-byte body above the PDU is 52 bytes.
        byte[] pdu = new byte[head.length() / 2 + body.length];
        // Each pair of hex characters becomes one byte, in order.
        for (int i = 0; i < head.length() / 2; i++) pdu[i] = (byte) Integer.parseInt(head.substring(2 * i, 2 * i + 2), 16);
        System.arraycopy(body, 0, pdu, head.length() / 2, body.length);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // Receivers read the PDUs as an array under "pdus" and their encoding from "format", as
        // the platform's SMS broadcast does.
        sms.putExtra("pdus", new Object[]{pdu});
        sms.putExtra("format", "3gpp");
        return sms;
    }

    @Test
    public void aPhoneWithoutItsCountryCodeIsNotSubmitted() throws Exception {
        ConnectDeviceFragmentBinding screen = byPhone();
        // Without the "+7" prefix the field shows an error and nothing is registered on the
        // server.
        screen.leftButton.serialInput.setText("9123456789");
        screen.leftButton.deviceIdInput.setText("4321");
        screen.leftButton.connectButton.performClick();
        screen.rightButton.nameInput.setText("White car");
        screen.rightButton.saveButton.performClick();
        // Idling runs the save click's validation before the error text is read.
        ShadowLooper.idleMainLooper();
        assertFalse(screen.leftButton.serialLayout.getError().toString().isEmpty());
        assertEquals(0, serverDevices().size());
    }

    @Test
    public void aSharedCarIsAddedByItsRegistrationCode() throws Exception {
        // Logs in as the friend after the owner has made a code; the code is typed into the code
        // form.
        ConnectDeviceByCodeBinding screen = byCode(sharedCarCode());
        // Submit is enabled only once the typed code is accepted by the form.
        waitFor(screen.uidInput.submitButton::isEnabled);
        screen.uidInput.submitButton.performClick();
        screen.actionButton.nameInput.setText("Friend's car");
        screen.actionButton.saveButton.performClick();
        // The friend sees the car under the name the friend gave it; its owner, under the owner's.
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Friend's car"));
        List<Device> cars = serverDevices();
        assertEquals(1, cars.size());
        assertEquals("Friend's car", cars.get(0).getName());
        // Posts as the owner straight to the server: the owner's own list still names the car
        // "Black car", so the friend's name did not overwrite it.
        assertTrue(post(servers.url(1) + "GetDevices", "{\"session_id\":\"" + owner + "\"}").contains("\"name\":\"Black car\""));
    }

    @Test
    public void aWrongRegistrationCodeIsRefused() throws Exception {
        String code = sharedCarCode();
        // Picks a code certain to differ from the real one: "000000" unless that is the real code,
        // then "111111".
        ConnectDeviceByCodeBinding screen = byCode(code.equals("000000") ? "111111" : "000000");
        waitFor(screen.uidInput.submitButton::isEnabled);
        screen.uidInput.submitButton.performClick();
        screen.actionButton.nameInput.setText("Friend's car");
        screen.actionButton.saveButton.performClick();
        // The expected toast text is resolved from the same result key the server returns, so the
        // check follows the app's translation.
        String refused = Result.resolveMessage(activity, "registration.WrongRegistrationCode");
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the person on the code form, and nothing is registered.
        assertTrue(shown() instanceof ConnectDeviceByCodeFragment);
        assertEquals(0, serverDevices().size());
    }

    @Test
    public void aCarItsOwnerRemovedLeadsToTheConnectionHelp() throws Exception {
        String code = sharedCarCode();
        NewDevice car = new NewDevice();
        car.setName("Black car");
        CompletableFuture<ApiResponse<RegistrationDeviceResponse>> registered = new CompletableFuture<>();
        // The friend registers through the API instead of the screens; the wait is capped at 20
        // seconds, and `get` throws if the server has not answered by then.
        telematics.registerByCode(car, code, registered::complete);
        registered.get(20, TimeUnit.SECONDS);
        long id = serverDevices().get(0).getDeviceId();
        Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class).selectDevice(id);
        startShowing("Black car");
        // The hub must have joined the friend's account before the owner acts, or the removal
        // notice would not reach the app.
        waitFor(() -> servers.log().contains("hub: connected " + account));
        // The owner removes the car: the app hears of it from the hub and offers help.
        assertTrue(post(servers.url(1) + "UnregisterDevice", "{\"session_id\":\"" + owner + "\",\"device_id\":" + id + "}").contains("system.Ok"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's connection-error choice leads to the help screen.
        containing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.device_connect_error)).performClick();
        waitFor(() -> shown() instanceof ConnectionProblemsInfoFragment);
        // The help screen must show the general checks and the fourth reason's title, and the
        // friend no longer has the car.
        assertTrue(showsText(shown().getView(), activity.getString(R.string.connection_problems_checks)));
        assertTrue(showsText(shown().getView(), activity.getString(R.string.reason_4_title)));
        assertEquals(0, serverDevices().size());
    }

    @Test
    public void theProfilesAnOlderInstallLeftAreImported() throws Exception {
        // Builds the database an older install would have left, in the app's database folder.
        File old = RuntimeEnvironment.getApplication().getDatabasePath("profiles.db");
        old.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(old, null);
        db.execSQL("CREATE TABLE profiles (id INTEGER, name TEXT, phone TEXT, serial TEXT, auth_pass TEXT, secure_pass TEXT)");
        // The second row has an empty serial and null passwords; only the first row ends up as a
        // server device.
        db.execSQL("INSERT INTO profiles VALUES (1, 'Old car', '+79990001122', '123456789', 'a', 's'), (2, 'Broken', '+79990003344', '', NULL, NULL)");
        db.close();
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof PrivacyFragment);
        // The privacy screen needs its checkbox ticked first; idling applies the tick before the
        // button is sought.
        first(shown().getView(), v -> v instanceof CheckBox).performClick();
        ShadowLooper.idleMainLooper();
        // CheckBox extends Button, so it is excluded to reach the accept button.
        first(shown().getView(), v -> v instanceof Button && !(v instanceof CheckBox)).performClick();
        waitFor(() -> shown() instanceof MainFragment);
        // The stand-in confirms the registration before the app's hub joins the new account, so
        // the person picks the imported car from the cars list.
        activity.findViewById(R.id.cars).performClick();
        waitFor(() -> shown() instanceof DeviceListFragment && showsText(shown().getView(), "Old car"));
        View row = containing(shown().getView(), "Old car");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Old car"));
        // After import the old database file is gone, and the server holds only the car with a
        // serial, with its phone and serial copied over.
        assertFalse(old.exists());
        List<Device> cars = serverDevices();
        assertEquals(1, cars.size());
        assertEquals("123456789", cars.get(0).getSerialNo());
        assertEquals("+79990001122", cars.get(0).getPhone());
    }

    @Test
    public void aCarLockedByAWrongCodeIsRegisteredAgainWithItsGsmCode() throws Exception {
        GsmCodeFragmentBinding screen = lockedCar();
        // The car's access code from `lockedCar` is four digits; after it is sent, the app returns
        // to the car and the server reports the car back in normal mode.
        screen.codeInput.setText("1234");
        screen.submitButton.performClick();
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Blue car"));
        assertTrue(post(servers.url(1) + "GetDevices", "{\"session_id\":\"" + session.getSessionId() + "\"}").contains("\"system_mode\":\"Normal\""));
    }

    @Test
    public void aGsmCodeOfTheWrongLengthIsNotSent() throws Exception {
        GsmCodeFragmentBinding screen = lockedCar();
        // Two digits raise the input's error text without reaching the server, so the car stays in
        // GSM lock mode.
        screen.codeInput.setText("12");
        screen.submitButton.performClick();
        assertEquals(activity.getString(R.string.code_enter_error), screen.codeInput.getError().toString());
        assertTrue(post(servers.url(1) + "GetDevices", "{\"session_id\":\"" + session.getSessionId() + "\"}").contains("\"system_mode\":\"GsmLockMode\""));
    }

    /** The account's car (access code 1234) is on the main screen when a stranger tries it with a wrong code. */
    private GsmCodeFragmentBinding lockedCar() throws Exception {
        // The first login is the stranger; the second becomes `account` and owns the car, so the
        // hub joins the owner's account.
        String stranger = login();
        login();
        registerCar("Blue car", "123456789");
        Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class).selectDevice(serverDevices().get(0).getDeviceId());
        startShowing("Blue car");
        waitFor(() -> servers.log().contains("hub: connected " + account));
        // The stranger posts straight to the server with a wrong code; the server answers that the
        // code is wrong, and the owner's app then shows the GSM code screen.
        assertTrue(post(servers.url(1) + "RegistrationDeviceByUid", "{\"session_id\":\"" + stranger + "\",\"uid\":\"123456789\",\"code\":\"9999\"}")
                .contains("registration.WrongCode"));
        waitFor(() -> shown() instanceof GsmCodeFragment);
        return (GsmCodeFragmentBinding) binding(shown());
    }

    /** An owner's car and the registration code the owner made for it; then another account logs in. */
    private String sharedCarCode() throws Exception {
        owner = login();
        registerCar("Black car", "SN-401");
        // The code request names no device itself (first argument null), so the session's current
        // device is set to the owner's car first.
        session.setDeviceId(serverDevices().get(0).getDeviceId());
        CompletableFuture<ApiResponse<ProvideRegistrationCodeResponse>> made = new CompletableFuture<>();
        telematics.provideRegistrationCode(null, false, true, true, false, made::complete);
        // Throws if no answer comes within 20 seconds; the returned code is what the friend types
        // later.
        String code = made.get(20, TimeUnit.SECONDS).getBody().getRegistrationCode();
        // Clears the current device before the friend logs in, so it does not carry over to the
        // new account.
        session.setDeviceId(0L);
        login();
        // Returns with the friend logged in; `owner` still holds the owner's session id.
        return code;
    }

    /** From the add-device screen, the registration-code link opens the code form and the code is typed. */
    private ConnectDeviceByCodeBinding byCode(String code) throws Exception {
        // Uses `addDevice`, not `openAddDevice`, because `sharedCarCode` has already logged in the
        // friend.
        ConnectDeviceUidBinding add = addDevice();
        containing(add.getRoot(), activity.getString(R.string.have_registration_code)).performClick();
        waitFor(() -> shown() instanceof ConnectDeviceByCodeFragment);
        ConnectDeviceByCodeBinding screen = (ConnectDeviceByCodeBinding) binding(shown());
        screen.uidInput.codeInput.setText(code);
        return screen;
    }

    /** From the add-device screen, the phone icon opens the phone form. */
    private ConnectDeviceFragmentBinding byPhone() throws Exception {
        ConnectDeviceUidBinding add = openAddDevice();
        java.util.ArrayList<View> icon = new java.util.ArrayList<>();
        // The phone icon has no text, so it is found by its content description; `get(0)` throws
        // if none matches.
        add.getRoot().findViewsWithText(icon, activity.getString(R.string.add_by_phone), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icon.get(0).performClick();
        waitFor(() -> shown() instanceof ConnectDeviceFragment);
        return (ConnectDeviceFragmentBinding) binding(shown());
    }

    private static Object binding(Fragment fragment) throws Exception {
        // Reads the fragment's private `binding` field; `getDeclaredField` looks only at the
        // fragment's own class, so a field declared in a superclass throws `NoSuchFieldException`.
        java.lang.reflect.Field field = fragment.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return field.get(fragment);
    }

    /** Logs in, opens the main screen and taps "add device" in the drawer. */
    private ConnectDeviceUidBinding openAddDevice() throws Exception {
        login();
        return addDevice();
    }

    private ConnectDeviceUidBinding addDevice() throws Exception {
        // Starts the app anew, waits for the main screen and then for the add-device screen after
        // tapping the drawer item.
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment);
        activity.findViewById(R.id.addDevice).performClick();
        waitFor(() -> shown() instanceof ConnectDeviceUidFragment);
        // The hub tells of registrations only to a connection that has joined the account; a
        // person takes longer than the app to get there.
        waitFor(() -> servers.log().contains("hub: connected " + account));
        return (ConnectDeviceUidBinding) binding(shown());
    }
}
