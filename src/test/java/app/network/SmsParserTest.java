/*
 * Tests SmsParser on SMS messages built the way the phone receives them: pdu() encodes a sender
 * and a text into an SMS-DELIVER PDU, received() wraps it in an intent with "pdus" and "format"
 * extras and has SmsParser extract the SmsMessage. The test then checks sender matching, which
 * texts count as a primary keyword, the number that ends the text and the label that number gives.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.telephony.SmsMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The car's notifications by SMS: the number that ends the text names the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsParserTest {

    /** The SMS as the phone receives it. */
    private static SmsMessage received(String from, String text) {
        // Only the 3GPP format is set, so the PDU is decoded as a GSM message.
        Intent intent = new Intent().putExtra("pdus", new Object[]{pdu(from, text)}).putExtra("format", "3gpp");
        return SmsParser.getSmsMessagesFromIntent(intent)[0];
    }

    /** An SMS-DELIVER PDU from an international number, with a UCS-2 text. */
    public static byte[] pdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The digits without the "+", padded with F when their count is odd: "+79990001122" has 11
        // digits, so it becomes "79990001122F".
        String digits = from.substring(1) + (from.length() % 2 == 0 ? "F" : "");
        pdu.write(0x00);
        pdu.write(0x04);
        // The address length is the number of digits, 11 for that number, not counting the "+" or
        // the pad.
        pdu.write(from.length() - 1);
        pdu.write(0x91);
        // Each pair of digits is written swapped: "79" becomes the byte 0x97, and the final "2F"
        // becomes 0xF2.
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.writeBytes(new byte[]{0x00, 0x08, 0x62, 0x21, 0x61, 0x21, 0x43, 0x00, 0x00});
        // UCS-2 is written as UTF-16BE, two bytes per character, so "Door open 17" has a length
        // byte of 24.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }

    @Test
    public void alarmsKeepTheirTextAndOtherNotificationsTakeTheirLabel() {
        SmsMessage alarm = received("+79990001122", "Door open 17");
        // Sender matching ignores spaces and dashes in the stored number but tells different
        // numbers apart.
        assertTrue(SmsParser.isFromSender(alarm, "+7 999 000-11-22"));
        assertFalse(SmsParser.isFromSender(alarm, "+79990003344"));
        assertTrue(SmsParser.isPrimaryKeyword(alarm));

        SmsMessage warning = received("+79990001122", "Battery 32");
        assertFalse(SmsParser.isPrimaryKeyword(warning));
        // "Battery 32" is not a primary keyword, yet its trailing 32 has a label.
        assertEquals(Integer.valueOf(32), SmsParser.parseTrailingNumber(warning));
        assertEquals("Low battery voltage", SmsParser.lookupLabel(warning));

        SmsMessage other = received("+79990001122", "Balance 12.50 RUB");
        // "Balance 12.50 RUB" does not end in a number, so there is no number and no label.
        assertNull(SmsParser.parseTrailingNumber(other));
        assertNull(SmsParser.lookupLabel(other));
        // "Code 999" ends in a number that has no label.
        assertNull(SmsParser.lookupLabel(received("+79990001122", "Code 999")));
    }
}
