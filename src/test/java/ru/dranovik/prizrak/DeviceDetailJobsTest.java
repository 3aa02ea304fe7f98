/*
 * Robolectric tests that drive the car detail and car users screens with real taps, then check the
 * result on screen and by asking the telematics API directly. Each test builds an account and its
 * cars through login and registerCars, which also point the shared telematics client at the
 * session just made. Later reads such as serverDevices and serverUsers go through that client, so
 * they act as whichever account is logged in at that moment. Screens are reached by clicking
 * views, and their data-binding objects are taken reflectively by bindingOf. Screens with seek
 * bars are waited on with settle, which steps the main looper by hand, instead of with the
 * inherited waitFor.
 */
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
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.DeviceDetailBinding;
import ru.dranovik.prizrak.binding.ModifyUserFragmentBinding;
import ru.dranovik.prizrak.binding.ProvideRegistrationCodeFragmentBinding;
import ru.dranovik.prizrak.binding.ShareRegistrationBinding;
import ru.dranovik.prizrak.binding.UsersFragmentBinding;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceDetailFragment;
import ru.dranovik.prizrak.screens.devices.fragment.DeviceListFragment;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.main.view.UsersWidget;
import ru.dranovik.prizrak.screens.users.fragment.ModifyUserFragment;
import ru.dranovik.prizrak.screens.users.fragment.ProvideRegistrationCodeFragment;
import ru.dranovik.prizrak.screens.users.fragment.ShareRegistrationCodeFragment;
import ru.dranovik.prizrak.screens.users.fragment.UsersFragment;
import ru.dranovik.prizrak.views.seekbar.CustomSeekBarValues;
import ru.dranovik.tecapi.api.ApiResponse;
import ru.dranovik.tecapi.api.Telematics;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.entity.telematics.UserOfDevice;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.response.constant.Result;
import ru.dranovik.tecapi.api.response.telematics.GetDevicesResponse;
import ru.dranovik.tecapi.api.response.telematics.GetUsersOfDeviceResponse;
import ru.dranovik.tecapi.api.response.telematics.ProvideRegistrationCodeResponse;
import ru.dranovik.tecapi.api.response.telematics.RegistrationDeviceResponse;
import toothpick.Toothpick;

