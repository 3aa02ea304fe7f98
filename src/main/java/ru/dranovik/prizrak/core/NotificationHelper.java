/*
 * Posts a status-bar notification titled with the app name; tapping it opens AppActivity and
 * dismisses the notification. showNotification always uses id 12345, so each new call replaces the
 * previous notification with that id instead of adding another.
 */
package ru.dranovik.prizrak.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AppActivity;

public class NotificationHelper {


    public static void showNotification(Context context, String message) {
        showNotificationWithId(context, message, 12345);
    }


    public static void showNotificationWithId(Context context, String message, int id) {
        Timber.d("notification=%d [%s]", id, message);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(message)
                .setTicker(message)
                .setLights(Color.GRAY, 1000, 2000)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        builder.setContentTitle(context.getString(R.string.app_name));
        // The pattern is in milliseconds: wait 200, vibrate 200, pause 200.
        builder.setVibrate(new long[]{200, 200, 200});
        Intent contentIntent = new Intent(context, AppActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running AppActivity at the top of its task
        // and delivers the intent to it, instead of starting a second copy.
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 0, contentIntent, 0);
        builder.setContentIntent(contentPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(id, builder.build());
    }


}
