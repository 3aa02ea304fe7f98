/*
 * Posts and withdraws per-device warning messages of types 3 to 6 in the shared message holder,
 * with titles and texts taken from string resources. Showing a warning is rate-limited per type
 * and device by a timestamp kept in the preferences, and it replaces any stored message for that
 * pair. removeMessage drops that message outright; both paths locate it by type and device id.
 */
package ru.dranovik.prizrak.screens.messages.model.handler;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public class UndefinedSettingsMessageHandler {

    /**
     * Static, so all handler instances draw ids from one counter, and ids rise strictly within the
     * process.
     */
    private static final AtomicLong LAST_ID = new AtomicLong();

    private MessagesHolder holder;
    private AppPreferences settings;
    private Context context;

    public UndefinedSettingsMessageHandler(Application context, MessagesHolder holder, AppPreferences settings) {
        this.holder = holder;
        this.settings = settings;
        this.context = context;
    }

    /**
     * Returns the first stored message of this type that lists the device, or null when none does.
     */
    private Message findMessage(Long deviceId, int type) {
        for (Message msg : holder.getAll()) {
            if (type == msg.getType() && msg.hasDeviceId(deviceId)) {
                return msg;
            }
        }
        return null;
    }

    public void removeMessage(Long deviceId, int type) {
        Message msg = findMessage(deviceId, type);
        if (msg != null) {
            holder.remove(msg);
        }
    }

    public void showUndefinedSettingsMessage(Long deviceId, int type) {
        long date = System.currentTimeMillis();
        long week = 7L * 24L * 3600L * 1000L;
        // week is 604800000 ms. A warning recorded at time T is skipped at T + 604800000 and shown
        // again one millisecond later. The timestamp is saved before the type is checked, so an
        // unsupported type still starts a new week.
        if ((date - settings.getLastUndefinedSetting(type, deviceId)) > week) {
            settings.setLastUndefinedSetting(type, deviceId, date);
            Message msg = findMessage(deviceId, type);
            holder.remove(msg);
            String msgTitle = null;
            String msgText = null;
            if (3 == type) {
                msgTitle = context.getString(R.string.undefined_sim_phone_title);
                msgText = context.getString(R.string.undefined_sim_phone_text);
            } else if (4 == type) {
                msgTitle = context.getString(R.string.undefined_user_phone_title);
                msgText = context.getString(R.string.undefined_user_phone_text);
            } else if (5 == type) {
                msgTitle = context.getString(R.string.default_access_code_title);
                msgText = context.getString(R.string.default_access_code_warning);
            } else if (6 == type) {
                msgTitle = context.getString(R.string.sim_personal_data_title);
                msgText = context.getString(R.string.sim_personal_data_notice);
            }

            // Types other than 3 to 6 leave both strings null, so nothing is added after the old
            // message was removed.
            if ((msgTitle != null) && (msgText != null)) {
                // Messages made in the same millisecond, on any thread, get distinct ids.
                long id = LAST_ID.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
                // Id trace: last id 1000 with clock 1000 gives 1001, and clock 1500 gives 1500.
                // The message is unread, critical, not deletable and bound to this single device.
                msg = new Message(id, type,
                        msgTitle, msgText,
                        null, null, true, true, false,
                        Collections.singletonList(deviceId),
                        date);
                holder.add(msg);
            }
        }
    }
}
