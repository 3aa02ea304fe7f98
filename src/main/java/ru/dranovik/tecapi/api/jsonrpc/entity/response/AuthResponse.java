/*
 * Gson-mapped result of a login call that carries a session id and the user profile.
 */
package ru.dranovik.tecapi.api.jsonrpc.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.dranovik.tecapi.api.entity.lk.PersonalData;

public class AuthResponse implements Serializable {
    @SerializedName("session_id")
    private String sessionId;
    /**
     * expired and created are filled by Gson but have no getters in this class, so callers cannot
     * read them.
     */
    @SerializedName("expired")
    private String expired;
    @SerializedName("created")
    private String created;
    @SerializedName("profile")
    private PersonalData profile;

    /**
     * Возвращает профиль пользователя
     * @return профиль
     */
    public PersonalData getProfile() {
        return profile;
    }

    /**
     * Возвращает Id сессии
     * @return Id сессии
     */
    public String getSessionId() {
        return sessionId;
    }
}
