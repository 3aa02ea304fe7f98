/*
 * Runs SignalRControlService against a local HTTP server that answers the long-polling endpoints
 * start, abort, send and poll. Each handler records what the service does in thread-safe
 * collections. send calls go into invoked and are answered with a system.Ok result that echoes the
 * invocation id I. poll waits briefly for a queued push and wraps it as an Event message from hub.
 * start hands out ids c1, c2 and so on. setUp brings the service to the foreground and blocks
 * until a Connect invocation with session s1 arrives, and tearDown sends the service to the
 * background before stopping the server.
 */
package ru.dranovik.tecapi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import timber.log.Timber;

/**
 * The hub service against a local hub speaking the stand-in hub's protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalRControlServiceTest {

    private HttpServer server;
    /**
     * Hub invocations in arrival order; tests take them with a twenty-second limit.
     */
    private final BlockingQueue<JsonObject> invoked = new LinkedBlockingQueue<>();
    /**
     * Payloads waiting for the next poll request; each poll delivers at most one.
     */
    private final BlockingQueue<String> pushes = new LinkedBlockingQueue<>();
    /**
     * What the observer saw: "state" for each state, or signal:desc for each success.
     */
    private final BlockingQueue<String> observed = new LinkedBlockingQueue<>();
    /** The hub's connection ids: given out, aborted and polling; starts answer once the gate opens. */
    private final AtomicInteger starts = new AtomicInteger();
    /**
     * Ids named in abort requests, with the connectionId= prefix removed.
     */
    private final BlockingQueue<String> aborted = new LinkedBlockingQueue<>();
    private final Set<String> polling = ConcurrentHashMap.newKeySet();
    /**
     * A count of zero lets start answer at once. A test swaps in a latch with a count of one to
     * hold start requests until it counts down; the field is volatile so server threads see the
     * replaced latch.
     */
    private volatile CountDownLatch startGate = new CountDownLatch(0);
    private TelematicsRepository repository;
    private SignalRControlService service;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/signalr/start", exchange -> {
            // The id is taken before the wait, so starts held at the gate still get c1, c2 and c3
            // in arrival order.
            String id = "c" + starts.incrementAndGet();
            try {
                // The result of await is ignored, so after twenty seconds start answers even if
                // the gate is still shut.
                startGate.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            answer(exchange, "{\"ConnectionId\":\"" + id + "\"}");
        });
        server.createContext("/signalr/abort", exchange -> {
            aborted.add(exchange.getRequestURI().getQuery().replace("connectionId=", ""));
            answer(exchange, "");
        });
        server.createContext("/signalr/send", exchange -> {
            JsonObject call = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            invoked.add(call);
            answer(exchange, "{\"I\":\"" + call.get("I").getAsString() + "\",\"R\":{\"result\":\"system.Ok\",\"message\":\"\"}}");
        });
        server.createContext("/signalr/poll", exchange -> {
            polling.add(exchange.getRequestURI().getQuery().replace("connectionId=", ""));
            JsonArray batch = new JsonArray();
            try {
                // Waiting at most 200 ms keeps each poll short; when nothing is queued, the answer
                // is an empty M array.
                String push = pushes.poll(200, TimeUnit.MILLISECONDS);
                if (push != null) {
                    JsonObject message = new JsonObject();
                    message.addProperty("H", "hub");
                    message.addProperty("M", "Event");
                    JsonArray args = new JsonArray();
                    args.add(push);
                    message.add("A", args);
                    batch.add(message);
                }
            } catch (InterruptedException ignored) {
            }
            JsonObject answer = new JsonObject();
            answer.add("M", batch);
            answer(exchange, answer.toString());
        });
        // A cached pool lets a held start, a poll and a send run at the same time; without an
        // executor, HttpServer handles exchanges on a single thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        SessionStore session = new SessionStore(app);
        session.saveLogin("lk1", "s1");
        session.setDeviceId(42);
        repository = new TelematicsRepository(app, new PhoneCache(session), session, "http://127.0.0.1:1/", "http://127.0.0.1:1/", null);
        // Only the hub base URL points at the local server; the repository's REST URLs go to
        // loopback port 1.
        service = new SignalRControlService(app, repository, session, "http://127.0.0.1:" + server.getAddress().getPort(), "hub", "pkg", "1", false);
        service.addListener(new CommandService.CommandObserver() {
            public void onDeviceChanged(Device device) {
            }

            public void onTimeChanged(long amount, boolean localTime) {
            }

            public void onStateReceived(GetStateResponse stateResponse) {
                observed.add("state");
            }

            public void onCommandStarted(String signal) {
            }

            public void onCommandSucceeded(String signal, String desc) {
                observed.add(signal + ":" + desc);
            }

            public void onCommandFailed(String signal, String desc) {
            }
        });
        // Connecting goes through start and then a Connect invocation whose first argument is the
        // session id; it is awaited here so each test begins connected.
        service.onForeground();
        JsonObject connect = invoked.poll(20, TimeUnit.SECONDS);
        assertEquals("Connect", connect.get("M").getAsString());
        assertEquals("s1", connect.getAsJsonArray("A").get(0).getAsString());
        assertTrue(service.isConnected());
    }

    @After
    public void tearDown() {
        service.onBackground();
        server.stop(0);
    }

    /**
     * Sends a 200 with the exact content length and then closes the body, which completes the
     * exchange.
     */
    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Takes the next invocation, checks its hub method name, and returns its first argument after
     * checking it carries session s1 and device 42 from setUp.
     */
    private JsonObject nextRequest(String method) throws InterruptedException {
        JsonObject call = invoked.poll(20, TimeUnit.SECONDS);
        assertEquals(method, call.get("M").getAsString());
        JsonObject request = call.getAsJsonArray("A").get(0).getAsJsonObject();
        assertEquals("s1", request.get("session_id").getAsString());
        assertEquals(42, request.get("device_id").getAsLong());
        return request;
    }

    @Test
    public void eachCommandSendsItsRequestWithTheValuesInTheirFields() throws Exception {
        // onOpen is sent as a GuardOn invocation.
        service.onOpen();
        nextRequest("GuardOn");
        service.sendStartConditions(12, null);
        assertEquals(12, nextRequest("ConfigureAutolaunchStartConditions").get("voltage").getAsInt());
        service.valetOn("1234", 5);
        JsonObject valet = nextRequest("ValetOn");
        assertEquals("1234", valet.get("puk").getAsString());
        assertEquals(5, valet.get("distance").getAsInt());
        // Of the seventeen values, only the four non-null ones are checked, each under its own
        // field name.
        service.configureSeasonalComfort("Winter", null, null, null, null, null, null, "High", "On", null, null, null, null, null, null, null, "Off");
        JsonObject comfort = nextRequest("ConfigureSeasonalComfort");
        assertEquals("Winter", comfort.get("seasonal_comfort_setting").getAsString());
        assertEquals("High", comfort.get("heat_power").getAsString());
        assertEquals("On", comfort.get("driver_seat_heating").getAsString());
        assertEquals("Off", comfort.get("wheel_heating").getAsString());
        // sendTaskNumber is sent as DeleteTask, with the number in the number field.
        service.sendTaskNumber(3);
        assertEquals(3, nextRequest("DeleteTask").get("number").getAsInt());
    }

    @Test
    public void eventPushesMergeIntoTheCachedStateAndCommandStatesReachObservers() throws Exception {
        pushes.add("{\"device_id\":42,\"device_state\":{\"guard\":\"On\",\"inside_temp\":20}}");
        assertEquals("state", observed.poll(20, TimeUnit.SECONDS));
        // This push carries only inside_temp, yet guard stays On: pushes are merged into the
        // cached state instead of replacing it, and -5 overwrites 20.
        pushes.add("{\"device_id\":42,\"device_state\":{\"inside_temp\":-5}}");
        assertEquals("state", observed.poll(20, TimeUnit.SECONDS));
        DeviceState state = repository.getState(42).getDeviceState();
        assertEquals("On", state.getGuard());
        assertEquals(Integer.valueOf(-5), state.getInsideTemp());

        // The command state for device 7 produces no observer event, so the next thing observed is
        // device 42's GuardOn.
        pushes.add("{\"device_id\":7,\"command_state\":{\"command\":\"GuardOff\",\"text\":\"other car\"}}");
        pushes.add("{\"device_id\":42,\"command_state\":{\"command\":\"GuardOn\",\"text\":\"done\"}}");
        assertEquals("GuardOn:done", observed.poll(20, TimeUnit.SECONDS));
        assertNotNull(repository.currentState());
    }

    /** A reconnect while the new hub is still connecting stops that one, so one hub runs. */
    @Test
    public void aReconnectWhileConnectingStopsTheConnectingHub() throws Exception {
        // Holds every start request so that both reconnects overlap while the first new hub is
        // still connecting.
        startGate = new CountDownLatch(1);
        service.reconnect();
        service.reconnect();
        startGate.countDown();
        // Only one hub finishes connecting and invokes Connect.
        assertEquals("Connect", invoked.poll(20, TimeUnit.SECONDS).get("M").getAsString());
        String stopped;
        // Skips the abort of c1, the connection from setUp. The first other aborted id belongs to
        // a hub that must never have started polling.
        do {
            stopped = aborted.poll(20, TimeUnit.SECONDS);
            assertNotNull(stopped);
        } while (stopped.equals("c1"));
        assertFalse(polling.contains(stopped));
    }

    /** A retry after an unknown host, still pending when the app goes to the background, is dropped. */
    @Test
    public void aPendingRetryIsDroppedInTheBackground() throws Exception {
        // Collects every Timber message, so the test can wait for the retry line and then check
        // that the retry never ran.
        BlockingQueue<String> log = new LinkedBlockingQueue<>();
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        };
        Timber.plant(tree);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // .invalid is a reserved domain that never resolves, so start fails with an unknown
            // host.
            SignalRControlService unreachable = new SignalRControlService(app, repository, new SessionStore(app), "http://hub.invalid", "hub", "pkg", "1", false);
            unreachable.onForeground();
            String line;
            do {
                line = log.poll(20, TimeUnit.SECONDS);
                assertNotNull(line);
            } while (!line.contains("try start() again"));
            // Waits up to 100 rounds of 50 ms for the main looper to have a scheduled task, which
            // shows the retry was posted before the service goes to the background.
            for (int i = 0; i < 100 && Duration.ZERO.equals(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()); i++) {
                Thread.sleep(50);
            }
            unreachable.onBackground();
            log.clear();
            // Four seconds of virtual time passes the 3000 ms retry delay, so a retry still
            // scheduled would log its "after delay 3000 ms" line.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertFalse(log.toString(), log.stream().anyMatch(message -> message.contains("after delay 3000 ms")));
        } finally {
            // Removing the tree keeps later tests from logging into this test's queue.
            Timber.uproot(tree);
        }
    }
}
