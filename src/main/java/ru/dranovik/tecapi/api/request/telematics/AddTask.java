package ru.dranovik.tecapi.api.request.telematics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

/**
 * Commands.localizeCommand describes this class with the configure text, as it does ModifyTask and
 * DeleteTask.
 */
public class AddTask extends BaseTelematicsRequest implements Serializable {
    @SerializedName("task")
    private Task task;

    /**
     * Запрос на добавление задания
     * @param lkId Id профиля
     * @param sessionId Id сессии
     * @param deviceId Id устройства
     */
    public AddTask(String lkId, String sessionId, Long deviceId, Task task) {
        super(lkId, sessionId, deviceId);
        this.task = task;
    }
}
