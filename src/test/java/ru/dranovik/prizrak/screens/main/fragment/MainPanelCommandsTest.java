/*
 * Drives the real AppActivity under Robolectric in a logged-in SMS-mode session and checks the
 * text each panel button sends. The session values, a device in the injected repository and the
 * cached code for that device are set up first. Then the activity is built, the main looper is
 * drained and the messages sent during start-up are thrown away, so each later nextSms call
 * returns only the message from the listener call just before it. The PanelsView is found by
 * walking the decor view tree, and its listener is called directly instead of clicking buttons.
 */
package ru.dranovik.prizrak.screens.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import toothpick.Toothpick;

import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.prizrak.App;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.views.PanelsView;
import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * The main screen's panel buttons, in SMS mode: a button sends the command that turns over the
 * state it shows (a guard shown off sends GuardOn), as the text message to the car.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MainPanelCommandsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes the next activity start that Robolectric recorded for the app and reads its sms_body
     * extra. It returns null once no starts are left, which is what ends the drain loop below.
     */
    private String nextSms() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra("sms_body");
    }

    /**
     * Searches depth first, children in index order, and returns the first PanelsView it meets, or
     * null when the subtree holds none.
     */
    private static PanelsView find(View view) {
        if (view instanceof PanelsView) {
            return (PanelsView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PanelsView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPanelButtonSendsTheCommandForTheStateItShows() {
        SessionStore session = new SessionStore(app);
        session.saveLogin("lk-1", "session-1");
        session.setSms(true);
        session.setDeviceId(42);
        // The app's repository and phone cache read their stores when the app started, before
        // this test.
        Toothpick.openScope(app).getInstance(TelematicsRepository.class).devices()
                .add(new Gson().fromJson("{\"device_id\":42,\"phone\":\"+79990001122\"}", Device.class));
        // The code stored here is the prefix of every expected message, e.g. 1234 in 1234*03#.
        Toothpick.openScope(app).getInstance(PhoneCache.class).putPhone(42L, "1234");

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty body only consumes the start-up messages, so the assertions below see nothing
        // but the panel's messages.
        while (nextSms() != null) {
        }
        // If find returns null because no PanelsView is in the layout, this line fails with a
        // NullPointerException rather than an assertion.
        PanelsView.PanelsListener panels = find(activity.getWindow().getDecorView()).getListener();

        panels.onPrizrakAlarmChanged(false);
        assertEquals("1234*03#", nextSms());
        panels.onPrizrakAlarmChanged(true);
        assertEquals("1234*04#", nextSms());
        panels.onPrizrakHeatChanged(false);
        assertEquals("1234*060#", nextSms());
    }
}
