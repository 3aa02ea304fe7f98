/*
 * Fixed ISmsCommand with code "942" and parameter "off", null suffix; it differs from
 * AllSensorsTillGuardOn only by that parameter.
 */
package ru.dranovik.tecapi.sms.commands;

import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

public class AllSensorsTillGuardOff implements ISmsCommand {
    @Override
    public String getCommandCode() {
        return "942";
    }

    @Override
    public String getParameter() {
        return "off";
    }

    @Override
    public String getSuffix() {
        return null;
    }
}
