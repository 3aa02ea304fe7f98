/*
 * Fixed ISmsCommand with code "862", parameter "on" and null suffix; DvrOff shares the code and
 * differs only in parameter.
 */
package ru.dranovik.tecapi.sms.commands;

import ru.dranovik.tecapi.sms.commands.base.ISmsCommand;

public class DvrOn implements ISmsCommand {
    @Override
    public String getCommandCode() {
        return "862";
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
