package ru.dranovik.tecapi.api.request.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Device-bound request. deviceId is a boxed Long, so it may be null, and setDeviceId can replace
 * it after construction.
 */
public abstract class BaseTelematicsRequest extends BaseAuthorizedLKIdRequest implements Serializable {
    @SerializedName("device_id")
    protected Long deviceId;

    /**
     * Базовый класс для телематических запросов
     * @param lkId Id профиля
     * @param sessionId Id сессии
     * @param deviceId Id устройства
     */
    public BaseTelematicsRequest(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId);
        this.deviceId = deviceId;
    }

    /**
     * Устанавливает Id устройства
     * @param deviceId - Id устройства
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
}
