package ru.dranovik.prizrak.mailgun;

/**
 * The messages endpoint's JSON answer. Only the HTTP status of a send is looked at.
 */
public class MailGunResponse {
}
