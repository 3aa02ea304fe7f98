package ru.dranovik.prizrak.screens.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.views.PanelsView;
import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * The main screen's panel buttons, in SMS mode: a button sends the command that turns over the
 * state it shows (a guard shown off sends GuardOn), as the text message to the car.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPanelCommandsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String nextSms() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra("sms_body");
    }

    @Test
    public void aPanelButtonSendsTheCommandForTheStateItShows() {
        SessionStore session = new SessionStore(app);
        session.setLoggedIn(true);
        session.setSms(true);
        session.setDeviceId(42);
        session.saveDevices(Collections.singletonList(new Gson().fromJson("{\"device_id\":42,\"phone\":\"+79990001122\"}", Device.class)));
        new PhoneCache(session).putPhone(42L, "1234");

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (nextSms() != null) {
        }
        PanelsView.PanelsListener panels = ((PanelsView) activity.findViewById(R.id.panelsView)).getListener();

        panels.onPrizrakAlarmChanged(false);
        assertEquals("1234*03#", nextSms());
        panels.onPrizrakAlarmChanged(true);
        assertEquals("1234*04#", nextSms());
        panels.onPrizrakHeatChanged(false);
        assertEquals("1234*060#", nextSms());
    }
}
