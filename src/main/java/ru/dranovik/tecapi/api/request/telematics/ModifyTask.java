/*
 * Device-scoped request that wraps one Task object under the key task. The task is given at
 * construction and has no setter.
 */
package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

public class ModifyTask extends BaseTelematicsRequest implements Serializable {
    @SerializedName(value = "task")
    private Task task;

    public ModifyTask(String apiVersion, String authToken, Long deviceId, Task task) {
        super(apiVersion, authToken, deviceId);
        // Keeps the caller's Task reference rather than a copy, so later changes to that task show
        // up in the request.
        this.task = task;
    }

}
