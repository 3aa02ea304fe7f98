/* Stand-in for Firebase Cloud Messaging's RemoteMessage (Google Maven only; it needs Google Play
 * services). A message is a Bundle: the keys below are its header, "notification.*" its notification,
 * every other string its data. */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION = "notification.";
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

    public String getFrom() { return bundle.getString("from"); }

    public String getTo() { return bundle.getString("to"); }

    public String getMessageId() { return bundle.getString("message_id"); }

    public String getMessageType() { return bundle.getString("message_type"); }

    public String getCollapseKey() { return bundle.getString("collapse_key"); }

    public int getTtl() { return bundle.getInt("ttl"); }

    public long getSentTime() { return bundle.getLong("sent_time"); }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        // Data here is every String entry except the header keys and the notification prefix; the
        // Firebase class instead leaves out its own reserved keys, such as those starting with
        // google. or gcm.
        for (String key : bundle.keySet())
            if (!key.startsWith(NOTIFICATION) && !header(key) && bundle.get(key) instanceof String)
                data.put(key, bundle.getString(key));
        return data;
    }

    public Notification getNotification() {
        for (String key : bundle.keySet())
            if (key.startsWith(NOTIFICATION))
                return new Notification();
        return null;
    }

    private static boolean header(String key) {
        return key.equals("from") || key.equals("to") || key.equals("message_id") || key.equals("message_type")
                || key.equals("collapse_key") || key.equals("ttl") || key.equals("sent_time");
    }

    public class Notification {
        private String get(String name) { return bundle.getString(NOTIFICATION + name); }

        public String getTitle() { return get("title"); }

        public String getBody() { return get("body"); }

        public String getClickAction() { return get("click_action"); }

        public String getColor() { return get("color"); }

        public String getIcon() { return get("icon"); }

        public String getLink() { return get("link"); }

        public String getSound() { return get("sound"); }

        public String getTag() { return get("tag"); }

        public String getTitleLocalizationKey() { return get("title_loc_key"); }

        public String getBodyLocalizationKey() { return get("body_loc_key"); }
    }
}
