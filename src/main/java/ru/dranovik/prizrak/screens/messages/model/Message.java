/*
 * Holds one in-app message, either read from JSON by Gson field names or built by the message
 * handlers, with its device ids, image lists and UI flags. Equality and hashing depend on the
 * type. For types 3, 4 and 5, a message is identified only by its device ids and type, so a new
 * message of that kind for the same devices equals the one already stored. Other types compare the
 * id, text, target and image fields. Unread, sticky, critical, date, selected and devices never
 * take part in equality, so toggling them leaves a message equal to its earlier state.
 */
package ru.dranovik.prizrak.screens.messages.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Device;

public class Message implements Serializable {
    @SerializedName("id") private long messageId;
    @SerializedName("unread") private boolean unread;
    @SerializedName("critical") private boolean critical;
    @SerializedName("deletable") private boolean deletable;
    @SerializedName("sticky") private boolean sticky;
    @SerializedName("type") private int type;
    @SerializedName("title") private String title;
    @SerializedName("text") private String text;
    @SerializedName("targetUrl") private String targetUrl;
    @SerializedName("targetTitle") private String targetTitle;
    @SerializedName("deviceIds") private List<Long> deviceIds;
    @SerializedName("date") private Long date;
    @SerializedName("images") private List<String> images;
    @SerializedName("imagesTargetUrl") private List<String> imagesTargetUrl;
    @SerializedName("imagesTargetTitle") private List<String> imagesTargetTitle;

    /**
     * Has a serialized name, so the current selection state appears in the JSON written by
     * toString.
     */
    @SerializedName("selected") private boolean selected;

    /**
     * Neither constructor sets it; it comes from setDevices or a JSON devices key, and equals and
     * hashCode ignore it.
     */
    @SerializedName("devices") private List<Device> devices;

    /**
     * Sets a single target URL and title plus a date; sticky stays false and the three image lists
     * stay null.
     */
    public Message(long messageId, int type, String title, String text,
                   String targetUrl, String targetTitle,
                   boolean unread, boolean critical, boolean deletable, List<Long> deviceIds, Long date) {
        this.messageId = messageId;
        this.type = type;
        this.title = title;
        this.text = text;
        this.targetUrl = targetUrl;
        this.targetTitle = targetTitle;
        this.unread = unread;
        this.critical = critical;
        this.deviceIds = deviceIds;
        this.date = date;
        this.deletable = deletable;
    }

    /**
     * Sets sticky and the three parallel image lists, while targetUrl, targetTitle and date stay
     * null. Index i of images pairs with index i of both target lists.
     */
    public Message(long messageId, int type, String title, String text, boolean unread, boolean sticky,
                   boolean critical, boolean deletable, List<Long> deviceIds, List<String> images,
                   List<String> imagesTargetUrl, List<String> imagesTargetTitle) {
        this.messageId = messageId;
        this.type = type;
        this.title = title;
        this.text = text;
        this.unread = unread;
        this.sticky = sticky;
        this.critical = critical;
        this.deviceIds = deviceIds;
        this.images = images;
        this.imagesTargetUrl = imagesTargetUrl;
        this.imagesTargetTitle = imagesTargetTitle;
        this.deletable = deletable;
    }

    /**
     * Two nulls are equal, and one null is unequal to anything else; otherwise equals decides.
     * Primitive arguments arrive boxed, so safeEquals(3L, 3L) compares two Long values by value.
     */
    private static boolean safeEquals(Object x, Object y) {
        if (x == null) {
            return y == null;
        } else {
            if (y == null) {
                return false;
            } else {
                return x.equals(y);
            }
        }
    }

    /**
     * Maps a null part to 0, so the hash fold never calls hashCode on null.
     */
    private static int hashOrZero(Object x) {
        return x == null ? 0 : x.hashCode();
    }

    public List<Long> getDeviceIds() {
        return deviceIds;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public long getId() {
        return messageId;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Example: two type 4 messages with ids 100 and 200 and deviceIds [12] are equal, because only
     * devices and type count for that type. The same pair with type 7 differs on id. A type 4
     * message against a type 7 one takes the second branch and differs on type.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            if (!Message.class.isAssignableFrom(obj.getClass())) {
                return false;
            } else {
                final Message other = (Message) obj;
                if ((getType() == other.getType()) && (
                        (getType() == 5) || (getType() == 3) || (getType() == 4))) {
                    return safeEquals(this.getDeviceIds(), other.getDeviceIds()) &&
                            safeEquals(this.getType(), other.getType());
                } else {
                    return safeEquals(this.getId(), other.getId()) &&
                            safeEquals(this.getDeviceIds(), other.getDeviceIds()) &&
                            safeEquals(this.getTitle(), other.getTitle()) &&
                            safeEquals(this.getText(), other.getText()) &&
                            safeEquals(this.getType(), other.getType()) &&
                            safeEquals(this.getTargetUrl(), other.getTargetUrl()) &&
                            safeEquals(this.getTargetTitle(), other.getTargetTitle()) &&
                            safeEquals(this.getImages(), other.getImages()) &&
                            safeEquals(this.getImagesTargetTitle(), other.getImagesTargetTitle()) &&
                            safeEquals(this.getImagesTargetUrl(), other.getImagesTargetUrl());
                }
            }
        }
    }

    public List<String> getImagesTargetTitle() {
        return imagesTargetTitle;
    }

    public List<String> getImagesTargetUrl() {
        return imagesTargetUrl;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    /**
     * Starts at 7 and folds in each field that equals compares for the type as 29 * hash + part,
     * with a null part adding 0.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 29 * hash + hashOrZero(this.getDeviceIds());
        // Must stay in step with equals: for types 3, 4 and 5 only device ids and type feed the
        // hash, so messages that are equal under the short branch hash alike.
        if ((getType() == 5) || (getType() == 3) || (getType() == 4)) {
            return 29 * hash + hashOrZero(this.getType());
        }
        hash = 29 * hash + hashOrZero(this.getId());
        hash = 29 * hash + hashOrZero(this.getTitle());
        hash = 29 * hash + hashOrZero(this.getText());
        hash = 29 * hash + hashOrZero(this.getType());
        hash = 29 * hash + hashOrZero(this.getTargetUrl());
        hash = 29 * hash + hashOrZero(this.getTargetTitle());
        hash = 29 * hash + hashOrZero(this.getImages());
        hash = 29 * hash + hashOrZero(this.getImagesTargetTitle());
        hash = 29 * hash + hashOrZero(this.getImagesTargetUrl());
        return hash;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isCritical() {
        // Types 3, 4, 5 and 6 are always critical
        return ((getType() == 5) || (getType() == 3) || (getType() == 4) ||
                (getType() == 6)) || critical;
    }

    public boolean isDeletable() {
        return deletable;
    }

    /**
     * Returns false for a null or empty list. Otherwise it scans for an equal entry, and deviceId
     * must be non-null because equals is called on it. Example: with deviceIds [3, 9], passing 9
     * gives true and passing 4 gives false.
     */
    public boolean hasDeviceId(Long deviceId) {
        if ((deviceIds == null) || deviceIds.isEmpty()) {
            return false;
        } else {
            boolean exists = false;
            for (Long id : deviceIds) {
                if (deviceId.equals(id)) {
                    exists = true;
                    break;
                }
            }
            return exists;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    /**
     * Serializes the fields, including selected and devices, under the JSON names declared above.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
