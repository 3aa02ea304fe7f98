/*
 * Request that names a task by its number, which is fixed at construction because there is no
 * setter.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class DeleteTask extends BaseTelematicsRequest implements Serializable {

    @SerializedName("number")
    private Integer number;

    /**
     * The int is boxed into the field, so number is never null.
     */
    public DeleteTask(String deviceId, String lkId, Long sessionId, int number) {

        super(deviceId, lkId, sessionId);

        this.number = number;
    }
}
