/*
 * Holds one RSS item as Serializable strings, plus a list of categories and an optional enclosure.
 * Categories build up through addCategory onto a list that starts empty, while each setter
 * replaces its field outright.
 */
package ru.dranovik.prizrak.screens.messages.model.rss.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Item implements Serializable {

    private String title;
    private String link;
    private String pubDate;
    private String description;
    private String author;
    private List<String> categories = new ArrayList<>();
    private Enclosure enclosure;

    /**
     * Appends without checking, so a repeated category appears twice and the list keeps the order
     * of the calls.
     */
    public void addCategory(String category) {
        categories.add(category);
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getLink() {
        return link;
    }

    /**
     * Stays null until setEnclosure is called.
     */
    public Enclosure getEnclosure() {
        return enclosure;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setEnclosure(Enclosure attributes) {
        this.enclosure = attributes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
