/*
 * Sending abstraction: callers set a listener, access code and phone number, then call sendCommand
 * or sendSms.
 */
package ru.dranovik.tecapi.sms;

public interface SmsProvider
{
    void setListener(SmsProviderListener listener);
    void setAccessCode(String accessCode);
    void setPhoneNumber(String phoneNumber);
    void sendCommand(String commandCode, String parameter, String suffix);
    void sendSms(String number, String text);
    boolean isSupported();
}
