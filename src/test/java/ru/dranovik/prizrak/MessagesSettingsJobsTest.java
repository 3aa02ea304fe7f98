/*
 * Robolectric tests that drive the app from sign-in as a user would, each against the test
 * servers, covering the news and messages list, the support form's mail, Firebase pushes about a
 * lost connection, tapped notices that switch the shown car, a per-car SIM message and the hidden
 * form that repoints the app to other servers. Each test builds its own account and cars through
 * inherited helpers (signIn, registerCar, chooseFirstCar, start, waitFor, shown) and shares their
 * fields: servers, session, activity, controller, deviceId and carToken. Outcomes are read both
 * from the screen and from the servers' log lines, so most steps poll with waitFor rather than
 * assume timing.
 */
package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.google.firebase.messaging.RemoteMessage;
import com.jakewharton.processphoenix.ProcessPhoenix;

import nav.core.AppRouter;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.fcm.MyFirebaseMessagingService;
import ru.dranovik.prizrak.screens.MessageViewScreen;
import ru.dranovik.prizrak.screens.debug.SettingServiceUrlFragment;
import ru.dranovik.prizrak.screens.main.connection_state.ConnectionState;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.main.view.EventsWidget;
import ru.dranovik.prizrak.screens.odbii.fragment.AboutApplicationFragment;
import ru.dranovik.prizrak.screens.messages.fragment.MessageViewFragment;
import ru.dranovik.prizrak.screens.messages.fragment.MessagesFragment;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.DualSimSettingsFragment;
import ru.dranovik.prizrak.screens.support.SupportFormFragment;
import ru.dranovik.tecapi.api.jsonrpc.AuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.TECAuthServiceDataSource;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.RegistrationResponse;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import server.Main;
import toothpick.Toothpick;

