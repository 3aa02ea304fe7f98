/*
 * Gson-mapped pair of a device id and its command completion, read from the device_id and
 * command_completion keys. It does not extend BaseResponse, so it has no result or message, and
 * its setters allow building one by hand.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.entity.telematics.CommandCompletion;

/**
 * Serializable, so Java serialization of an instance also needs the CommandCompletion it holds to
 * be serializable.
 */
public class CommandCompletionResponse implements Serializable {

    @SerializedName("device_id")
    private Long deviceId;

    @SerializedName("command_completion")
    private CommandCompletion commandCompletion;

    public CommandCompletion getCommandCompletion() {
        return commandCompletion;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setCommandCompletion(CommandCompletion commandCompletion) {
        this.commandCompletion = commandCompletion;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
}
