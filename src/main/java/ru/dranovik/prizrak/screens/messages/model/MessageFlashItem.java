/*
 * Splits a type 2 message into one entry per picture. Each entry pairs the image with the target
 * URL and title at the same index; any other type yields an empty list.
 */
package ru.dranovik.prizrak.screens.messages.model;

import java.util.ArrayList;
import java.util.List;

public class MessageFlashItem {
    private String image;
    private String targetUrl;
    private String targetTitle;

    public MessageFlashItem(String image, String targetUrl, String targetTitle) {
        this.image = image;
        this.targetUrl = targetUrl;
        this.targetTitle = targetTitle;
    }

    /**
     * Needs non-null image and target lists, with both target lists at least as long as images;
     * two images give two items.
     */
    public static List<MessageFlashItem> fromMessage(Message message) {
        List<MessageFlashItem> items = new ArrayList<>();
        if (2 == message.getType()) {
            int l = message.getImages().size();
            for (int i = 0; i < l; i++) {
                items.add(new MessageFlashItem(message.getImages().get(i), message.getImagesTargetUrl().get(i), message.getImagesTargetTitle().get(i)));
            }
        }
        return items;
    }

    public String getImage() {
        return image;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
