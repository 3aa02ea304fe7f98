package app.network;

import android.content.Intent;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;

import app.core.MainApp;
import app.core.session.UriUtils;
import ru.dranovik.prizrak.core.NotificationTextMap;

/**
 * Reads the notifications that the car's device sends by SMS: a text that ends with the number of
 * the notification, whose label is the string "settings_notifications_n_<number>". Alarms are
 * shown with the device's own text; any other notification by its label.
 */
public class SmsParser {

    private static final String LABEL_PREFIX = "settings_notifications_n_";

    public static SmsMessage[] getSmsMessagesFromIntent(Intent intent) {
        return Telephony.Sms.Intents.getMessagesFromIntent(intent);
    }

    public static boolean isFromSender(SmsMessage message, String phone) {
        return PhoneNumberUtils.compare(message.getOriginatingAddress(), phone);
    }

    /**
     * True for a notification of the alarm group.
     */
    public static boolean isPrimaryKeyword(SmsMessage message) {
        int labelId = labelId(message);
        if (labelId == 0) {
            return false;
        }
        for (String name : NotificationTextMap.alarmNotifications) {
            if (NotificationTextMap.getStringResource(name) == labelId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The number that ends the text, or null when the last word is not a number.
     */
    public static Integer parseTrailingNumber(SmsMessage message) {
        String body = message.getMessageBody();
        if (body == null || body.trim().isEmpty()) {
            return null;
        }
        String[] words = body.trim().split("\\s+");
        try {
            return Integer.valueOf(words[words.length - 1]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The label of the notification's number, or null when the app has none.
     */
    public static String lookupLabel(SmsMessage message) {
        int labelId = labelId(message);
        return labelId == 0 ? null : MainApp.getAppString(labelId);
    }

    private static int labelId(SmsMessage message) {
        Integer number = parseTrailingNumber(message);
        return number == null ? 0 : UriUtils.getResourceId(MainApp.getContext(), LABEL_PREFIX + number, "string");
    }
}
