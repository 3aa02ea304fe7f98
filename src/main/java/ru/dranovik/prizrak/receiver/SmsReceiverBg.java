/*
 * Turns incoming SMS from the phone number of the currently selected car into notifications. Each
 * message that has a sender and a body is checked with SmsParser against the device phone. A
 * primary-keyword message is shown with its full body. Otherwise a label looked up from the
 * message and its trailing number are passed together to showNotificationWithId.
 */
package ru.dranovik.prizrak.receiver;

import toothpick.Toothpick;
import toothpick.Scope;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import app.main.telematics.TelematicsRepository;
import app.network.SmsParser;

import timber.log.Timber;

import ru.dranovik.prizrak.App;
import ru.dranovik.prizrak.core.NotificationHelper;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class SmsReceiverBg extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    App app = (App) context.getApplicationContext();
    // A receiver is not injected, so the repository is pulled from the application scope, which
    // openScopes returns if already open.
    Scope provider = Toothpick.openScopes(app);
    TelematicsRepository telematicsRepository = provider.getInstance(TelematicsRepository.class);

    Timber.d("onReceive");
    SmsMessage sms[] = SmsParser.getSmsMessagesFromIntent(intent);
    if (sms != null &&  sms.length > 0) {
      for (SmsMessage found : sms) {
        String smsSender = found.getOriginatingAddress();
        String smsBody = found.getMessageBody();
        // Skips messages without a sender or body instead of aborting the rest of the batch.
        if (smsSender == null || smsBody == null) {
          continue;
        }
        Timber.d("[%s] [%s]", smsSender, smsBody);

        // Read for every message. With no current device or no phone on it, the message is
        // ignored.
        Device device = telematicsRepository.currentDevice();
        if (device != null && device.getPhone() != null && SmsParser.isFromSender(found, device.getPhone())) {
          if (SmsParser.isPrimaryKeyword(found)) {

            NotificationHelper.showNotification(context, smsBody);
          } else {
            Integer groupToken = SmsParser.parseTrailingNumber(found);
            String keyword = SmsParser.lookupLabel(found);
            // Both lookups must succeed; a message without a known label or a trailing number
            // shows nothing.
            if (keyword != null && groupToken != null) {
              NotificationHelper.showNotificationWithId(context, keyword, groupToken);
            }
          }
        }
      }
    }
  }
}
