/*
 * Checks that SmsIntentProvider turns a command into an ACTION_SENDTO intent for the car's number,
 * with a message body built from the access code, the command code and the suffix. send configures
 * a new provider, sends one command and returns the activity intent that Robolectric recorded. Its
 * listener sets sent when onSmsTimeout fires.
 */
package ru.dranovik.tecapi.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.dranovik.tecapi.sms.commands.AllSensorsTillGuardOn;
import ru.dranovik.tecapi.sms.commands.GuardOn;
import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

@RunWith(RobolectricTestRunner.class)
public class SmsIntentProviderTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Set by the listener's onSmsTimeout, so the test can tell that sending reached that callback.
     */
    private boolean sent;

    private Intent send(ISmsCommand command) {
        SmsIntentProvider provider = new SmsIntentProvider(application);
        provider.setAccessCode("1234");
        provider.setPhoneNumber("+70001112233");
        provider.setListener(new SmsProviderListener() {
            @Override
            public void onSmsTimeout() {
                sent = true;
            }

            @Override
            public void onSmsError(String message) {
            }
        });
        provider.sendCommand(command.getCommandCode(), command.getParameter(), command.getSuffix());
        // Robolectric records started activities instead of launching them, so this returns the
        // intent that was just built.
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void aCommandOpensTheMessageToTheCarWithTheAccessCode() {
        Intent intent = send(new GuardOn());
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:+70001112233", intent.getDataString());
        // The body is the access code, a star, the command code and a hash, giving 1234*03# for
        // GuardOn.
        assertEquals("1234*03#", intent.getStringExtra("sms_body"));
        // Handing the message to another app ends the wait, and the provider reports this through
        // onSmsTimeout.
        assertTrue(sent);
    }

    @Test
    public void aThreeDigitCodeKeepsItsDigitsAndTakesItsParameter() {
        // The three-digit code 942 appears in full, and the text on follows the hash.
        assertEquals("1234*942#on", send(new AllSensorsTillGuardOn()).getStringExtra("sms_body"));
    }
}