/** News and messages, support, push and the service URLs, each job from the start against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class MessagesSettingsJobsTest extends OnTheMainScreen {

    /**
     * Scans only the rows the RecyclerView has currently laid out and gives the first whose
     * subtree shows the text, or null; a row scrolled out of view is never found.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Two news items are posted before sign-in; only the second carries a category, and it is the
     * one this test expects to open by itself once the app has been up for a second.
     */
    @Test
    public void theNewsAreListedOneOpensAndIsReadAndTheFlashMessageShowsOnce() throws Exception {
        // The body is form-encoded, so + stands for a space and %2F for a slash in the category.
        post(servers.url(5) + "rss", "title=Winter+tyres&description=Time+to+change+tyres&pubDate=Mon,+7+Dec+2026+10:00:00+GMT");
        post(servers.url(5) + "rss", "title=New+tariff&description=A+cheaper+tariff&category=on_start%2F&pubDate=Tue,+8+Dec+2026+10:00:00+GMT");
        signIn();
        // The car's token is kept in the inherited field for anything later in the test that
        // reports as the car.
        carToken = registerCar("Blue car", "SN-300");
        chooseFirstCar();
        // The flash news may open before a wait for the main screen would end: the test waits for the news.
        start(new Intent(Intent.ACTION_MAIN));
        // Both posted items must be in the holder under type 7 before the clock is advanced,
        // otherwise the automatic opening could be checked before there is anything to open.
        MessagesHolder holder = the(MessagesHolder.class);
        waitFor(() -> holder.getByType(7).size() == 2);
        // A second after the start the flash news opens by itself, and is no longer sticky after.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> shown() instanceof MessageViewFragment && showsText(shown().getView(), "A cheaper tariff"));
        assertEquals(2, holder.getByType(7).size());
        // Every type 7 item, the one not opened included, must have lost its sticky mark.
        for (Message message : holder.getByType(7)) assertFalse(message.isSticky());
        activity.onBackPressed();
        waitFor(() -> shown() instanceof MainFragment);
        // Back on the main screen, a second on, the flash news does not open again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Advancing the clock a second time must leave the main screen in place, proving the
        // automatic opening happens once per start.
        assertTrue(shown() instanceof MainFragment);

        // The envelope on the main screen opens the messages.
        shown().getView().findViewById(R.id.messagesButton).performClick();
        waitFor(() -> shown() instanceof MessagesFragment);
        RecyclerView list = shown().getView().findViewById(R.id.messages);
        // The news and the app's own notice of the car's missing SIM phone.
        waitFor(() -> row(list, "Winter tyres") != null && row(list, "New tariff") != null);
        // Checked on the whole screen rather than as a list row, since only the news titles are
        // looked up with row.
        assertTrue(showsText(shown().getView(), "The car's phone number is not set"));
        row(list, "Winter tyres").performClick();
        waitFor(() -> shown() instanceof MessageViewFragment && showsText(shown().getView(), "Time to change tyres"));
        // Only the opened item is checked for being read; the other is left unchecked on purpose.
        for (Message message : holder.getByType(7)) {
            if (message.getTitle().equals("Winter tyres")) assertFalse(message.isUnread());
        }
    }

    /**
     * The reduce keeps the last matching log line, so the newest mail is checked; null means no
     * mail was sent at all.
     */
    private String mail() {
        return servers.log().stream().filter(line -> line.contains("mailgun: mail")).reduce((a, b) -> b).orElse(null);
    }

    /**
     * Starts on the main screen, opens the support form through the activity's support control and
     * hands back the form once it is the shown fragment.
     */
    private SupportFormFragment openSupportForm() throws Exception {
        startOnTheMainScreen();
        activity.findViewById(R.id.support).performClick();
        waitFor(() -> shown() instanceof SupportFormFragment);
        return (SupportFormFragment) shown();
    }

    /**
     * Sets the text straight on the field of the shown fragment, with no key events, so the form
     * must already be on screen.
     */
    private void type(int field, String text) {
        ((EditText) shown().getView().findViewById(field)).setText(text);
    }

    @Test
    public void aSupportRequestIsMailedWithTheLogFiles() throws Exception {
        openSupportForm();
        type(R.id.edtEmail, "driver@example.com");
        type(R.id.edtName, "Ivan");
        type(R.id.edtMessage, "The car does not answer");
        shown().getView().findViewById(R.id.btnSendMessage).performClick();
        waitFor(() -> shown() instanceof MainFragment);
        // The mail line is passed as the assertion message so a failure prints what was actually
        // sent.
        assertTrue(mail(), mail().contains("attachments [logs.txt]"));
        assertTrue(mail(), mail().contains("Name: Ivan") && mail().contains("E-mail: driver@example.com") && mail().contains("App: 4.8"));
        assertTrue(mail(), mail().contains("The car does not answer"));
        assertEquals(activity.getString(R.string.support_send_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSupportRequestWithNoNameIsNotSent() throws Exception {
        openSupportForm();
        type(R.id.edtEmail, "driver@example.com");
        type(R.id.edtMessage, "The car does not answer");
        shown().getView().findViewById(R.id.btnSendMessage).performClick();
        // Runs the main looper's pending work so the field's error is set before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.prease_fill_field), ((TextInputLayout) shown().getView().findViewById(R.id.lblName)).getError().toString());
        assertTrue(shown() instanceof SupportFormFragment);
        // No mail line in the log at all shows the form stopped before sending.
        assertEquals(null, mail());
    }

    /** Firebase hands the service a new token, then a data message that the car lost its connection. */
    @Test
    public void aConnectionLostPushShowsItsNotificationAndTheTokenReachesTheAuthServer() throws Exception {
        // The token handed to the service must reach the auth server, seen as a log line ending
        // with this phone's unique id and the token.
        startOnTheMainScreen();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-1");
        waitFor(() -> servers.log().stream().anyMatch(line -> line.endsWith(session.getDeviceUniqueId() + ": token-1")));

        pushConnectionLost(deviceId, "Blue car");
        // Notices are posted with the car's device id, cast to int, as their notification id.
        Notification shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification((int) deviceId);
        assertEquals(activity.getString(R.string.connection_lost_title), shadowOf(shown).getContentTitle().toString());
        assertEquals(activity.getString(R.string.connection_lost_body, "Blue car"), shadowOf(shown).getContentText().toString());
        // The push's latitude is kept as the car's cached position.
        assertEquals(55.75, session.getCachedGeo().get(deviceId).getLatitude(), 0);
    }

    @Test
    public void aConnectionLostPushWithAWrongDeviceIdShowsNothing() {
        Bundle push = new Bundle();
        push.putString("notification_type", "ConnectionLost");
        push.putString("device_id", "car");
        push.putString("device_name", "Blue car");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aConnectionLostPushWithoutThePlaceStillShowsItsNotification() {
        Bundle push = new Bundle();
        push.putString("notification_type", "ConnectionLost");
        push.putString("device_id", "7");
        push.putString("device_name", "Blue car");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
    }

    /**
     * Two cars, a notice up for each. The one for the car not shown, tapped while the app is closed, starts it on that
     * car; a new one for the other car, tapped while the app is open, shows that one. A tap's intent with no car changes nothing.
     */
    @Test
    public void aTappedNoticeShowsItsCarOnTheMainScreenAndInTheDrawer() throws Exception {
        signIn();
        // Each car reports its own event so the events card can show which car is on screen.
        reportsEvent(registerCar("Grey van", "SN-300"), "Parked at the depot");
        reportsEvent(registerCar("Blue estate", "SN-301"), "Washed at the garage");
        long grey = chooseFirstCar();
        // The second car is whichever cached car is not the one chosen first.
        long blue = session.getCachedDevices().stream().filter(car -> car.getDeviceId() != grey).findFirst().get().getDeviceId();
        pushConnectionLost(grey, "Grey van");
        // The app is started with the intent the blue car's notice fires, as if tapped while the
        // app was closed.
        start(tapOnNotice(blue, "Blue estate"));
        waitFor(() -> showsCar("Blue estate", "Washed at the garage"));
        // A tap on the grey car's notice reaches the running activity as a new intent.
        controller.newIntent(tapOnNotice(grey, "Grey van"));
        waitFor(() -> showsCar("Grey van", "Parked at the depot"));
        // The same action with no car id must leave the current car as the grey one chosen by the
        // last tap.
        controller.newIntent(new Intent("action_set_current_device_id"));
        ShadowLooper.idleMainLooper();
        assertEquals(grey, session.getDeviceId());
    }

    /** The "SIM phone not set" message of the car not chosen opens that car's dual-SIM settings after a car switch. */
    @Test
    public void anotherCarsSimPhoneMessageSwitchesToThatCarForItsDualSimSettings() throws Exception {
        signIn();
        registerCar("Grey van", "SN-300");
        registerCar("Blue estate", "SN-301");
        long grey = chooseFirstCar();
        long blue = session.getCachedDevices().stream().filter(car -> car.getDeviceId() != grey).findFirst().get().getDeviceId();
        // The message is raised directly for the car that is not chosen, under type 3, and its id
        // is then found by that car's id.
        the(UndefinedSettingsMessageHandler.class).showUndefinedSettingsMessage(blue, 3);
        long messageId = the(MessagesHolder.class).getByType(3).stream().filter(message -> message.hasDeviceId(blue)).findFirst().get().getId();
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment);
        waitFor(() -> the(DevicesConnectionStateHolder.class).getCurrentState() == ConnectionState.CONNECTED);

        // The router opens the message view straight away instead of going through the messages
        // list.
        the(AppRouter.class).replace(new MessageViewScreen(messageId));
        waitFor(() -> shown() instanceof MessageViewFragment && button(shown().getView(), activity.getString(R.string.change_settings)) != null);
        button(shown().getView(), activity.getString(R.string.change_settings)).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown() instanceof DualSimSettingsFragment);
        assertEquals(blue, session.getDeviceId());
    }

    /** The car's ConnectionLost notice, shown and tapped: gives the intent it starts. */
    private Intent tapOnNotice(long car, String name) throws Exception {
        // Fires the notice's content intent and returns the activity intent it started, so a
        // caller can start or redeliver it.
        pushConnectionLost(car, name);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).getNotification((int) car).contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Firebase hands the service a data message that the car lost its connection. */
    private static void pushConnectionLost(long car, String name) {
        // The bundle carries the data fields the messaging service reads; time, lat and lon give
        // the place the car was last seen.
        Bundle push = new Bundle();
        push.putString("notification_type", "ConnectionLost");
        push.putString("device_id", String.valueOf(car));
        push.putString("device_name", name);
        push.putString("time", "2026-12-16T09:05:00");
        push.putString("lat", "55.75");
        push.putString("lon", "37.61");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        // Runs the posted work so the notice exists when the caller looks for it.
        ShadowLooper.idleMainLooper();
    }

    /** The car reports one event of its own to the stand-in. */
    private void reportsEvent(String carToken, String event) throws Exception {
        // One point whose text is the event; its 10:00 time is what showsCar looks for on the
        // events card.
        post(servers.url(1) + "CarReport", "{\"device_token\":\"" + carToken + "\",\"coordinates_source\":\"LBSAuto\",\"points\":"
                + "[{\"time\":\"2026-02-20T10:00:00\",\"lat\":55.75,\"lon\":37.61,\"text\":\"" + event + "\"}]}");
    }

    /** Whether the main screen and the drawer both show the car, and the main screen's events card the car's event and its time. */
    private boolean showsCar(String name, String event) {
        // The events card is looked up only on the main screen; the car's name must show both in
        // the screen's first child and in the drawer's car name field.
        View events = shown() instanceof MainFragment ? find(shown().getView(), EventsWidget.class) : null;
        return events != null && showsText(((ViewGroup) shown().getView()).getChildAt(0), name)
                && name.equals(((TextView) activity.findViewById(R.id.carName)).getText().toString())
                && showsText(events, event) && withText(events, "10:00") != null;
    }

    /** What ProcessPhoenix does on a device: the process ends and App is created afresh. */
    private void rebirth() {
        // Destroys the activity and drops the controller so no later step touches the old one.
        controller.pause().stop().destroy();
        controller = null;
        App app = (App) RuntimeEnvironment.getApplication();
        Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
        // The three singletons watching the process lifecycle are detached before the scope is
        // closed, so old instances stop getting process events alongside the new ones built by
        // onCreate.
        process.removeObserver(the(SignalRControlService.class));
        process.removeObserver(the(DevicesConnectionStateHolder.class));
        process.removeObserver(the(CommandIndirectlyCompletionHandler.class));
        // Closing the scope makes onCreate build every dependency afresh, as a real restart would.
        Toothpick.closeScope(app);
        app.onCreate();
    }

    @Test
    public void theServersAreChangedAndTheAppThenTalksToTheNewOnes() throws Exception {
        // A second, separate set of servers; the finally block stops it whatever the test's
        // outcome.
        Main other = Main.start(0, 0, 0, 0, 0, 0);
        try {
            startOnTheMainScreen();
            activity.findViewById(R.id.aboutApp).performClick();
            waitFor(() -> shown() instanceof AboutApplicationFragment);
            // The hidden way in: the logo five times, then the version three times.
            ViewGroup about = (ViewGroup) shown().getView();
            for (int i = 0; i < 5; i++) about.findViewById(R.id.logo).performClick();
            for (int i = 0; i < 3; i++) about.findViewById(R.id.application_version).performClick();
            waitFor(() -> shown() instanceof SettingServiceUrlFragment);
            View form = shown().getView();
            // Auth, telematics, demo telematics and SignalR: each box "default" unticked, the address (the default one) typed over.
            int[] boxes = {R.string.url_default_auth, R.string.url_default_telematics, R.string.url_default_demo, R.string.url_default_signalr};
            int[] addresses = {R.string.auth_base_url, R.string.telematics_rest_base_url, R.string.demo_telematics_rest_base_url, R.string.signalr_base_url};
            // Index i matches in both arrays and in other.url(i): unticking the box, then idling
            // so the field is ready, then typing that server's address.
            for (int i = 0; i < 4; i++) {
                withText(form, activity.getString(boxes[i])).performClick();
                ShadowLooper.idleMainLooper();
                ((EditText) withText(form, activity.getString(addresses[i]))).setText(other.url(i));
            }
            withText(form, activity.getString(R.string.save)).performClick();
            // A second on the clock lets the save finish and ask ProcessPhoenix to restart the
            // process.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());

            // Born again, the app asks the new auth server, which knows neither the session nor
            // the account, so it logs in there with an account of the new servers.
            rebirth();
            // The account is made on the new auth server through the app's own data source,
            // outside the UI.
            TECAuthServiceDataSource auth = new TECAuthServiceDataSource(other.url(0));
            CompletableFuture<String> registered = new CompletableFuture<>();
            auth.register("new@example.com", "secret1", new AuthServiceDataSource.RegistrationCallback() {
                public void onRegistered(RegistrationResponse response) { registered.complete(response.getProfileId()); }
                public void onError(int code) { registered.completeExceptionally(new AssertionError(code)); }
            });
            String profileId = registered.get(20, TimeUnit.SECONDS);
            // The registration code is read from the new servers' log, keeping only what follows
            // the last colon and space.
            String code = other.log().stream().filter(line -> line.contains("registration code for new@example.com"))
                    .map(line -> line.replaceAll(".*: ", "")).findFirst().orElseThrow();
            CompletableFuture<AuthResponse> confirmed = new CompletableFuture<>();
            auth.confirmRegistration(profileId, code, true, new AuthServiceDataSource.RegistrationConfirmCallback() {
                public void onRegistrationConfirmed(AuthResponse response) { confirmed.complete(response); }
                public void onError(int code1) { confirmed.completeExceptionally(new AssertionError(code1)); }
            });
            confirmed.get(20, TimeUnit.SECONDS);
            start(new Intent(Intent.ACTION_MAIN));
            waitFor(() -> shown() instanceof LoginRegisterFragment);
            // The login screen's fields by their labels, and its submit button.
            View login = shown().getView();
            withHint(login, activity.getString(R.string.login_hint)).setText("new@example.com");
            withHint(login, activity.getString(R.string.password_hint)).setText("secret1");
            button(login, activity.getString(R.string.enter)).performClick();
            // Reaching the main screen shows the login was accepted by the new auth server.
            waitFor(() -> shown() instanceof MainFragment);
            CompletableFuture<AuthResponse> checked = new CompletableFuture<>();
            auth.checkSession(session.getSessionId(), new AuthServiceDataSource.AuthCallback() {
                public void onAuthorized(AuthResponse response) { checked.complete(response); }
                public void onError(int code1) { checked.completeExceptionally(new AssertionError(code1)); }
            });
            // The new auth server must recognise the app's session as belonging to the newly
            // registered profile, proving the app talks to the new servers.
            assertEquals(profileId, checked.get(20, TimeUnit.SECONDS).getProfile().getProfileId());
        } finally {
            other.stop();
        }
    }
}
