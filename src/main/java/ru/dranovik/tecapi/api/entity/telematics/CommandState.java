/*
 * Pairs a command name with a text string, bound by Gson to the command and text keys. Both have
 * setters, so an instance can also be filled in code.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommandState implements Serializable {
    @SerializedName("command")
    private String command;

    @SerializedName("text")
    private String text;

    public CommandState() {
    }

    public String getCommand() {
        return command;
    }

    public String getText() {
        return text;
    }

    public void setCommand(String name) {
        this.command = name;
    }

    public void setText(String text) {
        this.text = text;
    }
}
