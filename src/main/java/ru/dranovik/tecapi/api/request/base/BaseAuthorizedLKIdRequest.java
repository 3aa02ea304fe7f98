package ru.dranovik.tecapi.api.request.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Adds lk_id to the session_id and api_version sent by the parent classes.
 */
public abstract class BaseAuthorizedLKIdRequest extends BaseAuthorizedRequest implements Serializable {
    @SerializedName("lk_id")
    protected String lkId;

    /**
     * Базовый класс для запросов, требующих авторизации и привязки к профилю пользователя
     * @param lkId Id профиля
     * @param sessionId Id сессии
     */
    public BaseAuthorizedLKIdRequest(String lkId, String sessionId) {
        // The parent constructor runs first, so sessionId is set before lkId.
        super(sessionId);
        this.lkId = lkId;
    }
}
