/*
 * Downloads an RSS document from the configured URL and parses it with android.sax. Listeners on
 * rss/channel and rss/channel/item paths fill a Channel, its Items and their Enclosures. The
 * listeners share parse state in instance fields: startChannel and startItem create fresh objects,
 * endItem appends the item, and endChannel hands the list to the channel. parseChannel rebuilds
 * the listener tree on each call and returns the channel, or null when reading or parsing fails.
 */
package ru.dranovik.prizrak.screens.messages.model.rss;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.core.session.ErrorCallback;

import util.log.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import ru.dranovik.prizrak.screens.messages.model.rss.entity.Channel;
import ru.dranovik.prizrak.screens.messages.model.rss.entity.Enclosure;
import ru.dranovik.prizrak.screens.messages.model.rss.entity.Item;

public class RssParser {
    private final String url;
    private final ErrorCallback errorHandler;
    /**
     * Assigned when a <channel> start tag is seen and kept between calls.
     */
    private Channel channel;
    /**
     * Replaced in startChannel, so items from an earlier parse do not reach the next channel.
     */
    private List<Item> items = new ArrayList<>();
    private Item item;
    private Enclosure enclosure;

    public RssParser(String url, ErrorCallback errorHandler) {
        this.url = url;
        this.errorHandler = errorHandler;
    }

    private void handleChannelDate(String v) {
        channel.setPubDate(v);
    }

    private void handleChannelDescription(String v) {
        channel.setDescription(v);
    }

    private void handleChannelLink(String v) {
        channel.setLink(v);
    }

    private void handleChannelTitle(String v) {
        channel.setTitle(v);
    }

    private void endChannel() {
        channel.setItems(items);
    }

    private void startChannel(Attributes attributes) {
        channel = new Channel();
        items = new ArrayList<>();
    }

    private void endItem() {
        items.add(item);
    }

    private void startItem(Attributes attributes) {
        item = new Item();
    }

    /**
     * Returns the connection's stream, or null after logging a malformed URL or I/O failure. Being
     * protected, it can be overridden to supply another stream.
     */
    protected InputStream openStream() {
        try {
            return new URL(url).openConnection().getInputStream();
        } catch (MalformedURLException e) {
            Logger.logError(e);
        } catch (IOException e) {
            Logger.logError(e);
        }
        return null;
    }

    public Channel parseChannel() {
        RootElement root = new RootElement("rss");
        Element channelElement = root.getChild("channel");
        Element channelTitle = channelElement.getChild("title");
        Element channelLink = channelElement.getChild("link");
        Element channelDescription = channelElement.getChild("description");
        Element channelDate = channelElement.getChild("lastBuildDate");

        channelElement.setStartElementListener(this::startChannel);
        channelElement.setEndElementListener(this::endChannel);
        channelTitle.setEndTextElementListener(this::handleChannelTitle);
        channelLink.setEndTextElementListener(this::handleChannelLink);
        channelDescription.setEndTextElementListener(this::handleChannelDescription);
        channelDate.setEndTextElementListener(this::handleChannelDate);

        // Item text is routed as follows: <description> to setLink, <link> to setPubDate,
        // <pubDate> to setAuthor and <guid> to setDescription. Each <category> is appended, and
        // <enclosure> is read from its attributes; elements off these paths fire nothing.
        Element itemElement = channelElement.getChild("item");
        Element itemTitle = itemElement.getChild("title");
        Element itemDescription = itemElement.getChild("description");
        Element itemLink = itemElement.getChild("link");
        Element itemDate = itemElement.getChild("pubDate");
        Element itemTag = itemElement.getChild("guid");
        Element itemCategory = itemElement.getChild("category");
        Element enclosureElement = itemElement.getChild("enclosure");

        itemElement.setStartElementListener(this::startItem);
        itemElement.setEndElementListener(this::endItem);
        itemTitle.setEndTextElementListener(this::handleItemTitle);
        itemDescription.setEndTextElementListener(this::handleItemDescription);
        itemLink.setEndTextElementListener(this::handleItemLink);
        itemDate.setEndTextElementListener(this::handleItemDate);
        itemTag.setEndTextElementListener(this::handleItemGuid);
        itemCategory.setEndTextElementListener(this::handleItemCategory);
        enclosureElement.setStartElementListener(this::startEnclosure);

        // The stream is closed on exit and decoded as UTF-8. I/O errors are only logged, while SAX
        // errors also go to the error callback; both return null.
        try (InputStream in = openStream()) {
            Xml.parse(in, Xml.Encoding.UTF_8, root.getContentHandler());
            return channel;
        } catch (IOException e) {
            Logger.logError(e);
        } catch (SAXException e) {
            Logger.logError(e);
            errorHandler.onError(e);
        }
        return null;
    }

    private void handleItemCategory(String v) {
        item.addCategory(v);
    }

    private void handleItemGuid(String v) {
        item.setDescription(v);
    }

    private void handleItemDate(String v) {
        item.setAuthor(v);
    }

    private void handleItemLink(String v) {
        item.setPubDate(v);
    }

    /**
     * Runs inside <item>, after startItem has created the item. Each attribute is null when
     * absent.
     */
    private void startEnclosure(Attributes attributes) {
        enclosure = new Enclosure();
        enclosure.setUrl(attributes.getValue("url"));
        enclosure.setLength(attributes.getValue("length"));
        enclosure.setType(attributes.getValue("type"));
        item.setEnclosure(enclosure);
    }

    private void handleItemDescription(String v) {
        item.setLink(v);
    }

    private void handleItemTitle(String v) {
        item.setTitle(v);
    }
}
