/*
 * Handles Firebase Cloud Messaging pushes for the app. Every message is written in full to Logger
 * and to the app log. Only "ConnectionLost" data messages lead to further action: a custom-layout
 * notification for the affected car, and storing its last coordinates through settings.addGeo.
 * Toothpick fills settings and deviceTokenStore in onCreate, and every later callback depends on
 * them. The car avatar loads later through Glide on the main thread and replaces the icon of the
 * notification already shown. New push tokens go to the server only while the user is logged in.
 */
package ru.dranovik.prizrak.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.auth.callback.SessionManager;
import app.core.session.DateUtils;
import app.core.session.SessionStore;

import util.log.Logger;

import toothpick.Scope;
import toothpick.Toothpick;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.tecapi.api.entity.telematics.Geo;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Formats the notification time as 24-hour hours and minutes in the root locale, for example
     * 14:05.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);

    /**
     * Package-private so the injector in this package can assign it. It stays null until onCreate
     * has injected it.
     */
    SessionStore settings;
    SessionManager deviceTokenStore;

    /**
     * Writes one text block to both Logger and the app log in settings. Delay is received time
     * minus the sender's time, for example sent 1000 and received 1250 gives 250 ms.
     */
    private void logMessage(RemoteMessage remoteMessage) {
        long receivedTime = Calendar.getInstance().getTimeInMillis();
        String messageDescription = " ======== RemoteMessage start ======== \n";
        messageDescription += String.format(Locale.ROOT,"From: %s\n", remoteMessage.getFrom());
        messageDescription += String.format(Locale.ROOT,"To: %s\n", remoteMessage.getTo());
        messageDescription += String.format(Locale.ROOT,"MessageId: %s\n", remoteMessage.getMessageId());
        messageDescription += String.format(Locale.ROOT,"MessageType: %s\n", remoteMessage.getMessageType());
        messageDescription += String.format(Locale.ROOT,"CollapseKey: %s\n", remoteMessage.getCollapseKey());
        messageDescription += String.format(Locale.ROOT,"Ttl: %s\n", remoteMessage.getTtl());
        messageDescription += String.format(Locale.ROOT,"SentTime: %s [%d]\n", DateUtils.formatMillis(remoteMessage.getSentTime()), remoteMessage.getSentTime());
        messageDescription += String.format(Locale.ROOT,"ReceivedTime: %s [%d]\n", DateUtils.formatMillis(receivedTime), receivedTime);
        messageDescription += String.format(Locale.ROOT,"Delay: %d ms\n", receivedTime - remoteMessage.getSentTime());
        messageDescription += String.format(Locale.ROOT,"Data: %s\n", remoteMessage.getData());
        if (remoteMessage.getNotification() != null) {
            messageDescription += String.format(Locale.ROOT,"Notification:");
            messageDescription += String.format(Locale.ROOT, "|- Notification Title:  %s\n", remoteMessage.getNotification().getTitle());
            messageDescription += String.format(Locale.ROOT, "|- Notification Body: %s\n", remoteMessage.getNotification().getBody());
            messageDescription += String.format(Locale.ROOT, "|- Notification ClickAction:  %s\n", remoteMessage.getNotification().getClickAction());
            messageDescription += String.format(Locale.ROOT, "|- Notification Color:  %s\n", remoteMessage.getNotification().getColor());
            messageDescription += String.format(Locale.ROOT, "|- Notification Icon:  %s\n", remoteMessage.getNotification().getIcon());
            messageDescription += String.format(Locale.ROOT, "|- Notification Link:  %s\n", remoteMessage.getNotification().getLink());
            messageDescription += String.format(Locale.ROOT, "|- Notification Sound:  %s\n", remoteMessage.getNotification().getSound());
            messageDescription += String.format(Locale.ROOT, "|- Notification Tag:  %s\n", remoteMessage.getNotification().getTag());
            messageDescription += String.format(Locale.ROOT, "|- Notification TitleLocalizationKey:  %s\n", remoteMessage.getNotification().getTitleLocalizationKey());
            messageDescription += String.format(Locale.ROOT, "|- Notification BodyLocalizationKey:  %s\n", remoteMessage.getNotification().getBodyLocalizationKey());
        }
        else {
            messageDescription += String.format(Locale.ROOT,"Notification: null");
        }
        messageDescription += " ======== RemoteMessage end ======== \n";
        Logger.info(messageDescription);
        settings.appendAppLog(messageDescription);
    }

    /**
     * Returns null for a null or empty map or a missing key, and otherwise the "notification_type"
     * value.
     */
    public String getNotificationType(Map<String, String> data) {
        if ((data != null) && !data.isEmpty() && (data.get("notification_type") != null)) {
            return data.get("notification_type");
        }
        return null;
    }

    /**
     * Builds the intent for a tap on the notification. When logged in, it carries the device id so
     * AppActivity switches to that device; otherwise it only opens the app. FLAG_ONE_SHOT lets the
     * PendingIntent fire once. The device id is the request code: with one code for all, a second
     * car's notice got the first car's PendingIntent (extras are not compared), and opened that car.
     */
    public static PendingIntent buildContentIntent(Context context, Long deviceId, SessionStore settings) {
        Intent intent;
        if (settings.isLoggedIn()) {
            intent = new Intent(context, AppActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("action_set_current_device_id");
            intent.putExtra("key_current_device_id", deviceId);
        } else {
            intent = new Intent(context, AppActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The request code is the int value of the id, that is its low 32 bits. deviceId must be
        // non-null here, or unboxing throws.
        return PendingIntent.getActivity(context, deviceId.intValue(), intent, PendingIntent.FLAG_ONE_SHOT);
    }

    @Override
    public void onCreate() {
        Logger.info("onCreate");
        // Opens a child scope of the application scope for this service and injects after
        // super.onCreate. Messages and token callbacks use the injected fields, so this must
        // finish before they arrive. onDestroy closes the same scope.
        Scope provider = Toothpick.openScopes(getApplication(), this);
        super.onCreate();
        Toothpick.inject(this, provider);
    }

    @Override
    public void onDestroy() {
        Logger.info("onDestroy");
        Toothpick.closeScope(this);
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every message is logged, including the ones the handler then ignores.
        logMessage(remoteMessage);
        handleConnectionLost(remoteMessage);
    }

    private void handleConnectionLost(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Only the "ConnectionLost" type is acted on. Any other message ends after logging.
        if ((data != null) && (data.size() > 0) && ("ConnectionLost".equals(getNotificationType(remoteMessage.getData())))) {
            Long deviceId = null;
            try {
                // Long.valueOf throws NumberFormatException for a missing or non-numeric id as
                // well. deviceId then stays null, and neither a notification nor coordinates
                // follow.
                deviceId = Long.valueOf(data.get("device_id"));
            } catch (NumberFormatException e) {
                Logger.info("Invalid deviceId");
                Logger.error(e);
            }
            if (deviceId != null) {
                String vehicle = data.get("device_name");
                // time may be null. showNotification then leaves the time field of the layout
                // unset.
                Date time = DateUtils.parseDate(data.get("time"));
                String photoPath = data.get("photo_path");
                String color = data.get("color");
                // A notification needs a device name, but the coordinates below are stored even
                // when the name is missing.
                if (vehicle != null) {
                    final String title = getString(R.string.connection_lost_title);
                    final String message = getString(R.string.connection_lost_body, vehicle);
                    final PendingIntent contentIntent = buildContentIntent(this, deviceId, settings);
                    Uri avatar = CarAvatars.getCarAvatarUri(getApplicationContext(), color, photoPath, R.drawable.car_blue);

                    // The notification id comes from the device id, so a new ConnectionLost for
                    // the same car replaces its earlier notification instead of adding another.
                    showNotification(title, message, R.mipmap.ic_launcher, avatar, deviceId.intValue(), contentIntent, time);

                } else {
                    Logger.info("Invalid deviceName");
                }
                Geo lastGeo;
                try {
                    // A missing coordinate makes Double.valueOf throw NullPointerException, which
                    // the catch below handles. A zero in either value also counts as invalid, so
                    // lat 55.7 with lon 0 is not stored.
                    Double lat = Double.valueOf(data.get("lat"));
                    Double lon = Double.valueOf(data.get("lon"));
                    if ((lat != null) && (lon != null) && lat != 0 && lon != 0) {
                        lastGeo = new Geo();
                        lastGeo.setLatitude(lat);
                        lastGeo.setLongitude(lon);
                        settings.addGeo(deviceId, lastGeo);
                    } else {
                        Logger.info("Invalid zero coordinates");
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    Logger.info("Invalid coordinates");
                    Logger.error(e);
                }
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Logger.info("Refreshed token: %s", token);
        sendTokenToServer(token);
    }

    private void sendTokenToServer(String token) {
        // If the token is empty or the user is not logged in, it is not sent, and nothing here
        // keeps it for later.
        if (token != null && !token.isEmpty() && settings.isLoggedIn()) {
            deviceTokenStore.sendPushToken(token, null);
        }
    }

    private void loadNotificationImage(Uri uri, RequestOptions requestOptions, NotificationTarget notificationTarget) {
        // Glide's clearMemory must run on the main thread. That is why showNotification posts this
        // call through a main-looper Handler instead of running it on the messaging callback
        // thread.
        Glide.get(getApplicationContext()).clearMemory();
        Glide.with(getApplicationContext()).asBitmap()
                .load(uri)
                .apply(requestOptions)
                .into(notificationTarget);
    }

    private void showNotification(String title, String message, int smallIcon, Uri imageUri, int notificationId, PendingIntent contentIntent, Date time) {

        // One RemoteViews serves as both the collapsed and the expanded content, so the avatar
        // update below changes both.
        RemoteViews notificationLayout = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_push);
        notificationLayout.setImageViewResource(R.id.remoteview_notification_icon, smallIcon);
        notificationLayout.setTextViewText(R.id.remoteview_notification_headline, title);
        notificationLayout.setTextViewText(R.id.remoteview_notification_short_message, message);
        if (time != null) {
            notificationLayout.setTextViewText(R.id.remoteview_notification_time, timeFormat.format(time));
        }

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(smallIcon)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContent(notificationLayout)
                        .setContentIntent(contentIntent)
                        .setCustomBigContentView(notificationLayout);

        Notification notification = notificationBuilder.build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The notification appears at once with the launcher icon in the image slot, and the
            // avatar replaces it when loading finishes.
            notificationManager.notify(notificationId, notification);
        }
        // With a null or empty avatar Uri no load starts, and the launcher icon stays.
        if ((imageUri != null) && !Uri.EMPTY.equals(imageUri)) {
            // Glide puts the bitmap into the icon view of this layout and posts the notification
            // again under the same id, so the notification already shown is updated rather than
            // duplicated.
            NotificationTarget notificationTarget = new NotificationTarget(
                    this,
                    R.id.remoteview_notification_icon,
                    notificationLayout,
                    notification,
                    notificationId);
            // The avatar is cropped to a circle. car_blue shows while it loads and car_brown if
            // the load fails.
            RequestOptions requestOptions = new RequestOptions()
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.car_blue)
                    .error(R.drawable.car_brown);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> loadNotificationImage(imageUri, requestOptions, notificationTarget));
        }
    }
}
