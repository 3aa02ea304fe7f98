/*
 * Fixed ISmsCommand whose code is "8"; parameter and suffix both return null, so only the code
 * carries information.
 */
package ru.dranovik.tecapi.sms.commands;

import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

public class AlarmOff implements ISmsCommand {
    @Override
    public String getCommandCode() {
        return "8";
    }

    @Override
    public String getParameter() {
        return null;
    }

    @Override
    public String getSuffix() {
        return null;
    }
}
