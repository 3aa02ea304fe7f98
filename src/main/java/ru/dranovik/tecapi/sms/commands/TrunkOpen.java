/*
 * Fixed ISmsCommand whose code is "60"; parameter and suffix both return null, so only the code
 * carries information.
 */
package ru.dranovik.tecapi.sms.commands;

import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

public class TrunkOpen implements ISmsCommand {
    @Override
    public String getCommandCode() {
        return "60";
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
