/*
 * Sends SMS text by opening the messaging app through an ACTION_SENDTO intent, not by sending
 * directly. sendCommand formats the access code, command code, parameter and suffix into one
 * message for the phone number set beforehand; sendSms passes the given text unchanged. After
 * launching, it posts a toast to the main thread and calls the listener's onSmsTimeout at once.
 * Exceptions from formatting or launching reach onSmsError with the exception message.
 */
package ru.dranovik.tecapi.sms;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import ru.dranovik.black.R;
import timber.log.Timber;

public class SmsIntentProvider implements SmsProvider
{
    private String accessCode;
    private String phoneNumber;
    private Context context;
    private SmsProviderListener listener;

    public SmsIntentProvider(Application context) {
        this.context = context;
    }

    private Context getContext()
    {
        return context;
    }

    private void showToast(int resName)
    {
        Toast.makeText(getContext(),
                getContext().getText(resName),
                Toast.LENGTH_LONG).show();
    }

    private void launchSmsIntent(String number, String message)
    {
        Uri smsUri = Uri.parse("smsto:" + number);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
        // Required because the context is an Application, and starting an activity from a
        // non-Activity context needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("sms_body", message);
        intent.putExtra("exit_on_sent", true);
        context.startActivity(intent);

        Timber.d("SMS sent to %s [%s], intent: %s", number, message, intent);
        showToastOnMainThread(R.string.smsSent);

        // The listener is notified immediately after the intent is started, without waiting for
        // the user to send the message.
        SmsProviderListener l = this.listener;
        if (l != null)
        {
            l.onSmsTimeout();
        }
    }

    /**
     * Posting to the main looper lets toasts be shown when sending happens off the UI thread.
     */
    private void showToastOnMainThread(final int resName)
    {
        new Handler(Looper.getMainLooper()).post(() -> showToast(resName));
    }

    @Override
    public void setListener(SmsProviderListener listener) {
        this.listener = listener;
    }

    @Override
    public void sendCommand(String commandCode, String parameter, String suffix) {
        try {
            // A code not exactly three characters long gets one leading zero: "12" becomes "012",
            // and "1234" becomes "01234". A null code throws here and is reported through
            // onSmsError.
            String command = (commandCode.length() == 3 ? "" : "0") + commandCode;
            String smsText = prepareCommandText(this.accessCode, command, parameter, suffix);
            Timber.d("Message prepared: %s", smsText);
            launchSmsIntent(phoneNumber, smsText);
        } catch (Exception e) {
            Timber.e(e);
            SmsProviderListener l = this.listener;
            if (l != null)
                l.onSmsError(e.getMessage());
        }
    }

    @Override
    public void sendSms(String number, String text) {
        try {
            Timber.d("sendSms: %s", text);
            launchSmsIntent(number, text);

        } catch (Exception e) {
            Timber.e(e);
            SmsProviderListener l = this.listener;
            if (l != null)
                l.onSmsError(e.getMessage());
        }
    }


    private static String prepareCommandText(
            String accessCode,
            String commandCode,
            String parameter,
            String suffix) {
        String command = accessCode + "*" + commandCode + "#";

        if (parameter != null)
            command += parameter;

        if (suffix != null)
            command += " " + suffix;

        return command;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    @Override
    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }
}