/** A device's detail (name, colour, photo, removal) and its users, from the start. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailJobsTest extends StartedApp {

    /**
     * Client for direct API calls, rebuilt by each login. After a second account logs in, the
     * tests restore the owner with session.saveLogin before reading the owner's car users.
     */
    private Telematics telematics;

    /**
     * Looks the repository up in the application's Toothpick scope on each call, so a wait
     * re-reads it after the app has started.
     */
    private TelematicsRepository repository() {
        return Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(TelematicsRepository.class);
    }

    /** An account with the given cars, the first current, and the main screen shown. */
    private void startWithCars(String... names) throws Exception {
        registerCars(names);
        // names[0] is read here, so calling with no names throws ArrayIndexOutOfBoundsException.
        startShowing(names[0]);
    }

    /** A new account, logged in; gives its session. */
    private AuthResponse login() throws Exception {
        AuthResponse account = signIn();
        // The client is rebuilt with the session signIn has just set up, so later direct calls act
        // as this account.
        telematics = new Telematics(servers.url(1), session);
        return account;
    }

    private AuthResponse registerCars(String... names) throws Exception {
        AuthResponse owner = login();
        for (int i = 0; i < names.length; i++) {
            // Serial numbers follow the position of each name: two cars get SN-400 and SN-401.
            registerCar(names[i], "SN-40" + i);
        }
        chooseFirstCar();
        return owner;
    }

    /** The cars as the stand-in holds them; the app's own list is not reloaded. */
    private List<Device> serverDevices() throws Exception {
        CompletableFuture<ApiResponse<GetDevicesResponse>> loaded = new CompletableFuture<>();
        // The callback completes the future on whichever thread delivers the answer. get waits at
        // most 20 seconds and then throws TimeoutException instead of hanging the test.
        telematics.getDevices(loaded::complete);
        return loaded.get(20, TimeUnit.SECONDS).getBody().getDevices();
    }

    /** Taps "edit car" in the drawer and gives the detail screen's binding. */
    private DeviceDetailBinding openDetail() throws Exception {
        // Before the click, the wait requires both the drawer button to be shown and the
        // repository to hold a current device.
        waitFor(() -> activity.findViewById(R.id.editCar).getVisibility() == View.VISIBLE && repository().currentDevice() != null);
        activity.findViewById(R.id.editCar).performClick();
        waitFor(() -> shown() instanceof DeviceDetailFragment && shown().getView() != null);
        DeviceDetailBinding screen = (DeviceDetailBinding) bindingOf(shown().getView());
        // The name field fills in asynchronously. Because this wait checks for "Blue car", the
        // helper only suits tests whose current car has that name.
        waitFor(() -> "Blue car".equals(screen.nameInput.getText().toString()));
        return screen;
    }

    @Test
    public void aCarsNameAndColourAreChanged() throws Exception {
        startWithCars("Blue car");
        DeviceDetailBinding screen = openDetail();
        screen.nameInput.setText("Night car");
        // The phone is filled before waiting for the save button to enable. The empty-name test
        // below relies on the same step.
        screen.phoneInput.setText("+79123456780");
        screen.colorSelector.findViewById(R.id.color_red).performClick();
        waitFor(screen.saveButton::isEnabled);
        screen.saveButton.performClick();
        // The "settings saved" toast marks the end of the save. The server is only read after it.
        waitFor(() -> activity.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast()));
        Device car = serverDevices().get(0);
        assertEquals("Night car", car.getName());
        assertEquals("red", car.getColor());
        // The field keeps the saved name and is not reset to the old one.
        assertEquals("Night car", screen.nameInput.getText().toString());
    }

    @Test
    public void anEmptyNameIsNotSaved() throws Exception {
        startWithCars("Blue car");
        DeviceDetailBinding screen = openDetail();
        screen.phoneInput.setText("+79123456780");
        waitFor(screen.saveButton::isEnabled);
        screen.nameInput.setText("");
        // Clearing the name must disable an already enabled save button, so the server still holds
        // the original name.
        waitFor(() -> !screen.saveButton.isEnabled());
        assertEquals("Blue car", serverDevices().get(0).getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCarsPhotoIsChanged() throws Exception {
        startWithCars("Blue car");
        DeviceDetailBinding screen = openDetail();
        // A new car has no image id, so the non-null id read later proves that the picked photo
        // was uploaded.
        assertEquals(null, serverDevices().get(0).getImageId());
        // The new name goes with the photo, which is saved as soon as it is picked.
        screen.nameInput.setText("Night car");
        // Tapping the title starts a chooser for a result, which is read back as the next activity
        // started for result.
        screen.titleText.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 image filled with PICKED is written as PNG to the cache, so it can be
            // returned as a file Uri.
            Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            picked.eraseColor(PICKED);
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered for the same intent the chooser was started with, which is how
        // the Robolectric shadow pairs a result with its request.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> activity.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast()));
        String image = serverDevices().get(0).getImageId();
        assertTrue(image != null);
        assertEquals("Night car", serverDevices().get(0).getName());
        // The local device must refer to the new image id before going back; otherwise the main
        // screen could still draw the old picture.
        waitFor(() -> repository().findDeviceLocal(repository().currentDeviceId()).getImageUrl().contains(image));
        // Back on the main screen, the car shows its new name and the photo as the stand-in serves it.
        activity.onBackPressed();
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Night car") && showsImage(shown().getView(), PICKED));
    }

    @Test
    public void aCarIsRemoved() throws Exception {
        startWithCars("Blue car", "Red car");
        DeviceDetailBinding screen = openDetail();
        ArrayList<View> remove = new ArrayList<>();
        // The remove control is matched by its content description, hence
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION. The first match is tapped.
        screen.getRoot().findViewsWithText(remove, activity.getString(R.string.remove), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        remove.get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog's positive button removes the car, and the main screen then shows
        // the other car.
        waitFor(() -> shown() instanceof MainFragment && showsText(shown().getView(), "Red car"));
        assertFalse(showsText(shown().getView(), "Blue car"));
        List<Device> cars = serverDevices();
        assertEquals(1, cars.size());
        assertEquals("Red car", cars.get(0).getName());
        // The car list is checked as well, so an entry left behind for the removed car fails the
        // test.
        activity.findViewById(R.id.cars).performClick();
        waitFor(() -> shown() instanceof DeviceListFragment && showsText(shown().getView(), "Red car"));
        assertFalse(showsText(shown().getView(), "Blue car"));
    }

    /** A second account joins the owner's car for 24 hours by a registration code; the owner is logged in again. */
    private String addUser(AuthResponse owner) throws Exception {
        CompletableFuture<ApiResponse<ProvideRegistrationCodeResponse>> code = new CompletableFuture<>();
        // The code is requested while the owner is still logged in, with a period of 24 hours. Its
        // future is only read after the friend has logged in.
        telematics.provideRegistrationCode(24, false, true, true, false, code::complete);
        // login replaces the client's session, so registerByCode runs as the friend.
        AuthResponse friend = login();
        CompletableFuture<ApiResponse<RegistrationDeviceResponse>> joined = new CompletableFuture<>();
        telematics.registerByCode(new NewDevice(), code.get(20, TimeUnit.SECONDS).getBody().getRegistrationCode(), joined::complete);
        assertTrue(joined.get(20, TimeUnit.SECONDS).isSuccess());
        // Restores the owner's login so that the app started afterwards opens as the owner. The
        // friend's profile id is returned for matching.
        session.saveLogin(owner.getProfile().getProfileId(), owner.getSessionId());
        return friend.getProfile().getProfileId();
    }

    private List<UserOfDevice> serverUsers() throws Exception {
        CompletableFuture<ApiResponse<GetUsersOfDeviceResponse>> users = new CompletableFuture<>();
        telematics.getUsersOfDevice(users::complete);
        // The owner is not in this list. After one join, index 0 is the friend, and after the
        // friend is removed the list is empty.
        return users.get(20, TimeUnit.SECONDS).getBody().getProfiles();
    }

    /** Taps the users card on the main screen. */
    private void openUsers() throws Exception {
        waitFor(() -> find(shown().getView(), UsersWidget.class) != null);
        // The Button that find returns inside the UsersWidget opens the users screen.
        find(find(shown().getView(), UsersWidget.class), Button.class).performClick();
        waitFor(() -> shown() instanceof UsersFragment && shown().getView() != null);
    }

    private static ViewDataBinding bindingOf(View root) throws Exception {
        // Calls ViewDataBinding's non-public static getBinding(View) by reflection to obtain the
        // binding already attached to a fragment's root view.
        Method binding = ViewDataBinding.class.getDeclaredMethod("getBinding", View.class);
        binding.setAccessible(true);
        return (ViewDataBinding) binding.invoke(null, root);
    }

    /**
     * Waits running the main looper's tasks a few at a time: a seek bar shown without its value
     * points asks for a new layout after each layout, and the looper is then never idle, so a broken
     * scale fails the test instead of hanging it.
     */
    private void settle(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 tasks, each followed by a 50 ms sleep, which adds up to about
        // 10 seconds of sleeping before the last check.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // runOneTask runs a single queued task, so a looper that keeps reposting layouts
            // cannot trap the loop the way running it until idle would.
            for (int task = 0; task < 20; task++) shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(50);
        }
        // The condition is checked once more, so if it is still false after the last round the
        // test fails here.
        assertTrue(condition.getAsBoolean());
    }

    /** Touches the scale of the seek bar on the label at the index, where the scale draws it, as a finger does. */
    private void touchLabel(View seekBar, int label) throws InterruptedException {
        CustomSeekBarValues scale = find(seekBar, CustomSeekBarValues.class);
        // The scale knows its labels' places once it is laid out.
        settle(() -> scale.getValuesPoints().size() > label);
        // The touch lands 2 pixels right of the label's point and at half the scale's height. Down
        // and up are sent at that same spot, so the scale sees a tap there and not a drag.
        float x = scale.getValuesPoints().get(label) + 2;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, scale.getHeight() / 2f, 0));
        }
    }

    /** The day that comes the hours from now, as the screens write it. */
    private static String dayIn(int hours) {
        // hours * 3600_000L is computed in long arithmetic. For example, dayIn(72) is the date
        // three days ahead, written as dd.MM.yyyy in the default time zone.
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date(System.currentTimeMillis() + hours * 3600_000L));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUsersAccessIsChangedAndTheUserRemoved() throws Exception {
        // addUser needs the owner's session, which registerCars returns. The app starts only
        // afterwards, so it loads the car already shared.
        String friend = addUser(registerCars("Blue car"));
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment);
        openUsers();
        UsersFragmentBinding users = (UsersFragmentBinding) bindingOf(shown().getView());
        // Exactly one row is expected: the friend, shown as a user without registration.
        waitFor(() -> users.userList.getChildCount() == 1 && showsText(users.userList, activity.getString(R.string.user_without_registration)));
        users.userList.getChildAt(0).performClick();
        // settle is used from here on because the modify screen holds a seek bar, whose layouts
        // keep the looper busy.
        settle(() -> shown() instanceof ModifyUserFragment && shown().getView() != null);
        ModifyUserFragmentBinding user = (ModifyUserFragmentBinding) bindingOf(shown().getView());
        // Box two stands for the control right. It starts ticked, and unticking it saves control
        // as false below.
        settle(user.checkBoxTwo::isChecked);
        // Nothing changed yet: there is nothing to save.
        assertFalse(user.saveButton.isEnabled());
        user.checkBoxTwo.performClick();
        settle(user.saveButton::isEnabled);
        user.saveButton.performClick();
        settle(() -> activity.getString(R.string.settings_saved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(friend, serverUsers().get(0).getId());
        assertFalse(serverUsers().get(0).getPermissions().getControl());
        // A change of rights alone keeps the user's time limit.
        assertTrue(serverUsers().get(0).getAccessTimeLimit() != null);
        // In temporary mode, "∞" (the last label) takes the limit away.
        user.headerView.findViewById(R.id.headerText).performClick();
        settle(user.seekBar::isShown);
        // Index 5 is the last label, "∞".
        touchLabel(user.seekBar, 5);
        user.saveButton.performClick();
        // The lambda cannot throw checked exceptions, so a failed server call becomes an
        // AssertionError.
        settle(() -> { try { return serverUsers().get(0).getAccessTimeLimit() == null; } catch (Exception e) { throw new AssertionError(e); } });
        // Tapping the status text offers removal. Confirming it returns to the users list, and the
        // server then lists no users.
        user.statusText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> shown() instanceof UsersFragment);
        assertEquals(0, serverUsers().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRegistrationCodeIsMadeAndShared() throws Exception {
        AuthResponse owner = registerCars("Blue car");
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment);
        openUsers();
        ((UsersFragmentBinding) bindingOf(shown().getView())).addButton.performClick();
        // The code form also holds a seek bar, so it is waited on with settle.
        settle(() -> shown() instanceof ProvideRegistrationCodeFragment && shown().getView() != null);
        ProvideRegistrationCodeFragmentBinding form = (ProvideRegistrationCodeFragmentBinding) bindingOf(shown().getView());
        // The form takes its choices once its binding has given its views their listeners.
        settle(() -> !form.hasPendingBindings());
        form.sendNews.performClick();
        // "3 days", the third label.
        touchLabel(form.seekBar, 2);
        // Three days are 72 hours. The header shows the end date, which is checked against
        // dayIn(72).
        settle(() -> showsText(form.header, dayIn(72)));
        form.submitButton.performClick();
        settle(() -> shown() instanceof ShareRegistrationCodeFragment && shown().getView() != null);
        ShareRegistrationBinding share = (ShareRegistrationBinding) bindingOf(shown().getView());
        String code = share.codeText.getText().toString();
        assertEquals(6, code.length());
        assertEquals(activity.getString(R.string.share), share.titleText.getText().toString());
        settle(() -> !share.hasPendingBindings());
        ((View) share.titleText.getParent()).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser whose wrapped intent carries exactly the code as
        // EXTRA_TEXT.
        assertEquals(code, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The code shared lets another account in, with the access chosen.
        login();
        CompletableFuture<ApiResponse<RegistrationDeviceResponse>> joined = new CompletableFuture<>();
        telematics.registerByCode(new NewDevice(), code, joined::complete);
        assertTrue(Result.isOk(joined.get(20, TimeUnit.SECONDS).getBody().getResult()));
        session.saveLogin(owner.getProfile().getProfileId(), owner.getSessionId());
        UserOfDevice friend = serverUsers().get(0);
        // The access chosen on the form granted both configuration and control.
        assertTrue(friend.getPermissions().getConfiguration() && friend.getPermissions().getControl());
        // The limit is parsed in the default zone and compared in whole hours. A limit 72 hours
        // ahead still rounds to 72 after a few seconds of test time.
        long until = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(friend.getAccessTimeLimit()).getTime();
        assertEquals(72, Math.round((until - System.currentTimeMillis()) / 3600_000.0));
    }
}
