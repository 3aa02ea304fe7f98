/*
 * Each SMS command supplies a code plus a parameter and suffix, either of which may be null.
 */
package ru.dranovik.tecapi.sms.commands.base;

public interface ISmsCommand {
    String getCommandCode();
    String getParameter();
    String getSuffix();
}
