/*
 * Callbacks a provider uses to report a send timeout or failure message.
 */
package ru.dranovik.tecapi.sms;

public interface SmsProviderListener
{
    void onSmsTimeout();
    void onSmsError(String message);
}
