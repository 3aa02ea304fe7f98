/*
 * Fixed ISmsCommand whose code is "64"; parameter and suffix both return null, so only the code
 * carries information.
 */
package ru.dranovik.tecapi.sms.commands;

import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

public class GsmBlockOff implements ISmsCommand {
    @Override
    public String getCommandCode() {
        return "64";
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
