/*
 * Stand-in for the app's servers, which cannot be had here: one program on 127.0.0.1 that serves
 * the JSON-RPC auth service (AuthRpc), the telematics REST API and the demo REST API (both
 * TelematicsRest), the SignalR hub (Hub), the Mailgun messages endpoint (Mailgun) and the RSS news
 * feed (NewsFeed), and the images sent to them (Main.image), with all state in memory (Store). The
 * app's R.string defaults name these ports.
 * Start: java server.Main, on the class path of the build (README); tests start it on free ports.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class Main {

    /** Fixed ports: auth, telematics, demo telematics, SignalR, Mailgun, RSS, images. */
    public static final int[] PORTS = {8091, 8092, 8093, 8094, 8095, 8096, 8097};

    final Store store = new Store();
    final Hub hub = new Hub(store);
    final Mailgun mailgun = new Mailgun(store);
    final NewsFeed news = new NewsFeed(store);
    private final List<HttpServer> servers = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        Main main = start(PORTS);
        for (int i = 0; i < PORTS.length; i++) main.store.log("listening on " + main.url(i));
    }

    /** Starts the servers on the given ports, in the order of PORTS (the first ones when fewer are given); port 0 takes a free one. */
    public static Main start(int... ports) throws IOException {
        Main main = new Main();
        TelematicsRest rest = new TelematicsRest(main.store, main.hub);
        HttpHandler[] handlers = {new AuthRpc(main.store), rest, rest, main.hub, main.mailgun, main.news, main::image};
        for (int i = 0; i < ports.length; i++) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", ports[i]), 0);
            server.createContext("/", handlers[i]);
            // Hub polls wait for pushes, so every exchange gets its own thread.
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r);
                t.setDaemon(true);
                return t;
            }));
            server.start();
            main.servers.add(server);
        }
        return main;
    }

    /** The base URL of the server at the given index of PORTS, ending in "/". */
    public String url(int index) {
        return "http://127.0.0.1:" + servers.get(index).getAddress().getPort() + "/";
    }

    /** What the servers have printed, the confirm codes among it. */
    public List<String> log() {
        return store.log;
    }

    public void stop() {
        for (HttpServer server : servers) server.stop(0);
    }

    /** GET /Images/<Cars or Profiles>/<image_id>/<size>.jpg: the bytes that were sent for the image, whatever the size. */
    private void image(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        byte[] image = path.length > 3 ? store.images.get(path[3]) : null;
        if (image == null) {
            send(exchange, 404, "text/plain", "No such image");
            return;
        }
        exchange.sendResponseHeaders(200, image.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(image);
        }
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
