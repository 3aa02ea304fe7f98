/*
 * Fixed ISmsCommand with code "862", parameter "off" and null suffix; DvrOn shares the code and
 * differs only in parameter.
 */
package ru.dranovik.tecapi.sms.commands;

import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

public class DvrOff implements ISmsCommand {
    @Override
    public String getCommandCode() {
        return "862";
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
