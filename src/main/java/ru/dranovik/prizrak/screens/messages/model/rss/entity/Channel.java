/*
 * Holds one parsed RSS channel as plain Serializable data. The text fields are stored exactly as
 * given, and the items list starts empty, so getItems returns a usable list before any setter
 * runs.
 */
package ru.dranovik.prizrak.screens.messages.model.rss.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Channel implements Serializable {

    private String title;
    private String pubDate;
    private String description;
    private String link;
    private List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the passed list itself rather than a copy, so later changes the caller makes to that
     * list show through getItems.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
