/*
 * Drives SmsCommandHandler's queue of waiting commands. The provider here never reports a result,
 * so the commands from onOpen and onLock stay queued, and only the onSmsError calls settle them.
 * The observer records only success callbacks, because send errors arrive there with the error
 * text as the description.
 */
package ru.dranovik.tecapi.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.dranovik.tecapi.sms.SmsProvider;
import ru.dranovik.tecapi.sms.SmsProviderListener;

/**
 * The panel's SMS commands wait in order: a send error carries no command name, so each is
 * charged to the oldest command still waiting, and one with none waiting is dropped. The
 * provider here sends nothing and never answers, so both commands wait.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCommandQueueTest {

    @Test
    public void sendErrorsAreChargedToTheOldestWaitingCommandFirst() {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore session = new SessionStore(app);
        session.setDeviceId(42);
        session.saveDevices(Collections.singletonList(new Gson().fromJson("{\"device_id\":42,\"phone\":\"+79990001122\"}", Device.class)));
        PhoneCache phoneCache = new PhoneCache(session);
        // The access code must be cached first; as CommandHandlingTest shows, without one a
        // command is reported at once instead of being queued.
        phoneCache.putPhone(42L, "1234");
        SmsCommandHandler handler = new SmsCommandHandler(session, new TelematicsRepository(app, phoneCache, session,
                "http://127.0.0.1:1/", "http://127.0.0.1:1/", null), new SmsProvider() {
            public void setListener(SmsProviderListener listener) {
            }

            public void setAccessCode(String accessCode) {
            }

            public void setPhoneNumber(String phoneNumber) {
            }

            public void sendCommand(String commandCode, String parameter, String suffix) {
            }

            public void sendSms(String number, String text) {
            }

            public boolean isSupported() {
                return true;
            }
        }, phoneCache);
        List<String> events = new ArrayList<>();
        handler.addListener(new CommandService.CommandObserver() {
            public void onDeviceChanged(Device device) {
            }

            public void onTimeChanged(long amount, boolean localTime) {
            }

            public void onStateReceived(GetStateResponse stateResponse) {
            }

            public void onCommandStarted(String signal) {
            }

            public void onCommandSucceeded(String signal, String desc) {
                events.add(signal + ": " + desc);
            }

            public void onCommandFailed(String signal, String desc) {
            }
        });

        handler.onOpen();
        // GuardOn and then AlarmOn are now waiting in that order.
        handler.onLock();
        // The first error settles GuardOn and the second settles AlarmOn. The third finds no
        // command waiting and produces no event.
        handler.onSmsError("no network");
        handler.onSmsError("no network");
        handler.onSmsError("late");
        assertEquals(List.of("GuardOn: no network", "AlarmOn: no network"), events);
    }
}
