/*
 * Checks the JSON-RPC authentication source's CreateSession call and the mapping of error codes to
 * localized texts. A loopback HTTP server parses each request body into the request field and
 * replies with whatever JSON string the test stored in answer, sent as application/json.
 * createSession merges the two AuthCallback outcomes into one future string, so each test asserts
 * a single value. The last test needs no server: it compares Error.getErrorMessage with string
 * resources from the Robolectric application.
 */
package ru.dranovik.tecapi.api.jsonrpc;

import static org.junit.Assert.assertEquals;

import android.content.Context;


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

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.jsonrpc.entity.Error;
import ru.dranovik.tecapi.api.jsonrpc.entity.response.AuthResponse;

@RunWith(RobolectricTestRunner.class)
public class TECAuthServiceDataSourceTest {

    private HttpServer server;
    private JsonObject request;
    /**
     * Must be set before createSession runs, because the handler calls getBytes on it for every
     * request.
     */
    private String answer;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Parsed into a JsonObject so the tests can check method and params by name.
            request = new Gson().fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The session id on success, else the error code as text. */
    private String createSession() throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        new TECAuthServiceDataSource("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .createSession("p1", "secret", true, new AuthServiceDataSource.AuthCallback() {
                    @Override
                    public void onAuthorized(AuthResponse response) {
                        result.complete(response.getSessionId());
                    }

                    @Override
                    public void onError(int errCode) {
                        result.complete(String.valueOf(errCode));
                    }
                });
        // Blocks for at most twenty seconds, so a callback that never fires fails the test with a
        // TimeoutException.
        return result.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void aSessionIsCreatedFromTheResult() throws Exception {
        answer = "{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":{\"session_id\":\"s9\"}}";
        // The session_id s9 inside the result object reaches onAuthorized.
        assertEquals("s9", createSession());
        assertEquals("CreateSession", request.get("method").getAsString());
        JsonObject params = request.getAsJsonObject("params");
        assertEquals("p1", params.get("profile_id").getAsString());
        assertEquals("secret", params.get("password").getAsString());
        assertEquals(true, params.get("forever").getAsBoolean());
    }

    @Test
    public void aServerErrorGivesItsCodeAndAFailedTransportGivesInternalError() throws Exception {
        answer = "{\"jsonrpc\":\"2.0\",\"id\":1,\"error\":{\"code\":3,\"message\":\"Session\"}}";
        // A JSON-RPC error object's code, 3, is passed unchanged to onError.
        assertEquals("3", createSession());
        server.stop(0);
        // Once the server is stopped nothing answers, and the source reports -32603, the same code
        // it gives for a missing result.
        assertEquals("-32603", createSession());
    }

    @Test
    public void aSuccessWithoutAResultGivesInternalError() throws Exception {
        answer = "{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":null}";
        // A success envelope whose result is null is reported as an error instead of producing a
        // null session id.
        assertEquals("-32603", createSession());
    }

    @Test
    public void errorCodesMapToTheirTexts() {
        Context context = RuntimeEnvironment.getApplication();
        // Codes 13 and 15 share one text. -32603 gets the negative-code text on its own, while -1
        // gets it followed by [-1]. An unlisted positive code such as 42 gets the unlisted text
        // plus [42].
        assertEquals(context.getString(R.string.errorCode3), Error.getErrorMessage(context, 3));
        assertEquals(context.getString(R.string.errorCode13And15), Error.getErrorMessage(context, 15));
        assertEquals(context.getString(R.string.errorNegativeCode), Error.getErrorMessage(context, -32603));
        assertEquals(context.getString(R.string.errorNegativeCode) + " [-1]", Error.getErrorMessage(context, -1));
        assertEquals(context.getString(R.string.errorUnlistedCode) + " [42]", Error.getErrorMessage(context, 42));
    }
}
