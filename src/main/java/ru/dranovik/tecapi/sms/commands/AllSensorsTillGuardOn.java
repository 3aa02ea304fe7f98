/*
 * Fixed ISmsCommand with code "942" and parameter "on", null suffix; it differs from
 * AllSensorsTillGuardOff only by that parameter.
 */
package ru.dranovik.tecapi.sms.commands;

import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

public class AllSensorsTillGuardOn implements ISmsCommand {
    @Override
    public String getCommandCode() {
        return "942";
    }

    @Override
    public String getParameter() {
        return "on";
    }

    @Override
    public String getSuffix() {
        return null;
    }
}
