package ru.dranovik.prizrak.screens.messages.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.tecapi.api.entity.telematics.Device;

/**
 * Holds the messages of the messages screens, kept in AppPreferences' messages cache across
 * launches. Every change is saved and told to the listeners. The handlers add from background
 * threads, so the lists are copy-on-write.
 */
public class MessagesHolder {

    public interface MessagesListener {
        void onMessageAdded(Message message, MessagesHolder holder);

        void onMessageUpdated(Message message, MessagesHolder holder);

        void onMessageRemoved(Message message, MessagesHolder holder);
    }

    private final AppPreferences settings;
    private final List<Message> messages;
    private final List<MessagesListener> listeners = new CopyOnWriteArrayList<>();
    private Long deviceId;

    public MessagesHolder(AppPreferences settings) {
        this.settings = settings;
        this.messages = new CopyOnWriteArrayList<>(settings.getMessagesCache());
    }

    /**
     * The messages for the current device: those tied to no device, and those that list it.
     */
    public List<Message> getMessages() {
        List<Message> result = new ArrayList<>();
        for (Message message : messages) {
            if (message.getDeviceIds() == null || message.getDeviceIds().isEmpty()
                    || (deviceId != null && message.hasDeviceId(deviceId))) {
                result.add(message);
            }
        }
        return result;
    }

    public List<Message> getAll() {
        return new ArrayList<>(messages);
    }

    public List<Message> getByType(int type) {
        List<Message> result = new ArrayList<>();
        for (Message message : messages) {
            if (message.getType() == type) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * Null when no held message has the id.
     */
    public Message getMessage(long id) {
        for (Message message : messages) {
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Gives each message the devices its device ids name.
     */
    public void setDevices(List<Device> devices) {
        for (Message message : messages) {
            List<Device> own = new ArrayList<>();
            if (devices != null) {
                for (Device device : devices) {
                    if (device.getDeviceId() != null && message.hasDeviceId(device.getDeviceId())) {
                        own.add(device);
                    }
                }
            }
            message.setDevices(own);
        }
    }

    public void add(Message message) {
        messages.add(message);
        save();
        for (MessagesListener listener : listeners) {
            listener.onMessageAdded(message, this);
        }
    }

    /**
     * A null or unknown message is ignored.
     */
    public void remove(Message message) {
        if (message != null && messages.remove(message)) {
            save();
            for (MessagesListener listener : listeners) {
                listener.onMessageRemoved(message, this);
            }
        }
    }

    public void markRead(Message message) {
        message.setUnread(false);
        update(message);
    }

    /**
     * A sticky message is shown by itself once; after that it stays only in the list.
     */
    public void markShown(Message message) {
        message.setSticky(false);
        update(message);
    }

    public void addListener(MessagesListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessagesListener listener) {
        listeners.remove(listener);
    }

    private void update(Message message) {
        save();
        for (MessagesListener listener : listeners) {
            listener.onMessageUpdated(message, this);
        }
    }

    private void save() {
        settings.setMessagesCache(new ArrayList<>(messages));
    }
}
