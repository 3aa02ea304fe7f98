/*
 * Mirrors an RSS feed into the message holder as type 7 messages. scheduleSync queues syncMessages
 * on a private thread pool. Each run parses the feed through RssParser and turns every item that
 * has a pubDate into a message whose id hashes that text. It then adds messages the holder lacks
 * and removes stored type 7 messages that are no longer in the feed. A failed parse leaves the
 * holder unchanged.
 */
package ru.dranovik.prizrak.screens.messages.model.rss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.session.ErrorCallback;

import util.log.Logger;

import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;
import ru.dranovik.prizrak.screens.messages.model.rss.entity.Channel;
import ru.dranovik.prizrak.screens.messages.model.rss.entity.Enclosure;
import ru.dranovik.prizrak.screens.messages.model.rss.entity.Item;

public class RssMessageHandler {
    private final MessagesHolder holder;
    private final RssParser parser;
    private final ThreadPoolExecutor executor;
    private final ErrorCallback errorHandler;

    public RssMessageHandler(MessagesHolder holder, String url, ErrorCallback errorHandler) {
        this.holder = holder;
        this.parser = new RssParser(url, errorHandler);
        // With a core size of zero and an unbounded queue, tasks are queued rather than given
        // extra threads, and a worker starts when none is alive. An idle worker ends after 5
        // seconds.
        this.executor = new ThreadPoolExecutor(0, 4, 5, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        this.errorHandler = errorHandler;
    }

    // 64-bit polynomial string hash, used as a stable message id
    public static long hashId(String id) {
        // Long arithmetic wraps on overflow. Example: the empty string returns the seed
        // 1125899906842597, and "a" returns 31 * seed + 97 = 34902897112120604.
        final int l = id.length();
        int i = 0;
        long result = 1125899906842597L;
        while (i < l) {
            result = 31L * result + id.charAt(i);
            i++;
        }
        return result;
    }

    private void syncMessages() {
        Channel channel = null;
        try {
            channel = parser.parseChannel();
        } catch (Exception e) {
            Logger.logError(e);
            errorHandler.onError(e);
        }
        // A null channel or item list changes nothing, while an empty item list removes every
        // stored type 7 message.
        if ((channel != null) && (channel.getItems() != null)) {
            List<Message> messages = new ArrayList<>();
            if (channel.getItems().size() > 0) {
                Logger.log("rssChannel: %s %s", channel.getTitle(), channel.getLink());
                for (Item item : channel.getItems()) {
                    String title = item.getTitle();
                    // RssParser stores <description> text through setLink, so this becomes the
                    // message text.
                    String description = item.getLink();
                    Enclosure enclosure = item.getEnclosure();
                    String imageUrl = (enclosure != null) && (enclosure.getType() != null)
                            && enclosure.getType().startsWith("image/") ?
                            enclosure.getUrl() : null;
                    boolean sticky = false;
                    if ((item.getCategories() != null) && (item.getCategories().size() > 0)) {
                        for (String cat: item.getCategories()) {
                            if ("on_start/".equals(cat)) {
                                sticky = true;
                                break;
                            }
                        }
                    }
                    // RssParser stores the item's pubDate here. Hashing it keeps an item's id
                    // stable across syncs while that text stays the same.
                    String date = item.getAuthor();
                    Logger.log("sticky: %b, date: %s, title: %s, imageUrl: %s, description: %s",
                            sticky, date, title, imageUrl, description);
                    if (date != null) {
                        long id = hashId(date);
                        Message message =
                                new Message(id, 7, title, description,
                                        true, sticky, false, false, null, imageUrl != null ?
                                        Collections.singletonList(imageUrl) : null,
                                        null, null);
                        messages.add(message);
                    }
                }
            }
            // Diffed by Message.equals, which for type 7 ignores unread and sticky, so a stored
            // message already read stays as it is. Example: feed A, B against stored B, C adds A
            // and removes C.
            List<Message> old = holder.getByType(7);
            for (Message message: messages) {
                if (!old.contains(message)) {
                    holder.add(message);
                }
            }

            for (Message message: old) {
                if (!messages.contains(message) && old.contains(message)) {
                    holder.remove(message);
                }
            }
        }
    }

    public void scheduleSync() {
        executor.execute(this::syncMessages);
    }
}
