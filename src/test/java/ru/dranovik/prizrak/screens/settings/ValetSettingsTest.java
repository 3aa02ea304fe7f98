/*
 * Starts the real AppActivity in a logged-in SMS-mode session, then goes to ValetSettingsScreen
 * through the app's AppRouter and reads the text each screen sends. The setup matches the panel
 * test: session values, a device in the injected repository, a cached code, activity setup, a
 * drained looper and the start-up messages thrown away. The looper is idled after each replace so
 * that the screen's message is recorded before nextSms reads it.
 */
package ru.dranovik.prizrak.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.After;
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
import nav.core.AppRouter;
import ru.dranovik.prizrak.App;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.screens.ValetSettingsScreen;
import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * The valet screen in SMS mode: opening it to turn valet on or off sends that command as the
 * car's text message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ValetSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the sms_body of the next recorded activity start, or null when none is left.
     */
    private String nextSms() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra("sms_body");
    }

    /** SessionStore keeps the SMS flag in a static cache, which outlives this test's app. */
    @After
    public void tearDown() {
        new SessionStore(app).setSms(false);
    }

    @Test
    public void theValetScreenSendsValetOnOrOffByText() {
        SessionStore session = new SessionStore(app);
        session.saveLogin("lk-1", "session-1");
        session.setSms(true);
        session.setDeviceId(42);
        Toothpick.openScope(app).getInstance(TelematicsRepository.class).devices()
                .add(new Gson().fromJson("{\"device_id\":42,\"phone\":\"+79990001122\"}", Device.class));
        Toothpick.openScope(app).getInstance(PhoneCache.class).putPhone(42L, "1234");
        // Only setup is needed here. The screens are reached later through the router, so the
        // activity is not kept.
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        while (nextSms() != null) {
        }
        // The router comes from the same application scope the activity was built in, so
        // navigation acts on that activity.
        AppRouter router = Toothpick.openScope(app).getInstance(AppRouter.class);

        // The constructor flag chooses whether the screen sends the on or the off command: true
        // gives 1234*01# and false gives 1234*02#.
        router.replace(new ValetSettingsScreen(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1234*01#", nextSms());
        router.replace(new ValetSettingsScreen(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1234*02#", nextSms());
    }
}
