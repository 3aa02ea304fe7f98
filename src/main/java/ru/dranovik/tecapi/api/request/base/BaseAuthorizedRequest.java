package ru.dranovik.tecapi.api.request.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serialized as session_id. The value is stored as given, with no null or empty check.
 */
public abstract class BaseAuthorizedRequest extends BaseRequest implements Serializable {
    @SerializedName("session_id")
    protected String sessionId;

    /**
     * Базовый класс для запросов, требующих авторизации
     * @param sessionId Id сессии
     */
    public BaseAuthorizedRequest(String sessionId) {
        this.sessionId = sessionId;
    }
}
