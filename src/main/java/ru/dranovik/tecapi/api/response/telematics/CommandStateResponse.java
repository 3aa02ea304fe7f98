/*
 * Gson-mapped pair of a device id and its command state, read from device_id and command_state. It
 * has no inherited result or message, and its setters let code fill it directly.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.entity.telematics.CommandState;

/**
 * Java serialization of this object also writes the CommandState it holds.
 */
public class CommandStateResponse implements Serializable {

    @SerializedName("device_id")
    private Long deviceId;

    @SerializedName("command_state")
    private CommandState commandState;

    public CommandState getCommandState() {
        return commandState;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setCommandState(CommandState commandState) {
        this.commandState = commandState;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

}
