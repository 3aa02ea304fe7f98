package ru.dranovik.tecapi.api.request.telematics;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseTelematicsRequest;

/**
 * This class is not listed in Commands.localizeCommand, so it is labelled with the generic "other"
 * text.
 */
public class CheckControlRequestErrors extends BaseTelematicsRequest implements Serializable {
    /**
     * Запрос ошибок КУ
     * @param lkId Id профиля
     * @param sessionId Id сессии
     * @param deviceId Id устройства
     */
    public CheckControlRequestErrors(String lkId, String sessionId, Long deviceId) {
        super(lkId, sessionId, deviceId);
    }
}
