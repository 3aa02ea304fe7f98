/*
 * Pairs a command name with its result string, both bound by Gson to the command and result keys.
 * Both have setters, so an instance can also be built or updated in code.
 */
package ru.dranovik.tecapi.api.entity.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommandCompletion implements Serializable {

    @SerializedName("command")
    private String command;

    @SerializedName("result")
    private String result;

    public CommandCompletion() {
    }

    public String getCommand() {
        return command;
    }

    public String getResult() {
        return result;
    }

    public void setCommand(String name) {
        command = name;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
