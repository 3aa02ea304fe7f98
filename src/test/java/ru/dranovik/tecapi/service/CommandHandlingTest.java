/*
 * Covers two command paths. SmsCommandHandler sends commands as text messages through an
 * SmsProvider. CommandIndirectlyCompletionHandler declares a command complete from the device
 * state it leads to. The SMS test records observer events and the provider's sent lines to check
 * refusal without an access code, the recipient and the code used, timeouts and unsupported
 * commands. The completion tests advance the main Looper's virtual clock with Robolectric, so
 * delays are checked without real waiting.
 */
package ru.dranovik.tecapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.dranovik.tecapi.sms.SmsProvider;
import ru.dranovik.tecapi.sms.SmsProviderListener;
import ru.dranovik.tecapi.sms.commands.ValetOff;

/**
 * Commands sent by SMS, and commands completed only through the state they produce.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandHandlingTest {

    /**
     * Filled by the observer below; only the start and success callbacks append, in the order they
     * are called.
     */
    private final List<String> events = new ArrayList<>();

    private final CommandService.CommandObserver observer = new CommandService.CommandObserver() {
        public void onDeviceChanged(Device device) {
        }

        public void onTimeChanged(long amount, boolean localTime) {
        }

        public void onStateReceived(GetStateResponse stateResponse) {
        }

        public void onCommandStarted(String signal) {
            events.add("started " + signal);
        }

        public void onCommandSucceeded(String signal, String desc) {
            events.add(signal + ": " + desc);
        }

        public void onCommandFailed(String signal, String desc) {
        }
    };

    /**
     * Keeps the last phone and access code it was given and turns each sendCommand into one
     * space-separated line, so a null parameter or suffix shows as the word null.
     */
    private static class RecordingSmsProvider implements SmsProvider {
        final List<String> sent = new ArrayList<>();
        String phone;
        String accessCode;

        public void setListener(SmsProviderListener listener) {
        }

        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phone = phoneNumber;
        }

        public void sendCommand(String commandCode, String parameter, String suffix) {
            sent.add(phone + " " + accessCode + " " + commandCode + " " + parameter + " " + suffix);
        }

        public void sendSms(String number, String text) {
        }

        public boolean isSupported() {
            return true;
        }
    }

    @Test
    public void smsCommandsGoToTheCarsPhoneWithItsCodeAndOthersAreRefused() {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore session = new SessionStore(app);
        session.setDeviceId(42);
        // Device 42's phone comes from the saved device list, so PhoneCache can find the number
        // for the current device.
        session.saveDevices(Collections.singletonList(new Gson().fromJson("{\"device_id\":42,\"phone\":\"+79990001122\"}", Device.class)));
        PhoneCache phoneCache = new PhoneCache(session);
        RecordingSmsProvider provider = new RecordingSmsProvider();
        SmsCommandHandler handler = new SmsCommandHandler(session, new TelematicsRepository(app, phoneCache, session, "http://127.0.0.1:1/", "http://127.0.0.1:1/", null), provider, phoneCache);
        handler.addListener(observer);

        // No access code is cached for device 42 yet, so onOpen starts GuardOn, immediately
        // reports it finished with the text Unknown access code, and sends nothing to the
        // provider.
        handler.onOpen();
        assertEquals(List.of("started GuardOn", "GuardOn: Unknown access code"), events);
        assertTrue(provider.sent.isEmpty());

        events.clear();
        // Caches 1234 as device 42's access code. The 9999 passed to valetOff does not appear in
        // the sent line, which holds the cached code followed by a null parameter and a null
        // suffix.
        phoneCache.putPhone(42L, "1234");
        handler.valetOff("9999");
        assertEquals(Collections.singletonList("+79990001122 1234 " + new ValetOff().getCommandCode() + " null null"), provider.sent);
        // The timeout is charged to the waiting ValetOff. configureFan has no SMS form and is
        // reported under the name SMS as unsupported.
        handler.onSmsTimeout();
        handler.configureFan(10);
        assertEquals(List.of("started ValetOff", "ValetOff: " + app.getString(R.string.smsTimeout),
                "SMS: " + app.getString(R.string.unsupportedCommand)), events);
    }

    @Test
    public void aCommandSeenInTheStateCompletesAfterFiveSecondsUnlessItsStatusCameFirst() {
        List<String> completed = new ArrayList<>();
        CommandIndirectlyCompletionHandler handler = new CommandIndirectlyCompletionHandler();
        handler.setListener(completed::add);
        GetStateResponse guarded = new Gson().fromJson("{\"device_id\":42,\"device_state\":{\"guard\":\"SafeGuardOn\"}}", GetStateResponse.class);

        // A SafeGuardOn state does not complete the earlier GuardOff; only the GuardOn started
        // after it is recorded.
        handler.onCommandStarted("GuardOff");
        handler.onStateReceived(guarded);
        handler.onCommandStarted("GuardOn");
        handler.onStateReceived(guarded);
        // 4900 ms of virtual time falls short of the five-second delay. The next 200 ms brings the
        // total to 5100, and the pending completion fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(completed.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Collections.singletonList("GuardOn"), completed);

        handler.onCommandStarted("GuardOn");
        handler.onStateReceived(guarded);
        // A direct success that arrives before the delay runs out cancels the pending completion,
        // so ten more seconds add nothing and the list still holds only the first GuardOn.
        handler.onCommandSucceeded("GuardOn", "done");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Collections.singletonList("GuardOn"), completed);
    }

    @Test
    public void preHeatOffIsSeenOnlyOnceNeitherTheHeaterNorAutolaunchRuns() {
        List<String> completed = new ArrayList<>();
        CommandIndirectlyCompletionHandler handler = new CommandIndirectlyCompletionHandler();
        handler.setListener(completed::add);
        // A heater state of EnabledStarted does not complete PreHeatOff even after ten seconds.
        // The later Disabled state completes it exactly once.
        handler.onCommandStarted("PreHeatOff");
        handler.onStateReceived(new Gson().fromJson("{\"device_id\":42,\"device_state\":{\"heater\":\"EnabledStarted\"}}", GetStateResponse.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(completed.isEmpty());
        handler.onStateReceived(new Gson().fromJson("{\"device_id\":42,\"device_state\":{\"heater\":\"Disabled\"}}", GetStateResponse.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Collections.singletonList("PreHeatOff"), completed);
    }
}
