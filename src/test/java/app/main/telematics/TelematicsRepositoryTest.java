/*
 * Tests that each TelematicsRepository call sends the request its callers expect, against a local
 * HttpServer that records every request and answers with the JSON held in answer. Each request is
 * queued as its path, a space and its body; sent() takes the next one and checks the path, so
 * calls must be checked in the order they are made. Callbacks delivered on the main looper are
 * only run when the test idles it, which idleUntil does in a loop.
 */
package app.main.telematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.session.SessionStore;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.entity.telematics.Task;

/**
 * Each repository call sends the request its screens mean.
 */
@RunWith(RobolectricTestRunner.class)
public class TelematicsRepositoryTest {

    private HttpServer server;
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private SessionStore session;
    private PhoneCache phoneCache;
    private TelematicsRepository repository;
    /**
     * Every request gets this same answer; a test may replace it before the call it concerns.
     */
    private String answer = "{\"result\":\"system.Ok\",\"message\":\"m\",\"device_token\":\"t\",\"phone_number\":\"+70001112233\",\"proposed_sms_body\":\"REG 77\"}";

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; the URL below reads the
        // port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the path and the body before answering, so sent() can check requests even
            // for calls with no callback.
            requests.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        session = new SessionStore(app);
        // The saved login and device 42 are the ids the repository puts into its requests; the
        // device test below relies on 42 being the saved device.
        session.saveLogin("lk1", "s1");
        session.setDeviceId(42);
        phoneCache = new PhoneCache(session);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The same URL for both addresses, so every request lands on this one server.
        repository = new TelematicsRepository(app, phoneCache, session, url, url, null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private JsonObject sent(String endpoint) throws InterruptedException {
        // Waits up to 20 seconds for the next request; the text before the first space is the
        // path, the rest is the JSON body.
        String request = requests.poll(20, TimeUnit.SECONDS);
        assertEquals(endpoint, request.substring(0, request.indexOf(' ')));
        return JsonParser.parseString(request.substring(request.indexOf(' ') + 1)).getAsJsonObject();
    }

    @Test
    public void eachCallSendsTheRequestItsCallersMean() throws Exception {
        repository.sendPowerOff(3, new ResponseCallback() {
            public void onResponse(String value) {
            }

            public void onResponseEmpty() {
            }
        });
        // sendPowerOff sends /DeleteTask with its argument as "number".
        assertEquals(3, sent("/DeleteTask").get("number").getAsInt());
        repository.requestDeviceState(42, null);
        sent("/UnregisterDevice");
        repository.sendCommandArgs("u9", 42L, null);
        assertEquals("u9", sent("/RemoveForeignDevice").get("from_lk_id").getAsString());
        repository.sendDeviceCommand("5555", 42L, null);
        assertEquals("5555", sent("/RegistrationDevice").get("code").getAsString());
        // The first argument of sendHeaterSettings is sent as access_time_limit_hours.
        repository.sendHeaterSettings(24, true, false, true, false, null);
        assertEquals(24, sent("/ProvideRegistrationCode").get("access_time_limit_hours").getAsInt());
        repository.sendDeviceSettings("u9", 42L, 12, true, true, true, true, null);
        assertEquals("u9", sent("/ModifyForeignDevice").get("from_lk_id").getAsString());
        repository.sendSettings("connectionLost", true, false, false, null);
        assertEquals("connectionLost", sent("/ConfigureUserNotifications").get("type").getAsString());
        repository.logout("tok", null);
        assertEquals("tok", sent("/HideDeviceRegistration").get("device_token").getAsString());
        repository.loadGeoFence(null);
        sent("/GetLogStatus");
        repository.setPowerState(true, null);
        assertEquals(true, sent("/ConfigureTrackLogging").get("logs_enabled").getAsBoolean());
        repository.loadLastTrackDate(null);
        sent("/GetDateTime");
        repository.loadTrackDateRange(new Date(0), null);
        sent("/SetDateTime");
        // The last argument becomes "take" here, and "count" for the events page below.
        repository.loadTracksPage(null, 0, 50);
        assertEquals(50, sent("/GetTracksByNumber").get("take").getAsInt());
        repository.loadTracks(null, 0, 1000);
        sent("/GetTracks");
        repository.loadEventsPage(null, 1, 100);
        assertEquals(100, sent("/GetEventsByNumber").get("count").getAsInt());
        repository.loadEventsByPeriod(null, 0, 1000);
        sent("/GetEventsByDates");
        repository.loadNotifications(null);
        sent("/GetUserNotifications");
        repository.loadDeviceSimData(null);
        sent("/GetAccountPersonalDataState");
        repository.loadSimData(null);
        sent("/GetAccountLatestPersonalData");
        // Of the seven profile arguments, the serial is sent as serial_no to
        // /RegistrationDeviceFromBridge.
        repository.updateUserProfile("auth", "secure", "token", "Car", "SN1", "+7900", "Red", null);
        assertEquals("SN1", sent("/RegistrationDeviceFromBridge").get("serial_no").getAsString());
        // A device with only its name set is enough for the three registration requests that
        // follow.
        NewDevice device = new NewDevice();
        device.setName("Car");
        repository.registerDevice(device, null);
        sent("/ConfigureProfile");
        repository.registerDeviceBySms(device, null);
        sent("/RegistrationDeviceByUid");
        repository.registerDeviceWithCode(device, "code", null);
        sent("/RegistrationDeviceByCode");
    }

    @Test
    public void aManualSmsRegistrationGivesThePhoneAndTextToSendAndKeepsTheAccessCode() throws Exception {
        NewDevice device = new NewDevice();
        device.setPhone("+79990001122");
        device.setCode("1234");
        List<String> details = new ArrayList<>();
        DetailsCallback callback = new DetailsCallback() {
            public void onDetails(String result, String message, String token, String phone, String text) {
                details.add(result + "|" + phone + "|" + text);
            }

            public void onDevicesEmpty() {
            }
        };
        repository.registerNewDevice(device, callback);
        sent("/RegistrationDeviceManualSms");
        // Up to 200 rounds of 50 ms, idling the main looper each time, because the callback runs
        // only when the looper is idled; it stops as soon as details has an entry.
        for (int i = 0; i < 200 && details.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Result, phone and SMS text come from the answer's result, phone_number and
        // proposed_sms_body.
        assertEquals("system.Ok|+70001112233|REG 77", details.get(0));
        // The access code is cached under "phone_" plus the device's phone.
        assertEquals("1234", session.getAccessCodeCache().get("phone_+79990001122"));
    }

    /**
     * About ten seconds at most (200 × 50 ms), ending early once the callback has added anything
     * to the list.
     */
    private static void idleUntil(List<?> heard) throws InterruptedException {
        for (int i = 0; i < 200 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theSavedCarStaysChosenWhenTheServerListsItAfterAnother() throws Exception {
        // The server lists device 41 before 42; the repository must still pick 42, the device
        // saved in setUp, not the first in the list.
        answer = "{\"result\":\"system.Ok\",\"devices\":[{\"device_id\":41},{\"device_id\":42}]}";
        List<Long> chosen = new ArrayList<>();
        repository.loadCurrentDevice(device -> chosen.add(device.getDeviceId()));
        sent("/GetDevices");
        idleUntil(chosen);
        // Exactly one answer, and it is 42.
        assertEquals(Collections.singletonList(42L), chosen);
        assertEquals(42, session.getDeviceId());
    }

    @Test
    public void aTaskListWithoutTheTaskAnswersEmpty() throws Exception {
        List<String> heard = new ArrayList<>();
        TaskCallback callback = new TaskCallback() {
            public void onTask(Task task) {
                heard.add("task");
            }

            public void onTaskEmpty() {
                heard.add("empty");
            }
        };
        repository.loadTaskByCommand(3, callback);
        sent("/GetTasks");
        idleUntil(heard);
        assertEquals(Collections.singletonList("empty"), heard);
        // After the empty answer the repository has no task 3 to find either.
        assertNull(repository.findTaskByCommand(3));
    }
}
