package ru.dranovik.tecapi.api.request.telematics;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

/**
 * Commands.localizeCommand matches this class by its simple name, so renaming changes its label.
 */
public class AllSensorsTillGuardOff extends BaseTelematicsRequest implements Serializable {
    /**
     * Запрос на отключение во время охраны
     * @param lkId Id профиля
     * @param sessionId Id сессии
     * @param deviceId Id устройства
     */
    public AllSensorsTillGuardOff(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }
}
