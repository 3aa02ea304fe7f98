/*
 * Exercises the telematics client's AddTask call against an HTTP server on a free loopback port.
 * setUp starts the server and seeds a SessionStore with a login and a device id that the client
 * reads. The server's one handler records the request path and body, then answers a fixed JSON
 * success body with whatever status the test has put in the status field. addTask builds a
 * Telematics over a given base URL, turns its callback into a CompletableFuture and blocks on it,
 * so each test sees both the recorded request and the response the client produced.
 */
package ru.dranovik.tecapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.core.session.SessionStore;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

@RunWith(RobolectricTestRunner.class)
public class TelematicsTest {

    private HttpServer server;
    private String path;
    private String body;
    /**
     * Read by the handler on every request, so a test can change it before calling addTask; it
     * stays 200 unless a test sets it.
     */
    private int status = 200;
    private SessionStore session;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which the tests read back through getAddress when
        // building the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Captured for the assertions; the handler runs before the client can receive the
            // answer and complete the future.
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "{\"result\":\"system.Ok\",\"message\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The client takes the session id, lk id and device id from this store; the first test
        // checks they arrive in the body as s1, lk1 and 42.
        session = new SessionStore(RuntimeEnvironment.getApplication());
        session.saveLogin("lk1", "s1");
        session.setDeviceId(42);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ApiResponse<BaseResponse> addTask(String url) throws Exception {
        Task task = new Gson().fromJson("{\"number\":2,\"action\":\"GuardOn\",\"type\":\"Timer\"}", Task.class);
        CompletableFuture<ApiResponse<BaseResponse>> result = new CompletableFuture<>();
        // result::complete is the callback, so the first ApiResponse the client delivers ends the
        // wait.
        new Telematics(url, session).addTask(task, result::complete);
        // If the callback never fires, get throws TimeoutException after twenty seconds and the
        // test fails instead of hanging.
        return result.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void aRequestCarriesTheSessionTheDeviceAndItsFields() throws Exception {
        ApiResponse<BaseResponse> response = addTask("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        assertEquals("/AddTask", path);
        JsonObject sent = new Gson().fromJson(body, JsonObject.class);
        assertEquals(1, sent.get("api_version").getAsInt());
        assertEquals("s1", sent.get("session_id").getAsString());
        assertEquals("lk1", sent.get("lk_id").getAsString());
        assertEquals(42, sent.get("device_id").getAsLong());
        assertEquals(2, sent.getAsJsonObject("task").get("number").getAsInt());
        assertEquals("GuardOn", sent.getAsJsonObject("task").get("action").getAsString());
        // With HTTP 200 and a parseable body, the test expects code 10000 together with the
        // decoded body.
        assertEquals(10000, response.getCode());
        assertEquals("system.Ok", response.getBody().getResult());
    }

    @Test
    public void anHttpErrorAndAnUnreachableServerGiveTheirCodes() throws Exception {
        // The handler now answers 500; the test expects code 10004 and no body, even though the
        // same JSON is still sent.
        status = 500;
        ApiResponse<BaseResponse> response = addTask("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        assertEquals(10004, response.getCode());
        assertNull(response.getBody());
        // Stopping the server first means nothing listens on that port any more, so the second
        // call takes the transport-failure path and the test expects 10001.
        server.stop(0);
        assertEquals(10001, addTask("http://127.0.0.1:" + server.getAddress().getPort() + "/").getCode());
    }
}
