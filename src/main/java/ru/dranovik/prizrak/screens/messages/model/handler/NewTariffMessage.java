/*
 * Adds an image message of type 2 to the message holder when four conditions hold: a stored
 * preference says it has not been shown yet, the clock is before a fixed cutoff, the telematics
 * repository reports at least one device, and the device locale equals ru_RU. Its pictures are app
 * drawables addressed by android.resource URIs. After adding the message, the preference is marked
 * so later checks see it as shown.
 */
package ru.dranovik.prizrak.screens.messages.model.handler;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.Locale;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;

public class NewTariffMessage {
    private final Context context;
    private final MessagesHolder holder;
    private final AppPreferences settings;
    private final TelematicsRepository tariffs;

    public NewTariffMessage(Application context, MessagesHolder holder,
                            AppPreferences settings,
                            TelematicsRepository tariffs) {
        this.context = context;
        this.holder = holder;
        this.settings = settings;
        this.tariffs = tariffs;
    }

    /**
     * From API level N the configuration holds a locale list, and its first entry is taken. Older
     * levels only have the single deprecated locale field.
     */
    private Locale currentLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else{
            //noinspection deprecation
            return context.getResources().getConfiguration().locale;
        }
    }

    private String resourceUri(int id) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + context.getResources().getResourcePackageName(id) +
                '/' + context.getResources().getResourceTypeName(id) +
                '/' + context.getResources().getResourceEntryName(id);
    }

    public void addMessageIfEligible() {
        boolean isShowMessage = !settings.isNewTariffMessage() &&   // Not shown yet
                // 00:00 June 1, 2021 UTC
                (System.currentTimeMillis() < 1622505600000L) &&
                (tariffs.deviceCount() > 0) &&
            // We show tariff messages only for russian users
                currentLocale(context).equals(new Locale("ru", "RU", ""));
        // The current time doubles as the id. The two empty-string target lists match the two
        // images in length, so MessageFlashItem.fromMessage yields two items. The message is
        // unread, sticky and deletable, but not critical.
        if (isShowMessage) {
            long id = System.currentTimeMillis();
            Message msg = new Message(id, 2,
                    "\u0418\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0435 \u0432 \u0442\u0430\u0440\u0438\u0444\u0435 Beeline",
                    null, true, true, false, true, null, Arrays.asList(
                    resourceUri(R.drawable.new_tariff_1_2),
                    resourceUri(R.drawable.new_tariff_2_2)
            ), Arrays.asList("", ""), Arrays.asList("", ""));
            holder.add(msg);
            settings.markNewTariffMessage();
        }
    }
}
