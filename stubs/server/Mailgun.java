/*
 * Stand-in for the Mailgun messages endpoint, which cannot be had here (see Main): POST
 * <base>/messages, form-encoded or multipart as MailGun sends it. It keeps each mail with its
 * attachments, prints it to the log, and answers {"id","message"} as Mailgun does.
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Mailgun implements HttpHandler {

    static final class Mail {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, byte[]> attachments = new LinkedHashMap<>();
    }

    private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    final List<Mail> mails = new CopyOnWriteArrayList<>();
    private final Store store;

    Mailgun(Store store) {
        this.store = store;
    }

    /** The fields of a form-encoded body. */
    static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.isEmpty() ? new String[0] : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/messages")) {
            Main.send(exchange, 404, "text/plain", "Only POST <base>/messages is served");
            return;
        }
        // Unlike Mailgun, which answers 401 without a valid API key in Basic auth and 400 when
        // from, to or the message body is missing, this stub reads no Authorization header and
        // queues any mail, even one with no fields.
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        Mail mail = new Mail();
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) continue;
                String content = part.substring(split + 4);
                byte[] bytes = content.substring(0, content.endsWith("\r\n") ? content.length() - 2 : content.length())
                        .getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = FILE.matcher(part.substring(0, split));
                if (file.find()) {
                    mail.attachments.put(file.group(1), bytes);
                } else {
                    mail.fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else {
            mail.fields.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        mails.add(mail);
        int number = mails.size();
        store.log("mailgun: mail " + number + " from " + mail.fields.get("from") + " to " + mail.fields.get("to") + ": "
                + mail.fields.get("subject") + ", attachments " + mail.attachments.keySet() + "\n" + mail.fields.get("text"));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "<" + number + "@127.0.0.1>");
        answer.addProperty("message", "Queued. Thank you.");
        Main.send(exchange, 200, "application/json", answer.toString());
    }
}
