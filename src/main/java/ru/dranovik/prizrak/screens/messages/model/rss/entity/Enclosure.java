/*
 * Carries an RSS enclosure's type, url and length as raw strings. Nothing is parsed or checked, so
 * length stays text even when it holds a number.
 */
package ru.dranovik.prizrak.screens.messages.model.rss.entity;

import java.io.Serializable;

public class Enclosure implements Serializable {
    private String type;
    private String url;
    private String length;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
