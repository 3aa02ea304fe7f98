/*
 * Stand-in for the news RSS feed, whose site cannot be had here (see Main): GET serves an RSS 2.0
 * channel of the items it holds, newest first; POST with the form fields title, link, description
 * and category adds an item, dated now unless a pubDate field dates it, with its number as guid.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class NewsFeed implements HttpHandler {

    private static final String[] KEYS = {"title", "link", "description", "pubDate", "guid", "category"};

    final List<Map<String, String>> items = new CopyOnWriteArrayList<>();
    private final Store store;

    NewsFeed(Store store) {
        this.store = store;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> item = Mailgun.form(Main.body(exchange));
            item.putIfAbsent("pubDate", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now()));
            item.put("guid", String.valueOf(items.size() + 1));
            items.add(0, item);
            store.log("rss: item " + item.get("guid") + ": " + item.get("title"));
            Main.send(exchange, 201, "text/plain", item.get("guid"));
            return;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                .append("<title>News</title><link>http://127.0.0.1/</link><description>News of the stand-in feed</description>");
        if (!items.isEmpty()) xml.append("<lastBuildDate>").append(items.get(0).get("pubDate")).append("</lastBuildDate>");
        for (Map<String, String> item : items) {
            xml.append("\n<item>");
            for (String key : KEYS) {
                if (item.containsKey(key)) xml.append('<').append(key).append('>').append(escape(item.get(key))).append("</").append(key).append('>');
            }
            xml.append("</item>");
        }
        Main.send(exchange, 200, "application/rss+xml", xml.append("\n</channel></rss>\n").toString());
    }
}
