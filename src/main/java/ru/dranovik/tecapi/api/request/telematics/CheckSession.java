package ru.dranovik.tecapi.api.request.telematics;

import java.io.Serializable;

import ru.dranovik.tecapi.api.request.base.BaseAuthorizedLKIdRequest;

/**
 * Carries only lk_id and session_id, with no device id.
 */
public class CheckSession extends BaseAuthorizedLKIdRequest implements Serializable {
    /**
     * Запрос на проверку сессии
     * @param lkId Id профиля
     * @param sessionId Id сессии
     */
    public CheckSession(String lkId, String sessionId) {
        super(lkId, sessionId);
    }
}
